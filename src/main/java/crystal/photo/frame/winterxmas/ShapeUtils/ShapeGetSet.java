/*
 * Mutable holder that ties one shape slot's ImageView and id to its bitmaps (original, mask and
 * effect) and to the index of the masking shape chosen for it. Fields start as null or 0, and
 * nothing here checks or copies what is set.
 */
package crystal.photo.frame.winterxmas.ShapeUtils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ShapeGetSet {
    private ImageView image;
    private int imageID;
    private Bitmap originalBitmap, maskBitmap, effectBitmap;
    /**
     * Stored as given; nothing here bounds it against a shape list.
     */
    private int maskingShapePosition;

    public ImageView getImage() {
        return image;
    }

    public void setImage(ImageView image) {
        this.image = image;
    }

    public int getImageID() {
        return imageID;
    }

    public void setImageID(int imageID) {
        this.imageID = imageID;
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    public void setOriginalBitmap(Bitmap originalBitmap) {
        this.originalBitmap = originalBitmap;
    }

    public void setMaskBitmap(Bitmap maskBitmap) {
        this.maskBitmap = maskBitmap;
    }

    public Bitmap getEffectBitmap() {
        return effectBitmap;
    }

    public void setEffectBitmap(Bitmap effectBitmap) {
        this.effectBitmap = effectBitmap;
    }

    public int getMaskingShapePosition() {
        return maskingShapePosition;
    }

    public void setMaskingShapePosition(int maskingShapePosition) {
        this.maskingShapePosition = maskingShapePosition;
    }
}
