/*
 * Loads the native MakSekure library when the class loads and exposes two native methods;
 * MitGridAds uses the string from KetchAdsService as its ad base URL.
 */
package crystal.photo.frame.winterxmas.MitUtils;

import android.content.Context;

public class LoadMakSekure {

    static {
        System.loadLibrary("MakSekure");
    }

    Context mContext;

    public LoadMakSekure(Context mContext) {
        this.mContext = mContext;

    }

    public native String KetchAdsService();

    public native String xsdjzfrop();

}
