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
    public static ArrayList<SmileyGetSet> arr_pattern = new ArrayList<SmileyGetSet>();

    public static Bitmap SAVE_BITMAP_IMAGE = null;

    public static ArrayList<ShapeGetSet> arrShapeCount = new ArrayList<ShapeGetSet>();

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

    public static Bitmap decodeBitmapFromResource(Resources resources, int dimence1, int dimence2, int dimence3) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, dimence1, options);

        options.inSampleSize = calculateInSampleSize(options, dimence2, dimence3);

        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeResource(resources, dimence1, options);
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int width, int height) {
        // Raw height and width of image
        int heightRatio;
        int widthRatio;
        final int reqWidth = width;
        final int reqHeight = height;
        final int height1 = options.outHeight;
        final int width1 = options.outWidth;
        int inSampleSize = 1;

        if (height1 > reqHeight || width1 > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            heightRatio = Math.round((float) height1 / (float) reqHeight);
            widthRatio = Math.round((float) width1 / (float) reqWidth);

            // Choose the smaller ratio as inSampleSize value.

            if (heightRatio < widthRatio) {
                inSampleSize = heightRatio;
            } else {
                inSampleSize = widthRatio;
            }
        }

        return inSampleSize;
    }

    public static Bitmap loadBitmapFromView(View dash_image, View inapview) {
        Bitmap returnedBitmap = null;
        try {

            returnedBitmap = Bitmap.createBitmap(dash_image.getWidth(), dash_image.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            dash_image.draw(canvas);
            inapview.draw(canvas);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }

        return returnedBitmap;
    }

    public static Bitmap finalLoadBitmapFromView(View v) {
        Bitmap b = null;
        try {
            b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            v.draw(c);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return b;
    }
}
