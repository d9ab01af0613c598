/*
 * Static helpers for the Robolectric tests. writePhoto and launchEditor create a solid-colour JPEG
 * and open EditActivity on it. open and handBack replay the start-for-result round trip between
 * two activities by hand, asserting the target and the request code. idle and idleUntil drive the
 * main looper. startAdService reuses a server that is already listening or starts one and waits
 * for its port.
 */
package crystal.photo.frame.winterxmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import crystal.photo.frame.winterxmas.MitUtils.LoadMakSekure;
import crystal.photo.frame.winterxmas.activity.EditActivity;
import crystal.photo.frame.winterxmas.utils.StaticData;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.util.function.BooleanSupplier;

/* Helpers shared by the tests: photos on the device's storage, the editor, waiting for the main looper. */
public final class TestSupport {
    /**
     * A plain red. JPEG compression shifts it slightly, so tests compare against it with a
     * tolerance.
     */
    public static final int PHOTO_COLOR = Color.rgb(220, 20, 20);

    public static File writePhoto(String name, int width, int height) throws IOException {
        // Photos go into the public Pictures folder, which the picker test expects to see as a
        // single album.
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        // Creates the folder when it is missing and does nothing when it exists.
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Every pixel gets PHOTO_COLOR, so any sample point inside the photo should read close to
        // that colour.
        bitmap.eraseColor(PHOTO_COLOR);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /* EditActivity as the launcher opens it, on a 400x300 photo, laid out. */
    public static EditActivity launchEditor() throws IOException {
        // StaticData.arrShapeCount is static, so it is cleared to keep shapes from an earlier test
        // out of this one.
        StaticData.arrShapeCount.clear();
        // The editor receives the photo as the string form of a file uri in the "FINAL_URI" extra.
        Intent intent = new Intent().putExtra("FINAL_URI", Uri.fromFile(writePhoto("photo.jpg", 400, 300)).toString());
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /* Starts the screen that the caller started for result, as the system would. */
    public static <T extends Activity> T open(Activity caller, Class<T> screen, int requestCode) {
        // Takes the next start-for-result the caller's shadow recorded; the asserts fail if it
        // went to another screen or used another code.
        ShadowActivity.IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(screen.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
        // Builds the target from the very intent the caller sent, so it sees the same data and
        // extras.
        return Robolectric.buildActivity(screen, next.intent).setup().get();
    }

    /* Hands the finished screen's result back to the caller. */
    public static void handBack(Activity caller, Activity screen) {
        assertTrue(screen.isFinishing());
        // The screen's own intent is passed as the request intent so Robolectric can match it to
        // the request code recorded at start; idle then lets the caller's result handling run.
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Fails with "timed out" after 20 seconds. It checks every 10 ms and runs the looper in
        // between, so results posted to the main thread are handled.
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            idle();
        }
    }

    public static void click(View root, int id) {
        // Runs the looper after the click, so the work the listener posted is done before the next
        // assert.
        root.findViewById(id).performClick();
        idle();
    }

    public static int pixel(Drawable drawable, float fx, float fy) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // fx and fy are fractions of the size: 0.5 on a 400 px wide bitmap reads x = (int)(0.5 *
        // 399) = 199, while 0 and 1 hit the first and last pixel. The cast throws unless the
        // drawable is a BitmapDrawable.
        return bitmap.getPixel((int) (fx * (bitmap.getWidth() - 1)), (int) (fy * (bitmap.getHeight() - 1)));
    }

    public static <T extends View> T findChild(ViewGroup parent, Class<T> type, int nth) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            // Because of &&, nth counts down only on children of the wanted type, so nth 0 finds
            // the first match; the method returns null when there are fewer matches.
            if (type.isInstance(parent.getChildAt(i)) && nth-- == 0) {
                return type.cast(parent.getChildAt(i));
            }
        }
        return null;
    }

    /* Starts the ad-service stand-in from stubs/ on the port of the build's setting, unless it is listening. */
    public static void startAdService() throws Exception {
        // Host and port come from the URI that LoadMakSekure's KetchAdsService returns.
        URI service = URI.create(new LoadMakSekure(null).KetchAdsService());
        if (listening(service)) {
            return;
        }
        // The server script runs under python3 with the port as its argument, and inheritIO sends
        // its output to this process's console.
        final Process server = new ProcessBuilder("python3", "stubs/ad-service/server.py",
                String.valueOf(service.getPort())).inheritIO().start();
        // The server outlives a single test and is stopped only when the JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        long deadline = System.currentTimeMillis() + 10000;
        // Polls every 50 ms, for up to 10 seconds, until a TCP connection succeeds.
        while (!listening(service)) {
            assertTrue("ad service did not start", System.currentTimeMillis() < deadline);
            Thread.sleep(50);
        }
    }

    private static boolean listening(URI service) {
        // A successful connection counts as listening, and the socket is closed again right away.
        try (Socket ignored = new Socket(service.getHost(), service.getPort())) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
