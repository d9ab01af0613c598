/*
 * Screen that shows trending ads in a grid. Creating MitGridAds in onCreate makes this activity
 * its listener through the instanceof check, and onMitGridLoading fills the grid from
 * arrTrendingAppAdData. A tap opens the Play Store page for the ad's package; an offline banner, a
 * back button and a privacy link surround the grid.
 */
package crystal.photo.frame.winterxmas.MitUtils.AdsGridServiceUtils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import crystal.photo.frame.winterxmas.MitUtils.PlayStoreGo;
import crystal.photo.frame.winterxmas.MitUtils.UnderlineTextView;
import crystal.photo.frame.winterxmas.R;

public class TrendingAppActivity extends AppCompatActivity implements MitGridAds.OnMitAdsLoad {

    private GridView adsGridView;
    private Activity mContext;
    MitGridAds mitGridAds;
    RelativeLayout layoutAdstext;
    UnderlineTextView privacyPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_trendind_app );
        mContext = this;
        // The response is delivered on the main thread, which cannot happen until onCreate
        // returns, so the views looked up below are set before onMitGridLoading runs.
        mitGridAds = new MitGridAds(mContext);

        ImageView btnAdsback = findViewById( R.id.btn_Adsback );
        RelativeLayout no_internet_layout = findViewById( R.id.no_internet_layout );
        layoutAdstext = findViewById( R.id.layout_adstext );
        adsGridView = findViewById( R.id.ads_gridview );


        // Connectivity is checked once at creation; the banner does not change if the network
        // returns later.
        if (ConnectivityReceiver.isConnected()) {
            no_internet_layout.setVisibility( View.GONE );
        } else {
            no_internet_layout.setVisibility( View.VISIBLE );
        }

        btnAdsback.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        } );

        privacyPolicy = findViewById(R.id.privacy);

        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayStoreGo.onClickPrivacy(mContext);
            }
        });
    }

    @Override
    public void onMitGridLoading() {
        // Called for every parsed placement, not only trending; the size check keeps the grid
        // hidden until trending ads exist, and each later call replaces the adapter with a fresh
        // one.
        if (mitGridAds.arrTrendingAppAdData.size() != 0) {
            adsGridView.setVisibility(View.VISIBLE);
            layoutAdstext.setVisibility(View.VISIBLE);
            AdsGridAdapter adapter = new AdsGridAdapter(mContext, R.layout.ads_griditem, mitGridAds.arrTrendingAppAdData);
            adsGridView.setAdapter(adapter);
            adsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position matches the list given to the adapter, since both use the same list
                    // object.
                    String pkgn = mitGridAds.arrTrendingAppAdData.get(position).getPackage_name();
                    // A market URI needs a store app to handle it; without one startActivity
                    // throws ActivityNotFoundException.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgn + "&&referrer=crystal.photo.frame.winterxmas")));
                }
            });
        }
    }
}
