/*
 * Reports whether any network known to ConnectivityManager is in the CONNECTED state. When none
 * is, it shows a short "No Internet Connection" toast on the main thread and returns false.
 */
package crystal.photo.frame.winterxmas.MitUtils.AdsGridServiceUtils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.widget.Toast;

public class ConnectionDetector {

    private Activity _context;

    public ConnectionDetector(Activity context) {
        this._context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) _context
                .getSystemService( Context.CONNECTIVITY_SERVICE );
        if (connectivity != null) {

            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                // One connected entry is enough: with Wi-Fi disconnected and mobile connected, the
                // loop returns true on the mobile entry.
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }

                }
            }


            // Posting to the main looper lets callers on background threads use this method, since
            // a Toast needs a looper thread. When the connectivity service is null no toast is
            // shown, but the result is still false.
            new Handler( _context.getMainLooper() ).post( new Runnable() {
                @Override
                public void run() {
                    Toast.makeText( _context, "No Internet Connection", Toast.LENGTH_SHORT ).show();
                }
            } );
        }
        return false;
    }

}
