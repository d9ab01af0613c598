/*
 * Checks BitmapImageCompression.compressImage on two files written under external storage. A large
 * JPEG must come back as the path of a JPEG whose width and height match the cap and the source's
 * 2:1 ratio. Bytes that don't decode must give null instead of throwing.
 */
package crystal.photo.frame.winterxmas.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BitmapImageCompressionTest {

    @Test
    public void compressesALargePhotoToAJpegOfAtMost1024PxKeepingItsAspect() throws Exception {
        File photo = new File(Environment.getExternalStorageDirectory(), "big.jpg");
        Bitmap big = Bitmap.createBitmap(3000, 1500, Bitmap.Config.ARGB_8888);
        big.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            big.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        String path = BitmapImageCompression.compressImage(RuntimeEnvironment.getApplication(), photo.getPath());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        assertEquals("image/jpeg", options.outMimeType);
        // With a 3000x1500 source, the longer side is capped at 1024 and the other side follows
        // the ratio: 1500 * 1024 / 3000 = 512.
        assertEquals(1024, options.outWidth);
        assertEquals(512, options.outHeight);
    }

    @Test
    public void aFileThatCannotBeDecodedGivesNoPathInsteadOfACrash() throws Exception {
        File notAPhoto = new File(Environment.getExternalStorageDirectory(), "notes.jpg");
        try (FileOutputStream out = new FileOutputStream(notAPhoto)) {
            // Text bytes under a .jpg name make BitmapFactory fail to decode, and that failure is
            // the case compressImage has to come through with null.
            out.write("not a picture".getBytes());
        }
        assertNull(BitmapImageCompression.compressImage(RuntimeEnvironment.getApplication(), notAPhoto.getPath()));
    }
}
