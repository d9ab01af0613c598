/*
 * Immutable wrapper for one int image value, read through getImage.
 */
package crystal.photo.frame.winterxmas.ShapeUtils;

public class SmileyGetSet {
    private final int image;

    public SmileyGetSet(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
