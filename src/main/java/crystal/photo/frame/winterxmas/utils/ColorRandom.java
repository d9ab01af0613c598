/*
 * Supplies fixed palettes of colour ints parsed from hex strings: one long list for random picks,
 * a five-entry array and a set of two-entry pairs. Each call parses its strings again and builds a
 * new container, so nothing is cached except the list reference that getRandomColor stores in the
 * shared static field. No method here picks a colour itself; callers index into what they get
 * back.
 */
package crystal.photo.frame.winterxmas.utils;

import android.graphics.Color;

import java.util.ArrayList;

public class ColorRandom {

    /**
     * Public, static and reassigned on every getRandomColor call, so it always points at the list
     * from the latest call. It is null until the first call. A caller holding a list from an
     * earlier call keeps that separate object, which later calls do not change.
     */
    public static ArrayList<Integer> arrListrandomColor;

    /**
     * Rebuilds the 68-entry list from scratch in the fixed order written below, stores it in the
     * static field and returns that same object. Changes a caller makes to the returned list are
     * therefore visible through the field until the next call replaces it. A random pick needs an
     * index from 0 to size() minus 1.
     */
    public static ArrayList<Integer> getRandomColor() {
        arrListrandomColor=new ArrayList<>();
        // Color.parseColor turns a "#RRGGBB" string into an ARGB int with full alpha. It throws
        // IllegalArgumentException on a string it cannot parse, so a typo in any one entry makes
        // the whole method fail instead of skipping that entry.
        arrListrandomColor.add(Color.parseColor("#EF5350"));
        arrListrandomColor.add(Color.parseColor("#E53935"));
        arrListrandomColor.add(Color.parseColor("#C62828"));
        arrListrandomColor.add(Color.parseColor("#B71C1C"));
        arrListrandomColor.add(Color.parseColor("#EC407A"));
        arrListrandomColor.add(Color.parseColor("#D81B60"));
        arrListrandomColor.add(Color.parseColor("#AD1457"));
        arrListrandomColor.add(Color.parseColor("#880E4F"));
        arrListrandomColor.add(Color.parseColor("#AB47BC"));
        arrListrandomColor.add(Color.parseColor("#8E24AA"));
        arrListrandomColor.add(Color.parseColor("#6A1B9A"));
        arrListrandomColor.add(Color.parseColor("#4A148C"));
        arrListrandomColor.add(Color.parseColor("#7E57C2"));
        arrListrandomColor.add(Color.parseColor("#5E35B1"));
        arrListrandomColor.add(Color.parseColor("#4527A0"));
        arrListrandomColor.add(Color.parseColor("#311B92"));
        arrListrandomColor.add(Color.parseColor("#5C6BC0"));
        arrListrandomColor.add(Color.parseColor("#3949AB"));
        arrListrandomColor.add(Color.parseColor("#283593"));
        arrListrandomColor.add(Color.parseColor("#1A237E"));
        arrListrandomColor.add(Color.parseColor("#42A5F5"));
        arrListrandomColor.add(Color.parseColor("#1E88E5"));
        arrListrandomColor.add(Color.parseColor("#1565C0"));
        arrListrandomColor.add(Color.parseColor("#0D47A1"));
        arrListrandomColor.add(Color.parseColor("#29B6F6"));
        arrListrandomColor.add(Color.parseColor("#039BE5"));
        arrListrandomColor.add(Color.parseColor("#0277BD"));
        arrListrandomColor.add(Color.parseColor("#01579B"));
        arrListrandomColor.add(Color.parseColor("#26C6DA"));
        arrListrandomColor.add(Color.parseColor("#00ACC1"));
        arrListrandomColor.add(Color.parseColor("#00838F"));
        arrListrandomColor.add(Color.parseColor("#006064"));
        arrListrandomColor.add(Color.parseColor("#26A69A"));
        arrListrandomColor.add(Color.parseColor("#00897B"));
        arrListrandomColor.add(Color.parseColor("#00695C"));
        arrListrandomColor.add(Color.parseColor("#004D40"));
        arrListrandomColor.add(Color.parseColor("#66BB6A"));
        arrListrandomColor.add(Color.parseColor("#43A047"));
        arrListrandomColor.add(Color.parseColor("#2E7D32"));
        arrListrandomColor.add(Color.parseColor("#1B5E20"));
        arrListrandomColor.add(Color.parseColor("#9CCC65"));
        arrListrandomColor.add(Color.parseColor("#7CB342"));
        arrListrandomColor.add(Color.parseColor("#558B2F"));
        arrListrandomColor.add(Color.parseColor("#33691E"));
        arrListrandomColor.add(Color.parseColor("#D4E157"));
        arrListrandomColor.add(Color.parseColor("#C0CA33"));
        arrListrandomColor.add(Color.parseColor("#9E9D24"));
        arrListrandomColor.add(Color.parseColor("#827717"));
        arrListrandomColor.add(Color.parseColor("#FFEE58"));
        arrListrandomColor.add(Color.parseColor("#FDD835"));
        arrListrandomColor.add(Color.parseColor("#F9A825"));
        arrListrandomColor.add(Color.parseColor("#F57F17"));
        arrListrandomColor.add(Color.parseColor("#FF7043"));
        arrListrandomColor.add(Color.parseColor("#F4511E"));
        arrListrandomColor.add(Color.parseColor("#D84315"));
        arrListrandomColor.add(Color.parseColor("#BF360C"));
        arrListrandomColor.add(Color.parseColor("#8D6E63"));
        arrListrandomColor.add(Color.parseColor("#6D4C41"));
        arrListrandomColor.add(Color.parseColor("#4E342E"));
        arrListrandomColor.add(Color.parseColor("#3E2723"));
        arrListrandomColor.add(Color.parseColor("#BDBDBD"));
        arrListrandomColor.add(Color.parseColor("#FFFFFF"));
        arrListrandomColor.add(Color.parseColor("#757575"));
        arrListrandomColor.add(Color.parseColor("#424242"));
        arrListrandomColor.add(Color.parseColor("#212121"));
        arrListrandomColor.add(Color.parseColor("#78909C"));
        arrListrandomColor.add(Color.parseColor("#546E7A"));
        arrListrandomColor.add(Color.parseColor("#37474F"));
        return arrListrandomColor;
    }

    /**
     * Returns a new five-element array on each call, so a caller may change or reorder it without
     * affecting other callers. Indices 0 to 4 keep the order written here.
     */
    public static int[] getRainbowColors() {
        int[] colors = new int[5];
        // These strings are parsed again on every call, so callers that need the array repeatedly
        // pay for the parsing each time.
        colors[0] = Color.parseColor("#F44336");
        colors[1] = Color.parseColor("#FFEB3B");
        colors[2] = Color.parseColor("#4CAF50");
        colors[3] = Color.parseColor("#2196F3");
        colors[4] = Color.parseColor("#673AB7");
        return colors;

    }

    /**
     * Each two-colour method has the same shape: it returns a new array of length 2 with the first
     * colour at index 0 and the second at index 1, in the order written.
     */
    public static int[] getYellowOrangeCombination() {
        int[] colors = new int[2];
        colors[0] = Color.parseColor("#FFEB3B");
        colors[1] = Color.parseColor("#FF9800");
        return colors;

    }

    public static int[] getRedBlueCombination() {
        int[] colors = new int[2];
        colors[0] = Color.parseColor("#F44336");
        colors[1] = Color.parseColor("#3F51B5");
        return colors;

    }

    public static int[] getOrangePinkCombination() {
        int[] colors = new int[2];
        colors[0] = Color.parseColor("#FF5722");
        colors[1] = Color.parseColor("#E91E63");
        return colors;

    }

    public static int[] getTealGreyCombination() {
        int[] colors = new int[2];
        colors[0] = Color.parseColor("#009688");
        colors[1] = Color.parseColor("#9E9E9E");
        return colors;

    }

    public static int[] getCyanBlueCombination() {
        int[] colors = new int[2];
        colors[0] = Color.parseColor("#00BCD4");
        colors[1] = Color.parseColor("#3F51B5");
        return colors;

    }

    public static int[] getYellowGreenCombination() {
        int[] colors = new int[2];
        colors[0] = Color.parseColor("#FFEB3B");
        colors[1] = Color.parseColor("#4CAF50");
        return colors;

    }

    public static int[] getLightBlueGreenCombination() {
        int[] colors = new int[2];
        colors[0] = Color.parseColor("#03A9F4");
        colors[1] = Color.parseColor("#4CAF50");
        return colors;

    }

    public static int[] getDeepOrangeBlueGreyCombination() {
        int[] colors = new int[2];
        colors[0] = Color.parseColor("#FF5722");
        colors[1] = Color.parseColor("#607D8B");
        return colors;

    }

    public static int[] getDeepOrangePurpleCombination() {
        int[] colors = new int[2];
        colors[0] = Color.parseColor("#FF5722");
        colors[1] = Color.parseColor("#9C27B0");
        return colors;

    }
    /**
     * Index 0 uses the same colour string as getTealGreyCombination, so the two pairs differ only
     * at index 1.
     */
    public static int[] getTealPinkCombination() {
        int[] colors = new int[2];
        colors[0] = Color.parseColor("#009688");
        colors[1] = Color.parseColor("#E91E63");
        return colors;

    }
    /**
     * Holds the same two colour strings as getDeepOrangePurpleCombination, but in reverse order.
     */
    public static int[] getPurpleOrangeCombination() {
        int[] colors = new int[2];
        colors[0] = Color.parseColor("#9C27B0");
        colors[1] = Color.parseColor("#FF5722");
        return colors;

    }
    public static int[] getTealLightBlueCombination() {
        int[] colors = new int[2];
        colors[0] = Color.parseColor("#1DE9B6");
        colors[1] = Color.parseColor("#18FFFF");
        return colors;

    }
    public static int[] getCyanLightGreenCombination() {
        int[] colors = new int[2];
        colors[0] = Color.parseColor("#26C6DA");
        colors[1] = Color.parseColor("#8BC34A");
        return colors;

    }
}
