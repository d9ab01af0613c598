/*
 * Shows a Snackbar on an Activity's root content view: makeShort with cyan text for LENGTH_SHORT,
 * makeLong with white text for LENGTH_LONG.
 */
package crystal.photo.frame.winterxmas.utils;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import crystal.photo.frame.winterxmas.R;

public class SnackBar {

    public static void makeShort(Activity context, String strMessage) {
        try {
            Snackbar snackbar = Snackbar.make(context.findViewById(android.R.id.content), strMessage, Snackbar.LENGTH_SHORT);
            // R.id.snackbar_text is the message TextView inside the Material Snackbar layout. If
            // the lookup or setup throws, the catch below swallows the exception and no snackbar
            // appears.
            TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.CYAN);
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public static void makeLong(Activity context, String strMessage) {
        try {
            Snackbar snackbar = Snackbar.make(context.findViewById(android.R.id.content), strMessage, Snackbar.LENGTH_LONG);
            TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
