/*
 * Converts between content Uris, file paths, Bitmaps and saved JPEG files. decodeUriScaling reads
 * the image bounds first to pick a power-of-two sample size, while the other two decoders load
 * images directly. getBitmapToUri writes a bitmap into app-private storage and returns a file Uri
 * to it.
 */
package crystal.photo.frame.winterxmas.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Random;

public class StaticBitmapUtils {
    public static Bitmap decodeUriScaling(Context c, Uri uri) throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds-only pass consumes the first stream, which is why a second stream is opened
        // for the real decode below.
        BitmapFactory.decodeStream(c.getContentResolver().openInputStream(uri), null, options);

        int width = options.outWidth;
        int height = options.outHeight;
        int scale = 1;

        // Halves the size while both halves stay at least 1000 px. For example, 4000x3000 halves
        // once to 2000x1500, then stops because 750 is below 1000, giving scale 2. Unreadable
        // bounds leave -1 and scale 1.
        while (true) {
            if (width / 2 < 1000 || height / 2 < 1000)
                break;
            width /= 2;
            height /= 2;
            scale *= 2;
        }

        BitmapFactory.Options options2 = new BitmapFactory.Options();
        options2.inSampleSize = scale;
        return BitmapFactory.decodeStream(c.getContentResolver().openInputStream(uri), null, options2);
    }

    public static Bitmap decodeUriToBitmapWithoutScaling(Context c, Uri src) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(c.getContentResolver().openInputStream(src));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static Bitmap decodeFileFromUriToBitmap(Uri filePath) {
        String path = filePath.toString();

        Bitmap bitmap;
        try {
            // The Uri's string form is passed to decodeFile as a filesystem path. On
            // OutOfMemoryError it retries once at half width and half height via inSampleSize 2.
            bitmap = BitmapFactory.decodeFile(path);
        } catch (OutOfMemoryError e) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                bitmap = BitmapFactory.decodeFile(path, options);
            } catch (Exception e1) {
                e1.printStackTrace();
                bitmap = null;
            }
        }

        return bitmap;
    }

    public static Uri getBitmapToUri(Context context, Bitmap bitmap) {
        String strImage = null;
        if (bitmap != null) {
            try {
                FileOutputStream fileOutputStream;

                // openFileOutput writes into the same getFilesDir() directory under the file's
                // name, so the path taken from file matches where the bytes are written.
                File file = new File(context.getFilesDir(), "Image" + new Random().nextInt() + ".jpeg");
                fileOutputStream = context.openFileOutput(file.getName(), Context.MODE_PRIVATE);

                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);

                fileOutputStream.flush();
                fileOutputStream.close();

                strImage = file.getAbsolutePath();

            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        Uri mUri = null;
        if (strImage != null) {
            File file = new File(strImage);
            mUri = Uri.fromFile(file);
        }

        return mUri;
    }
}
