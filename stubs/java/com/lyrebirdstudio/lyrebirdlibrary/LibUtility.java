/* Stand-in for lyrebirdlibrary's LibUtility: one thumbnail per EffectFragment filter (framework icons as placeholders). */
package com.lyrebirdstudio.lyrebirdlibrary;

public class LibUtility {
    public static int[] filterResThumb = {
            android.R.drawable.ic_menu_gallery,
            android.R.drawable.ic_menu_camera,
            android.R.drawable.ic_menu_slideshow,
            android.R.drawable.ic_menu_rotate,
            android.R.drawable.ic_menu_day};
}
