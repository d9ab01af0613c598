/*
 * Robolectric tests of TrendingAppActivity. When online, the grid fills from the local ad service,
 * shows names and loaded icons, and item and privacy clicks start ACTION_VIEW intents. When
 * offline, the no-internet layout shows instead of the grid.
 */
package crystal.photo.frame.winterxmas.MitUtils.AdsGridServiceUtils;

import static crystal.photo.frame.winterxmas.TestSupport.click;
import static crystal.photo.frame.winterxmas.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import crystal.photo.frame.winterxmas.R;
import crystal.photo.frame.winterxmas.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrendingAppActivityTest {

    @Test
    public void theGridShowsTheTrendingPlaceFromTheAdServiceAndOpensTheStore() throws Exception {
        TestSupport.startAdService();
        TrendingAppActivity activity = Robolectric.buildActivity(TrendingAppActivity.class).setup().get();
        final GridView grid = activity.findViewById(R.id.ads_gridview);
        // The adapter appears only after the response has been handled, so the looper is pumped
        // until it exists.
        idleUntil(() -> grid.getAdapter() != null);

        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.no_internet_layout).getVisibility());
        // Place 7 of stubs/ad-service/ads.json, without this app itself.
        assertEquals(2, grid.getAdapter().getCount());
        // The icons come through AppController's Volley image loader.
        idleUntil(() -> grid.getChildCount() == 2
                && ((ImageView) grid.getChildAt(1).findViewById(R.id.appicon)).getDrawable() != null);
        // Position 1 is the second entry; its name and its store intent are checked below.
        View item = grid.getChildAt(1);
        assertEquals("Winter Collage", ((TextView) item.findViewById(R.id.txt_grid_appname)).getText().toString());

        // Fires the grid's item listener without a real touch, and the started intent is recorded
        // by the shadow instead of opening anything.
        grid.performItemClick(item, 1, 1);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The referrer parameter names this app's package.
        assertEquals("market://details?id=winter.collage.maker&&referrer=crystal.photo.frame.winterxmas",
                store.getDataString());

        click(activity.getWindow().getDecorView(), R.id.privacy);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Compared with the string resource, so the test follows any change to that address.
        assertEquals(activity.getString(R.string.privacy_policy_url), privacy.getDataString());
    }

    @Test
    public void offlineShowsTheNoInternetLayoutAndSendsNoRequest() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removes the active network before the activity is created, so it starts in the offline
        // state.
        shadowOf(cm).setActiveNetworkInfo(null);
        TrendingAppActivity activity = Robolectric.buildActivity(TrendingAppActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_internet_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ads_gridview).getVisibility());
        // The test takes the absence of "install_pref" in the preferences named after the package
        // as its sign that no request was handled.
        assertEquals(false, activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE)
                .contains("install_pref"));
    }
}
