/*
 * Holds process-wide shared state in static fields and provides bitmap helpers. The shared state
 * covers share-target package names, pattern and shape lists, a saved bitmap and font asset names.
 * Resource decoding runs in two passes, and calculateInSampleSize turns the measured size into a
 * downsampling factor between them. The two view-capture methods render views into new ARGB_8888
 * bitmaps and return null when allocation fails.
 */
package crystal.photo.frame.winterxmas.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import crystal.photo.frame.winterxmas.ShapeUtils.ShapeGetSet;
import crystal.photo.frame.winterxmas.ShapeUtils.SmileyGetSet;

import java.util.ArrayList;

public class StaticData {

    public static final String strHikePackagename = "com.bsb.hike";
    public static final String strFacebookPackagename = "com.facebook.katana";
    public static final String strTwitterPackagename = "com.twitter.android";
    public static final String strWhatappPackagename = "com.whatsapp";
    /**
     * Static lists live as long as the process and are shared by every caller, so entries persist
     * until something removes them.
     */
    public static ArrayList<SmileyGetSet> arr_pattern = new ArrayList<SmileyGetSet>();

    public static Bitmap SAVE_BITMAP_IMAGE = null;

    public static ArrayList<ShapeGetSet> arrShapeCount = new ArrayList<ShapeGetSet>();

    /**
     * Asset lookups are case-sensitive, so the upper-case extension on the fourth entry must match
     * the asset file name exactly.
     */
    public static String[] arrTextTypeface = {"style1.ttf",
            "style2.ttf",
            "style3.ttf",
            "style4.TTF",
            "style5.ttf",
            "style6.ttf",
            "style7.ttf",
            "style8.ttf",
            "style9.ttf",
            "style10.ttf",
            "style11.ttf",
            "style12.ttf",
            "style13.ttf",
            "style14.ttf",
            "style15.ttf"
    };

    public static Bitmap decodeBitmapFromResource(Resources resources, int resId, int reqWidth, int reqHeight) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight without allocating pixels, and
        // calculateInSampleSize needs those values before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // This must be reset, or the second decode would again return no bitmap.
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeResource(resources, resId, options);
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        int heightRatio;
        int widthRatio;
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // The result stays 1 unless the image exceeds the request in some dimension. For example,
        // 2000x1000 against 500x500 gives heightRatio 2 and widthRatio 4, and the smaller value,
        // 2, is kept, so the decoded size does not drop far below the request on either side.
        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            heightRatio = Math.round((float) height / (float) reqHeight);
            widthRatio = Math.round((float) width / (float) reqWidth);

            // Choose the smaller ratio as inSampleSize value.

            if (heightRatio < widthRatio) {
                inSampleSize = heightRatio;
            } else {
                inSampleSize = widthRatio;
            }
        }

        return inSampleSize;
    }

    public static Bitmap loadBitmapFromView(View baseView, View overlayView) {
        Bitmap returnedBitmap = null;
        try {

            // The bitmap takes the base view's size, so overlay content outside those bounds is
            // clipped. The base view is drawn first so the overlay lands on top.
            returnedBitmap = Bitmap.createBitmap(baseView.getWidth(), baseView.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            baseView.draw(canvas);
            overlayView.draw(canvas);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }

        return returnedBitmap;
    }

    public static Bitmap finalLoadBitmapFromView(View v) {
        Bitmap b = null;
        try {
            // A view that has not been laid out yet has zero size, which makes createBitmap throw,
            // so the method returns null.
            b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            v.draw(c);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return b;
    }
}
