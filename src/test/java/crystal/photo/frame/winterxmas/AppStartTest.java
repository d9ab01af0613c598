/*
 * Smoke test of the app's entry point. It resolves the launcher activity through the package
 * manager rather than naming a class, runs it through setup, and renders its decor view to a PNG
 * file that must not be empty.
 */
package crystal.photo.frame.winterxmas;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/* The README's start: the ad-service stand-in, then the manifest's launcher activity, its screen in target/launcher.png. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsTheLauncherActivity() throws Exception {
        // Started first so the service is already listening when the activity is set up.
        TestSupport.startAdService();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Class.forName turns the component name into a class that Robolectric can build, and
        // asSubclass fails at once if it is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Lets work posted to the main looper run before the screen is drawn.
        TestSupport.idle();

        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File png = new File("target/launcher.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Checks only that something was written; the image is kept for looking at, not compared.
        assertTrue(png.length() > 0);
    }
}
