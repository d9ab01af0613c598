/* Stand-in for lyrebirdlibrary's EffectFragment: colour-matrix filters applied to a bitmap in place. */
package com.lyrebirdstudio.lyrebirdlibrary;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class EffectFragment {
    public static Paint sepiaPaint;
    private static Paint[] filterPaints;

    public static void initPaints() {
        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0);
        ColorMatrix sepia = new ColorMatrix();
        sepia.setSaturation(0);
        ColorMatrix tone = new ColorMatrix();
        tone.setScale(1f, 0.95f, 0.82f, 1f);
        sepia.postConcat(tone);
        ColorMatrix invert = new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
        ColorMatrix bright = new ColorMatrix(new float[]{
                1, 0, 0, 0, 40, 0, 1, 0, 0, 40, 0, 0, 1, 0, 40, 0, 0, 0, 1, 0});
        sepiaPaint = paint(sepia);
        filterPaints = new Paint[]{null, paint(grey), sepiaPaint, paint(invert), paint(bright)};
    }

    private static Paint paint(ColorMatrix matrix) {
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        return paint;
    }

    /** Applies filter {@code index} to the mutable {@code bitmap}; 0 leaves it as it is. */
    public static void setFilter(int index, Bitmap bitmap) {
        if (filterPaints == null) {
            initPaints();
        }
        if (index <= 0 || index >= filterPaints.length) {
            return;
        }
        Bitmap source = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        new Canvas(bitmap).drawBitmap(source, 0, 0, filterPaints[index]);
    }
}
