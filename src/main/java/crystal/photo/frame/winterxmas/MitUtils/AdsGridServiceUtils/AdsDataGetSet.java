/*
 * Plain holder for one ads-grid entry: an app's name, package name and icon string, set and read
 * through matching getters and setters with no checks.
 */
package crystal.photo.frame.winterxmas.MitUtils.AdsGridServiceUtils;

public class AdsDataGetSet {
    private String app_name, package_name, app_icon;

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getApp_icon() {
        return app_icon;
    }

    public void setApp_icon(String app_icon) {
        this.app_icon = app_icon;
    }
}
