/*
 * Fetches cross-promotion ad lists from a server and sorts them into four lists by placement id,
 * then tells a listener that data arrived. The constructor reads the network country code, gets
 * the base URL from LoadMakSekure, creates the lists, takes the Activity as listener if it
 * implements OnMitAdsLoad, and starts loading when ConnectivityReceiver reports a connection.
 * setAdsGridContent sends a download-count request only on the first run (tracked in
 * SharedPreferences), then posts for ad data. The Volley response is parsed in setGridAdsResponse,
 * which appends to the lists and calls the listener once per matching placement. All requests go
 * through the AppController queue.
 */
package crystal.photo.frame.winterxmas.MitUtils.AdsGridServiceUtils;

import static crystal.photo.frame.winterxmas.MitUtils.AdsGridServiceUtils.AdsStaticData.GETAD_URL;
import static crystal.photo.frame.winterxmas.MitUtils.AdsGridServiceUtils.AdsStaticData.KEY_COUNTRYCODE;
import static crystal.photo.frame.winterxmas.MitUtils.AdsGridServiceUtils.AdsStaticData.KEY_PACKAGENAME;
import static crystal.photo.frame.winterxmas.MitUtils.AdsGridServiceUtils.AdsStaticData.STR_ADDHEADER;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import crystal.photo.frame.winterxmas.MitUtils.LoadMakSekure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MitGridAds {

    Activity mContext;
    private int success = 0;
    /**
     * Holds the last download_app response body; it is only logged.
     */
    private String result = "";

    private LoadMakSekure loadMakSekure;

    /**
     * ISO country code from the mobile network, sent as the country parameter of the ad request.
     */
    String countryCodeValue;
    private String clickedpackagename = "";
    /**
     * Endpoint names are joined to this value with plain string concatenation, so any path
     * separator has to be part of the base URL itself.
     */
    private String APP_URL = "";
    /**
     * The lists are public and filled in place; TrendingAppActivity reads arrTrendingAppAdData
     * directly. Placement ids map as 1 to main page, 2 to exit, 4 to setting and 7 to trending.
     */
    public ArrayList<AdsDataGetSet> arrMainPageAdData;
    public ArrayList<AdsDataGetSet> arrSettingAppAdData;
    public ArrayList<AdsDataGetSet> arrExitAppAdData;
    public ArrayList<AdsDataGetSet> arrTrendingAppAdData;

    /**
     * Key of the first-run flag, stored in the preferences file named after the package.
     */
    private static String INSTALL_PREF = "install_pref";

    /**
     * Fired after a placement's ads are parsed; it carries no data, so the implementer reads the
     * public lists itself.
     */
    public interface OnMitAdsLoad {

        void onMitGridLoading();

    }

    public OnMitAdsLoad onMitAdsLoad;

    public MitGridAds(Activity mContext) {
        this.mContext = mContext;
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService( Context.TELEPHONY_SERVICE );
        countryCodeValue = tm.getNetworkCountryIso();
        Log.e( "TAG", "Country Code: " + countryCodeValue );

        loadMakSekure = new LoadMakSekure( mContext );
        APP_URL = loadMakSekure.KetchAdsService();


        arrMainPageAdData = new ArrayList<AdsDataGetSet>();
        arrSettingAppAdData = new ArrayList<AdsDataGetSet>();
        arrExitAppAdData = new ArrayList<AdsDataGetSet>();
        arrTrendingAppAdData = new ArrayList<AdsDataGetSet>();


        // On a new instance this assigns the field its own value, null; the listener comes from
        // the instanceof check that follows.
        setListener( onMitAdsLoad );
        // Only an Activity implementing OnMitAdsLoad gets callbacks set here; otherwise
        // setListener must be called before the response arrives, since loading starts in this
        // constructor.
        if (mContext instanceof OnMitAdsLoad) {
            onMitAdsLoad = (OnMitAdsLoad) mContext;
        }

        // When offline nothing is requested and the lists stay empty until setAdsGridContent is
        // called again.
        if (ConnectivityReceiver.isConnected()) {
            setAdsGridContent();
        }
    }

    public void setListener(OnMitAdsLoad onMitAdsLoad) {
        this.onMitAdsLoad = onMitAdsLoad;
    }

    /**
     * Each call sends a new ad request and the parser appends, so a second call without clearing
     * the lists adds every entry again.
     */
    public void setAdsGridContent() {
        if(!checkNewInstall())
            updateDownloadCounter();

        getAdData();
    }

    /**
     * Returns the stored flag and then sets it to true, so the first call returns false and later
     * calls true; the download counter therefore runs once until app data is cleared.
     */
    private boolean checkNewInstall() {
        SharedPreferences settings = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        boolean isNewInstall = settings.getBoolean(INSTALL_PREF, false);
        if (!isNewInstall) {
            settings.edit().putBoolean(INSTALL_PREF, true).apply();
        }
        return isNewInstall;
    }

    /**
     * The lists are created in the constructor, so this check passes; the listener is dereferenced
     * directly and has to be set before a response is parsed.
     */
    private void showMainPageAd() {
        if (arrMainPageAdData != null) {
            onMitAdsLoad.onMitGridLoading();
        }
    }

    private void showTrendingAppAd() {
        if (arrTrendingAppAdData != null) {
            onMitAdsLoad.onMitGridLoading();
        }
    }

    private void showSettingAppAd() {
        if (arrSettingAppAdData != null) {
            onMitAdsLoad.onMitGridLoading();
        }
    }

    private void showExitAppAd() {
        if (arrExitAppAdData != null) {
            onMitAdsLoad.onMitGridLoading();
        }
    }


    //create request to get data from server
    private void getAdData() {
        try {
            // For example a base URL followed by "display_ads".
            String endPoint = APP_URL + GETAD_URL;
            StringRequest request = new StringRequest(Request.Method.POST, endPoint, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    setGridAdsResponse(response);
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    Log.e("Error Grid Ads", "==>" + error.getMessage());

                }
            }) {
                // Volley calls getParams to build the form-encoded POST body, here the app's
                // package name and the country code.
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put(KEY_PACKAGENAME, mContext.getPackageName());
                    params.put(KEY_COUNTRYCODE, countryCodeValue);

                    return params;
                }

                @Override
                public String getBodyContentType() {
                    // Declares the same form encoding and UTF-8 charset that Volley uses to encode
                    // the params.
                    return STR_ADDHEADER;
                }
            };

            // The request runs asynchronously; Volley delivers both callbacks on the main thread,
            // so the listener can touch views.
            AppController.getInstance().addToRequestQueue(request);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setGridAdsResponse(String response) {
        try {
            JSONObject jsonresponse = new JSONObject(response);
            // Expects {"places":[{"id":..., "ads":[{"name", "package_name", "icon"}, ...]}, ...]}.
            // A missing key throws JSONException, which stops the remaining places, while entries
            // already added stay in the lists.
            JSONArray places = jsonresponse.getJSONArray("places");

            for (int i = 0; i < places.length(); i++) {
                JSONObject jsonobject = places.getJSONObject(i);
                String id = jsonobject.getString("id");

                // Ids are compared as strings, ignoring case; ids other than 1, 2, 4 and 7 are
                // skipped. A response holding places 1 and 7 fires the listener twice.
                if (id.equalsIgnoreCase("1")) {
                    JSONArray jsonArray = jsonobject.getJSONArray("ads");
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject object = jsonArray.getJSONObject(j);
                        // "name" becomes the label shown in the grid, and "icon" the URL that
                        // NetworkImageView loads.
                        String desc = object.getString("name");
                        String pkgname = object.getString("package_name");
                        String iconurl = object.getString("icon");
                        AdsDataGetSet ads = new AdsDataGetSet();
                        ads.setApp_name(desc);
                        ads.setPackage_name(pkgname);
                        ads.setApp_icon(iconurl);
                        arrMainPageAdData.add(ads);
                    }

                    // Fires even when the ads array was empty, so the listener checks list sizes
                    // itself.
                    showMainPageAd();
                }

                if (id.equalsIgnoreCase("2")) {
                    JSONArray jsonArray = jsonobject.getJSONArray("ads");
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject object = jsonArray.getJSONObject(j);
                        String desc = object.getString("name");
                        String pkgname = object.getString("package_name");
                        String iconurl = object.getString("icon");
                        AdsDataGetSet ads = new AdsDataGetSet();
                        ads.setApp_name(desc);
                        ads.setPackage_name(pkgname);
                        ads.setApp_icon(iconurl);
                        arrExitAppAdData.add(ads);
                    }
                    showExitAppAd();
                }

                // Placement 4 fills the setting list.
                if (id.equalsIgnoreCase("4")) {
                    JSONArray jsonArray = jsonobject.getJSONArray("ads");
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject object = jsonArray.getJSONObject(j);
                        String desc = object.getString("name");
                        String pkgname = object.getString("package_name");
                        String iconurl = object.getString("icon");
                        AdsDataGetSet ads = new AdsDataGetSet();
                        ads.setApp_name(desc);
                        ads.setPackage_name(pkgname);
                        ads.setApp_icon(iconurl);
                        arrSettingAppAdData.add(ads);
                    }

                    showSettingAppAd();
                }

                // Placement 7 fills the list that TrendingAppActivity shows.
                if (id.equalsIgnoreCase("7")) {
                    JSONArray jsonArray = jsonobject.getJSONArray("ads");
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject object = jsonArray.getJSONObject(j);
                        String desc = object.getString("name");
                        String pkgname = object.getString("package_name");
                        String iconurl = object.getString("icon");
                        AdsDataGetSet ads = new AdsDataGetSet();
                        ads.setApp_name(desc);
                        ads.setPackage_name(pkgname);
                        ads.setApp_icon(iconurl);
                        arrTrendingAppAdData.add(ads);
                    }
                    showTrendingAppAd();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //create request to set current package download detail
    private void updateDownloadCounter() {
        try {
            // Posts only the package name to download_app. The response is only logged and errors
            // are dropped; the first-run flag is already saved, so a failed request is not sent
            // again.
            String endPoint = APP_URL + "download_app";
            StringRequest request = new StringRequest(Request.Method.POST, endPoint, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    result = response;
                    Log.e("TAG", "Response :" + result);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put(KEY_PACKAGENAME, mContext.getPackageName());

                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return AdsStaticData.STR_ADDHEADER;
                }
            };
            AppController.getInstance().addToRequestQueue(request);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
