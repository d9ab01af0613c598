/*
 * Shares the text in Constant.strShareText with one chosen messaging app at a time. Each share
 * method first asks PackageManager whether the target package, named in StaticData, is installed,
 * and shows a short SnackBar message if it is not. Otherwise it sends an ACTION_SEND intent
 * restricted to that package through a chooser. Any exception while building or starting the
 * intent is caught and printed, so no failure reaches the caller.
 */
package crystal.photo.frame.winterxmas.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class SharingUtils {

    public static void shareLinkWithFaceBook(Activity context) {
        try {
            // The Activity is needed both for the snackbar, which attaches to its content view,
            // and for startActivity.
            if (!isPackageInstalled(StaticData.strFacebookPackagename, context)) {
                SnackBar.makeShort(context, "Facebook Not Installed");
            } else {

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // setPackage limits the chooser to activities of this one package, so it lists
                // only that app's share targets rather than every app that accepts text.
                sendIntent.setPackage(StaticData.strFacebookPackagename);
                sendIntent.putExtra(Intent.EXTRA_TEXT, Constant.strShareText);
                context.startActivity(Intent.createChooser(sendIntent, "Share with Facebook"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareLinkWithTwitter(Activity context) {
        try {
            if (!isPackageInstalled(StaticData.strTwitterPackagename, context)) {
                SnackBar.makeShort(context, "Twitter Not Installed");
            } else {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Unlike the Facebook variant, this intent carries FLAG_ACTIVITY_NEW_TASK. The
                // flag is set on the inner intent, not on the chooser intent that is actually
                // started.
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.setPackage(StaticData.strTwitterPackagename);
                sendIntent.putExtra(Intent.EXTRA_TEXT, Constant.strShareText);
                context.startActivity(Intent.createChooser(sendIntent, "Share with Twitter"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public static void shareLinkWithWhatsapp(Activity context) {
        try {
            if (!isPackageInstalled(StaticData.strWhatappPackagename, context)) {
                SnackBar.makeShort(context, "WhatsApp Not Installed");
            } else {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.setPackage(StaticData.strWhatappPackagename);
                sendIntent.putExtra(Intent.EXTRA_TEXT, Constant.strShareText);
                context.startActivity(Intent.createChooser(sendIntent, "Share with WhatsApp"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void shareLinkWithHike(Activity context) {
        try {
            if (!isPackageInstalled(StaticData.strHikePackagename, context)) {
                SnackBar.makeShort(context, "Hike Not Installed");
            } else {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("image/*");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.setPackage(StaticData.strHikePackagename);
                sendIntent.putExtra(Intent.EXTRA_TEXT, Constant.strShareText);
                context.startActivity(Intent.createChooser(sendIntent, "Share with Hike"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * getPackageInfo throws NameNotFoundException when PackageManager does not know the package,
     * and that becomes false. Any other exception propagates to the calling share method's catch
     * block.
     */
    private static boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
