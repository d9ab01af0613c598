/*
 * Drives the editor through its confirm step to the final screen, then checks that the final
 * screen shows and writes the edited picture and routes share clicks. Both tests share the private
 * finish helper. It confirms in the editor, accepts the dialog that appears and builds the final
 * activity from the intent the editor started, so each test begins on a fresh final screen. The
 * expected picture is read from the static field StaticData.SAVE_BITMAP_IMAGE after finish
 * returns.
 */
package crystal.photo.frame.winterxmas.activity;

import static crystal.photo.frame.winterxmas.TestSupport.click;
import static crystal.photo.frame.winterxmas.TestSupport.idle;
import static crystal.photo.frame.winterxmas.TestSupport.launchEditor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import crystal.photo.frame.winterxmas.R;
import crystal.photo.frame.winterxmas.utils.Constant;
import crystal.photo.frame.winterxmas.utils.StaticData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FinishAndShareTest {

    private static FinalActivity finish() throws Exception {
        EditActivity editor = launchEditor();
        click(editor.relativeEdit.getRootView(), R.id.btn_confirmNAVMENU);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(FinalActivity.class.getName(), next.getComponent().getClassName());
        // setup() takes the activity through create, start and resume with the editor's own
        // intent, as a real launch would pass it.
        return Robolectric.buildActivity(FinalActivity.class, next).setup().get();
    }

    @Test
    public void confirmDrawsThePictureAndTheFinalScreenShowsAndSavesIt() throws Exception {
        FinalActivity screen = finish();
        Bitmap picture = StaticData.SAVE_BITMAP_IMAGE;
        // The view is cast to BitmapDrawable, so any other drawable type in img_final fails with a
        // ClassCastException before the assertion is reached.
        assertEquals(picture, ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.img_final)).getDrawable()).getBitmap());

        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeFile read only the header. It returns null but fills
        // outMimeType, outWidth and outHeight, which is enough to check the saved file without
        // loading its pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(screen.savedImageUri.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        // Matching width and height show the file was saved at the picture's full size, with no
        // scaling.
        assertEquals(picture.getWidth(), options.outWidth);
        assertEquals(picture.getHeight(), options.outHeight);
    }

    @Test
    public void shareNamesAMissingAppAndSendsTheShareTextToAnInstalledOne() throws Exception {
        FinalActivity screen = finish();
        // No package for this button is installed yet in Robolectric's package manager, so the
        // screen has to report it missing in a snackbar instead of starting an activity.
        click(screen.getWindow().getDecorView(), R.id.btn_share_whatsapp);
        idle();
        // snackbar_text is the id of the message TextView inside a Material Snackbar. It is
        // searched for from the decor view.
        TextView snackbar = screen.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals("WhatsApp Not Installed", snackbar.getText().toString());

        PackageInfo twitter = new PackageInfo();
        twitter.packageName = "com.twitter.android";
        // Installing the package in the shadow package manager is the only change that moves the
        // second button from the missing-app path to sending.
        shadowOf(screen.getPackageManager()).installPackage(twitter);
        click(screen.getWindow().getDecorView(), R.id.btn_share_twitter);
        // The share arrives wrapped in a chooser. Its EXTRA_INTENT holds the ACTION_SEND intent,
        // which is limited to the installed package and carries Constant.strShareText.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.twitter.android", send.getPackage());
        assertEquals(Constant.strShareText, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
