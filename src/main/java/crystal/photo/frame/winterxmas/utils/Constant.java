/*
 * Holds the drawable id arrays the screens read: frames and masking shapes, each with a matching
 * thumbnail array, the eight sticker categories, and a sharing text.
 */
package crystal.photo.frame.winterxmas.utils;

import crystal.photo.frame.winterxmas.R;

/**
 * The arrays are public, static and not final, so any code in the process can replace or change
 * them.
 */
public class Constant {

    public static final String strShareText = "Winter Xmas Crystal Photo Frame: "
            + "https://play.google.com/store/apps/details?id=crystal.photo.frame.winterxmas";

    // Frames and their thumbnails...
    public static Integer[] arrImgBG = {R.drawable.frame1, R.drawable.frame2};
    public static Integer[] arrThumbImgBG = {R.drawable.frame1, R.drawable.frame2};

    // Masking shapes and their thumbnails...
    public static Integer[] arrShape = {R.drawable.shape1, R.drawable.shape2};
    public static Integer[] arrShape_thumb = {R.drawable.shape1, R.drawable.shape2};

    // Stickers by category...
    public static Integer[] SMILEY_CATAGORY_1 = {R.drawable.sticker1, R.drawable.sticker2};
    /**
     * Category 2 holds the same stickers as category 1 in reverse order, so a position that
     * SmileyActivity returns identifies a sticker only together with its category.
     */
    public static Integer[] SMILEY_CATAGORY_2 = {R.drawable.sticker2, R.drawable.sticker1};
    public static Integer[] SMILEY_CATAGORY_3 = {R.drawable.sticker1};
    public static Integer[] SMILEY_CATAGORY_4 = {R.drawable.sticker2};
    public static Integer[] SMILEY_CATAGORY_5 = {R.drawable.sticker1};
    public static Integer[] SMILEY_CATAGORY_6 = {R.drawable.sticker2};
    public static Integer[] SMILEY_CATAGORY_7 = {R.drawable.sticker1};
    public static Integer[] SMILEY_CATAGORY_8 = {R.drawable.sticker2};
}
