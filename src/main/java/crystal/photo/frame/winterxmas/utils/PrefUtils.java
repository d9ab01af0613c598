/*
 * Thin wrappers over the app's default SharedPreferences for boolean, string and int values, keyed
 * by names the caller supplies. Setters go through an editor and apply(), which updates the
 * in-memory values at once and writes to disk in the background, so a getter called right
 * afterwards already sees the new value.
 */
package crystal.photo.frame.winterxmas.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefUtils {
    public static void setPref(Context context, String pref, boolean val) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref, val);
        editor.apply();
    }

    public static boolean getPref(Context context, String pref, boolean defaultval) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean(pref, defaultval);
    }
    public static void putstringPref(String pref, String val, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref, val);
        editor.apply();
    }
    public static String getstringPref(String pref, Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns an empty string, never null, when the key is absent, so callers cannot tell a
        // missing key from one saved as "".
        return prefs.getString(pref, "");
    }

    public static void setIntPref(Context context, String pref, int val) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(pref, val);
        editor.apply();
    }
    public static int getIntPref(Context context, String pref, int defaultval) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Reading a key that was stored with a different type throws ClassCastException instead of
        // returning the default.
        return prefs.getInt(pref, defaultval);
    }

    /**
     * Does the same write as setPref, so a value stored by either method can be read by either
     * getPref or getBooleanPref.
     */
    public static void setBooleanPref(Context context, String pref, boolean val) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref, val);
        editor.apply();
    }

    public static boolean getBooleanPref(Context context, String pref, boolean defaultval) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean(pref, defaultval);
    }

}
