/*
 * Covers small helpers used around the app. These are ConnectionDetector's online check and its
 * toast when offline, PrefUtils' int preference with its default, StaticBitmapUtils' downscaling
 * of a large photo, and the fonts and underline applied in the layouts. Each test builds its own
 * activity to serve as the Context: MainActivity, or TrendingAppActivity for the privacy view.
 */
package crystal.photo.frame.winterxmas.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import crystal.photo.frame.winterxmas.MitUtils.AdsGridServiceUtils.ConnectionDetector;
import crystal.photo.frame.winterxmas.MitUtils.AdsGridServiceUtils.TrendingAppActivity;
import crystal.photo.frame.winterxmas.MitUtils.UnderlineTextView;
import crystal.photo.frame.winterxmas.R;
import crystal.photo.frame.winterxmas.TestSupport;
import crystal.photo.frame.winterxmas.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void connectionDetectorToastsWhenOffline() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric's default ConnectivityManager reports a connected network, so the detector
        // must say online before anything is changed.
        assertTrue(new ConnectionDetector(activity).isConnectingToInternet());

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network the manager knows is replaced with a DISCONNECTED one, so the detector
        // finds no type still connected.
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(cm).setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    info.getType(), 0, true, NetworkInfo.State.DISCONNECTED));
        }
        assertFalse(new ConnectionDetector(activity).isConnectingToInternet());
        // The toast is checked only after idle(). ShadowToast keeps the text of the latest toast,
        // which must be the offline message.
        TestSupport.idle();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void prefsAndBitmapHelpers() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A key that was never written returns the default passed in, 7 here. Once 3 has been set,
        // the same default is ignored.
        assertEquals(7, PrefUtils.getIntPref(activity, "frames", 7));
        PrefUtils.setIntPref(activity, "frames", 3);
        assertEquals(3, PrefUtils.getIntPref(activity, "frames", 7));

        File photo = TestSupport.writePhoto("large.jpg", 2400, 2000);
        Bitmap scaled = StaticBitmapUtils.decodeUriScaling(activity, Uri.fromFile(photo));
        // 2400x2000 comes back as 1200x1000, halved on both sides, so the photo's aspect is kept.
        assertEquals(1200, scaled.getWidth());
        assertEquals(1000, scaled.getHeight());
    }

    @Test
    public void theLayoutsUseTheAppsFontsAndThePrivacyLinkIsUnderlined() {
        Activity trending = Robolectric.buildActivity(TrendingAppActivity.class).setup().get();
        UnderlineTextView privacy = trending.findViewById(R.id.privacy);
        Spanned text = (Spanned) privacy.getText();
        // Exactly one UnderlineSpan is expected across the whole privacy text. getText must return
        // a Spanned for the cast above to work.
        assertEquals(1, text.getSpans(0, text.length(), UnderlineSpan.class).length);
        assertNotSame(Typeface.DEFAULT, privacy.getTypeface());

        TextView start = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.btn_start);
        // The start button must be inflated as the app's TextFont class, and its typeface must
        // differ from Typeface.DEFAULT.
        assertTrue(start instanceof TextFont);
        assertNotSame(Typeface.DEFAULT, start.getTypeface());
    }
}
