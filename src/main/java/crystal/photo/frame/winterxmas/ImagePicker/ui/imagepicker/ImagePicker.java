/*
 * Collects picker settings as extras on one Intent aimed at ImagePickerActivity, then launches
 * that activity for a result from the caller's activity. Each setter writes its extra and returns
 * this so calls chain, ending in start(). A setter called twice keeps the last value. The EXTRA_
 * keys are package-level so ImagePickerActivity reads the same names, and it supplies a default
 * for any extra left unset.
 */
package crystal.photo.frame.winterxmas.ImagePicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;

import crystal.photo.frame.winterxmas.ImagePicker.model.Image;

import java.util.ArrayList;

/* Builds the picker's settings and opens the picker screen for result. */
public class ImagePicker {
    /**
     * Extra keys shared with ImagePickerActivity; renaming one here changes what the activity
     * reads.
     */
    static final String EXTRA_FOLDER_MODE = "folderMode", EXTRA_FOLDER_TITLE = "folderTitle",
            EXTRA_MULTIPLE_MODE = "multipleMode", EXTRA_SELECTED_IMAGES = "selectedImages",
            EXTRA_MAX_SIZE = "maxSize", EXTRA_TOOLBAR_COLOR = "toolbarColor",
            EXTRA_BACKGROUND_COLOR = "backgroundColor", EXTRA_ALWAYS_SHOW_DONE = "alwaysShowDone",
            EXTRA_KEEP_SCREEN_ON = "keepScreenOn";

    private final Activity activity;
    private final Intent intent;
    /**
     * Not sent as an extra: start() passes it to startActivityForResult, and it stays 0 unless
     * setRequestCode runs.
     */
    private int requestCode;

    private ImagePicker(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, ImagePickerActivity.class);
    }

    public static ImagePicker with(Activity activity) {
        return new ImagePicker(activity);
    }

    public ImagePicker setFolderMode(boolean folderMode) {
        intent.putExtra(EXTRA_FOLDER_MODE, folderMode);
        return this;
    }

    /* This device has no camera: the picker always lists the images on storage. */
    public ImagePicker setCameraOnly(boolean cameraOnly) {
        return this;
    }

    public ImagePicker setFolderTitle(String folderTitle) {
        intent.putExtra(EXTRA_FOLDER_TITLE, folderTitle);
        return this;
    }

    public ImagePicker setMultipleMode(boolean multipleMode) {
        intent.putExtra(EXTRA_MULTIPLE_MODE, multipleMode);
        return this;
    }

    /**
     * The picker reads these only in multiple mode, where their paths start out selected.
     */
    public ImagePicker setSelectedImages(ArrayList<Image> selectedImages) {
        intent.putParcelableArrayListExtra(EXTRA_SELECTED_IMAGES, selectedImages);
        return this;
    }

    public ImagePicker setMaxSize(int maxSize) {
        intent.putExtra(EXTRA_MAX_SIZE, maxSize);
        return this;
    }

    /**
     * The picker side parses this with Color.parseColor, so it needs a form such as "#RRGGBB"; an
     * unparseable string throws there.
     */
    public ImagePicker setToolbarColor(String toolbarColor) {
        intent.putExtra(EXTRA_TOOLBAR_COLOR, toolbarColor);
        return this;
    }

    public ImagePicker setBackgroundColor(String backgroundColor) {
        intent.putExtra(EXTRA_BACKGROUND_COLOR, backgroundColor);
        return this;
    }

    public ImagePicker setAlwaysShowDoneButton(boolean alwaysShowDone) {
        intent.putExtra(EXTRA_ALWAYS_SHOW_DONE, alwaysShowDone);
        return this;
    }

    public ImagePicker setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public ImagePicker setKeepScreenOn(boolean keepScreenOn) {
        intent.putExtra(EXTRA_KEEP_SCREEN_ON, keepScreenOn);
        return this;
    }

    public void start() {
        activity.startActivityForResult(intent, requestCode);
    }
}
