/*
 * Checks network state through AppController's instance, so it works only after that Application
 * has been created.
 */
package crystal.photo.frame.winterxmas.MitUtils.AdsGridServiceUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityReceiver {

    /* Whether the device has a connected network. */
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) AppController.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when there is no default network, which gives false; a network that is
        // still connecting counts as connected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
