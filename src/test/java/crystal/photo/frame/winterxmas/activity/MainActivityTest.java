/*
 * Walks the start flow end to end. The start button requests storage permissions with code 200.
 * Granting them starts the image picker for a result with code 100, and the picker's result is fed
 * back to the main screen, which then opens the editor with the picked file's URI. The permission
 * result and the activity result are both delivered by hand through Robolectric shadows, because
 * no other activity runs between these steps. A second test checks only which activity the
 * trending button starts.
 */
package crystal.photo.frame.winterxmas.activity;

import static crystal.photo.frame.winterxmas.TestSupport.click;
import static crystal.photo.frame.winterxmas.TestSupport.writePhoto;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;

import crystal.photo.frame.winterxmas.ImagePicker.ui.imagepicker.ImagePickerActivity;
import crystal.photo.frame.winterxmas.MitUtils.AdsGridServiceUtils.TrendingAppActivity;
import crystal.photo.frame.winterxmas.R;
import crystal.photo.frame.winterxmas.ShapeUtils.ShapeView;
import crystal.photo.frame.winterxmas.utils.StaticData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startPicksAPhotoAndOpensTheEditorOnIt() throws Exception {
        // arrShapeCount is static and lives as long as the test process, so it is cleared first to
        // make the editor start from an empty list whatever ran earlier.
        StaticData.arrShapeCount.clear();
        // Position 0 of the picker's grid is expected to be this photo, as the URI assertion below
        // requires.
        File photo = writePhoto("snow.jpg", 300, 300);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();

        click(root, R.id.btn_start);
        assertEquals(200, shadowOf(main).getLastRequestedPermission().requestCode);
        // Granting in the shadow does not call back on its own. onRequestPermissionsResult is
        // therefore called directly with the same code 200 and results of 0, which is
        // PackageManager.PERMISSION_GRANTED.
        shadowOf(main).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(200, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{0, 0});

        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick.intent).setup().get();
        GridView grid = picker.findViewById(R.id.grid_images);
        // performItemClick runs the grid's item click listener for position 0 with a null view,
        // just as a tap on the first image would.
        grid.performItemClick(null, 0, 0);
        // receiveResult matches the picker's intent to the pending request 100 and hands the
        // picker's result code and data to the main activity's onActivityResult.
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(Uri.fromFile(photo).toString(), edit.getStringExtra("FINAL_URI"));
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        // Only the class of child 1 is checked, not what the ShapeView holds.
        assertEquals(ShapeView.class, editor.relativeEdit.getChildAt(1).getClass());
    }

    @Test
    public void theTrendingButtonOpensTheTrendingApps() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The trending button is judged only by the class of the activity it starts; its extras
        // are not checked.
        click(main.getWindow().getDecorView(), R.id.btn_trending);
        assertEquals(TrendingAppActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
