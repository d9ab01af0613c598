/*
 * Keeps the crop window in bitmap pixels and maps it to the screen only when drawing, through a
 * matrix that fits the whole bitmap centred in the view. Dragging moves the window by the touch
 * delta divided by that matrix's scale, clamped to the bitmap, and the window's size never changes
 * after setImageBitmap. getCroppedImage cuts the same rectangle from the bitmap at full source
 * resolution. Drawing and touch do nothing until setImageBitmap has run, because both return early
 * while bitmap is null.
 */
package crystal.photo.frame.winterxmas.crop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/* Shows an image and a crop window that the user moves over it. */
public class CropImageView extends View {

    /**
     * OFF never draws the thirds lines, ON always draws them, and ON_TOUCH draws them only while a
     * finger is down.
     */
    public enum Guidelines {OFF, ON_TOUCH, ON}

    private final Paint borderPaint = new Paint(), dimPaint = new Paint();
    /**
     * Recomputed on every draw and read back in onTouchEvent, so touch deltas are scaled by the
     * last drawn layout.
     */
    private final Matrix imageMatrix = new Matrix();
    private Bitmap bitmap;
    /**
     * Set in setImageBitmap and changed afterwards only by offset, so its width and height stay
     * fixed.
     */
    private Rect cropRect; // in the bitmap's pixels
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private boolean touching;
    /**
     * The previous event's position. It is updated after every event, including ACTION_DOWN, so
     * each move measures from the last event.
     */
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);
        // Semi-transparent black, laid over the parts of the image outside the window.
        dimPaint.setColor(0x99000000);
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    /* Shows the bitmap with the largest centred crop window of aspectX:aspectY, or all of it when not fixed. */
    public void setImageBitmap(Bitmap bitmap, boolean fixAspectRatio, int aspectX, int aspectY) {
        this.bitmap = bitmap;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (fixAspectRatio) {
            // Cross-multiplying compares w/h with aspectX/aspectY without floats. For 600x300 at
            // 1:1, 600 > 300, so the width becomes 300*1/1 = 300; integer division rounds down.
            if (w * aspectY > h * aspectX) {
                w = h * aspectX / aspectY;
            } else {
                h = w * aspectY / aspectX;
            }
        }
        // Centres the window: in the 600x300 case left = 150 and top = 0, giving Rect(150, 0, 450,
        // 300).
        int left = (bitmap.getWidth() - w) / 2, top = (bitmap.getHeight() - h) / 2;
        cropRect = new Rect(left, top, left + w, top + h);
        invalidate();
    }

    public Bitmap getCroppedImage() {
        // cropRect is in bitmap coordinates, so this copies exactly the pixels under the window.
        return Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        // CENTER scales uniformly and centres, so margins can remain on two sides; dimming below
        // uses the mapped image bounds so those margins stay untouched.
        imageMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(bitmap, imageMatrix, null);
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF window = new RectF(cropRect);
        imageMatrix.mapRect(image);
        imageMatrix.mapRect(window);
        // Four bands: full width above and below the window, then left and right strips only
        // between its top and bottom, so no area is dimmed twice.
        canvas.drawRect(image.left, image.top, image.right, window.top, dimPaint);
        canvas.drawRect(image.left, window.bottom, image.right, image.bottom, dimPaint);
        canvas.drawRect(image.left, window.top, window.left, window.bottom, dimPaint);
        canvas.drawRect(window.right, window.top, image.right, window.bottom, dimPaint);
        canvas.drawRect(window, borderPaint);
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && touching)) {
            for (int i = 1; i < 3; i++) {
                // i = 1 and i = 2 place the lines at one third and two thirds of the window's
                // width and height.
                float x = window.left + window.width() * i / 3, y = window.top + window.height() * i / 3;
                canvas.drawLine(x, window.top, x, window.bottom, borderPaint);
                canvas.drawLine(window.left, y, window.right, y, borderPaint);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float[] scale = new float[9];
                imageMatrix.getValues(scale);
                // Divides by the fit scale to turn screen pixels into bitmap pixels: at scale 0.5,
                // a 40 px finger move becomes 80 bitmap px. The cast truncates toward zero.
                int dx = (int) ((event.getX() - lastX) / scale[Matrix.MSCALE_X]);
                int dy = (int) ((event.getY() - lastY) / scale[Matrix.MSCALE_Y]);
                // Keeps the window inside the bitmap: with left 150 and right 450 on a 600 px wide
                // bitmap, dx is held to the range -150 to 150.
                dx = Math.max(-cropRect.left, Math.min(dx, bitmap.getWidth() - cropRect.right));
                dy = Math.max(-cropRect.top, Math.min(dy, bitmap.getHeight() - cropRect.bottom));
                cropRect.offset(dx, dy);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
        }
        // Recorded for every action so that the next move measures from this point.
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
        // Returning true claims the gesture, so the move and up events keep coming to this view.
        return true;
    }
}
