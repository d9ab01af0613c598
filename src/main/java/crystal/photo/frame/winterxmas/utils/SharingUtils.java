package crystal.photo.frame.winterxmas.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class SharingUtils {

    public static void shareLinkWithFaceBook(Activity context) {
        try {
            if (!isPackageInstalled("com.facebook.katana", context)) {
                SnackBar.makeShort(context, "Facebook Not Installed");
            } else {

                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                sendIntent.setPackage("com.facebook.katana");
                sendIntent.putExtra(Intent.EXTRA_TEXT, Constant.strShareText);
                context.startActivity(Intent.createChooser(sendIntent, "Share with Facebook"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareLinkWithTwitter(Activity context) {
        try {
            if (!isPackageInstalled("com.twitter.android", context)) {
                SnackBar.makeShort(context, "Twitter Not Installed");
            } else {
                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.setPackage("com.twitter.android");
                sendIntent.putExtra(Intent.EXTRA_TEXT, Constant.strShareText);
                context.startActivity(Intent.createChooser(sendIntent, "Share with Twitter"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public static void shareLinkWithWhatsapp(Activity context) {
        try {
            if (!isPackageInstalled("com.whatsapp", context)) {
                SnackBar.makeShort(context, "WhatsApp Not Installed");
            } else {
                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.setPackage("com.whatsapp");
                sendIntent.putExtra(Intent.EXTRA_TEXT, Constant.strShareText);
                context.startActivity(Intent.createChooser(sendIntent, "Share with WhatsApp"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void shareLinkWithHike(Activity context) {
        try {
            if (!isPackageInstalled("com.bsb.hike", context)) {
                SnackBar.makeShort(context, "Hike Not Installed");
            } else {
                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setType("image/*");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.setPackage("com.bsb.hike");
                sendIntent.putExtra(Intent.EXTRA_TEXT, Constant.strShareText);
                context.startActivity(Intent.createChooser(sendIntent, "Share with Hike"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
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
