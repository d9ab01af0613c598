/*
 * Opens the privacy policy URL from the string resources with a VIEW intent; startActivity throws
 * ActivityNotFoundException if no app can open it.
 */
package crystal.photo.frame.winterxmas.MitUtils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import crystal.photo.frame.winterxmas.R;

public class PlayStoreGo {

    /* Opens the privacy policy page in a browser. */
    public static void onClickPrivacy(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
    }
}
