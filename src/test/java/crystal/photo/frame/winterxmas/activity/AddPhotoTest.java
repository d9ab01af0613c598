/*
 * Drives EditActivity's add-photo flow through the picker and crop screens, each built as its own
 * activity, with results passed back by TestSupport's open and handBack. The first test checks the
 * square result, the added ShapeView and the limit of three photos. The second checks that a file
 * that is not an image ends in the error toast and adds no view.
 */
package crystal.photo.frame.winterxmas.activity;

import static crystal.photo.frame.winterxmas.TestSupport.click;
import static crystal.photo.frame.winterxmas.TestSupport.handBack;
import static crystal.photo.frame.winterxmas.TestSupport.open;
import static crystal.photo.frame.winterxmas.TestSupport.launchEditor;
import static crystal.photo.frame.winterxmas.TestSupport.writePhoto;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;
import android.widget.GridView;

import crystal.photo.frame.winterxmas.ImagePicker.ui.imagepicker.ImagePickerActivity;
import crystal.photo.frame.winterxmas.R;
import crystal.photo.frame.winterxmas.ShapeUtils.ShapeView;
import crystal.photo.frame.winterxmas.crop.CropImage;
import crystal.photo.frame.winterxmas.crop.CropImageActivity;
import crystal.photo.frame.winterxmas.utils.StaticData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class AddPhotoTest {

    /**
     * Builds the cell through the adapter and clicks it, so the picker's item listener runs
     * without a laid-out grid.
     */
    private static void tapItem(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }



    @Test
    public void addPhotoPicksCropsSquareAndAddsUpToThreePhotos() throws Exception {
        // Granted up front so any permission check finds them granted and no dialog is needed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        EditActivity editor = launchEditor();
        // Written after launchEditor, so the Pictures folder holds photo.jpg and this wide photo;
        // a square result below therefore shows the crop cut it.
        writePhoto("wide.jpg", 600, 300);

        click(editor.relativeEdit.getRootView(), R.id.btn_addNAVMENU);
        // 100 is the request code the editor uses to start the picker.
        ImagePickerActivity picker = open(editor, ImagePickerActivity.class, 100);
        GridView grid = picker.findViewById(R.id.grid_images);
        assertEquals("Album", ((android.widget.TextView) picker.findViewById(R.id.txt_picker_title)).getText().toString());
        assertEquals(1, grid.getAdapter().getCount()); // the Pictures folder
        // The first tap opens the folder; the grid then lists its two images, and position 1 is
        // chosen.
        tapItem(grid, 0);
        assertEquals(2, grid.getAdapter().getCount()); // photo.jpg and wide.jpg
        tapItem(grid, 1);
        handBack(editor, picker);

        // Once the picker's result arrives, the editor starts the crop screen itself with the
        // chosen uri.
        CropImageActivity crop = open(editor, CropImageActivity.class, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        // Done is pressed with the window left where it started.
        click(crop.getWindow().getDecorView(), R.id.btn_crop_done);
        handBack(editor, crop);

        // The frame, the launched photo and the newly added one.
        assertEquals(3, editor.relativeEdit.getChildCount());
        ShapeView added = (ShapeView) editor.relativeEdit.getChildAt(2);
        // arrShapeCount entry 1 belongs to the added photo; its source bitmap must be square, like
        // the view's layout size below.
        assertEquals(StaticData.arrShapeCount.get(1).getOriginalBitmap().getWidth(),
                StaticData.arrShapeCount.get(1).getOriginalBitmap().getHeight());
        assertEquals(added.getLayoutParams().width, added.getLayoutParams().height);

        // Handing the same crop result back again adds a third photo without going through the
        // picker.
        handBack(editor, crop);
        assertEquals(3, StaticData.arrShapeCount.size());
        // With three photos present, the add button shows a toast and starts nothing, which the
        // null check confirms.
        click(editor.relativeEdit.getRootView(), R.id.btn_addNAVMENU);
        assertEquals("Sorry, you can't add more than 3 photos", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(editor).getNextStartedActivityForResult());
    }

    @Test
    public void aFileThatIsNoImageEndsInTheErrorToast() throws Exception {
        EditActivity editor = launchEditor();
        // A .jpg name with text inside shows that the crop screen decides by decoding the file,
        // not by its extension.
        File notAnImage = new File(editor.getCacheDir(), "notes.jpg");
        try (FileWriter out = new FileWriter(notAnImage)) {
            out.write("not a picture");
        }
        // sendImageUri leads straight to the crop screen, skipping the picker.
        editor.sendImageUri(Uri.fromFile(notAnImage));
        CropImageActivity crop = open(editor, CropImageActivity.class, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, shadowOf(crop).getResultCode());
        handBack(editor, crop);

        assertEquals(editor.getString(R.string.error_went_wrong), ShadowToast.getTextOfLatestToast());
        // Only the frame and the first photo remain.
        assertEquals(2, editor.relativeEdit.getChildCount());
    }
}
