/*
 * Packs the source uri and the crop options into one intent for CropImageActivity and starts it
 * with request code 203. The package-private extra keys are shared with CropImageActivity, which
 * reads them back under the same names. getActivityResult wraps only the data uri of whatever
 * intent comes back.
 */
package crystal.photo.frame.winterxmas.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/* Opens the crop screen for result and reads what it returns. */
public class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    /**
     * CropImageActivity reads these keys back. When a key is absent it falls back to an unfixed
     * ratio and 1:1, and the guidelines extra is simply absent.
     */
    static final String EXTRA_GUIDELINES = "guidelines", EXTRA_FIX_ASPECT_RATIO = "fixAspectRatio",
            EXTRA_ASPECT_RATIO_X = "aspectRatioX", EXTRA_ASPECT_RATIO_Y = "aspectRatioY";

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /**
     * A null intent gives a result whose getUri is null rather than throwing, so callers test the
     * uri.
     */
    public static ActivityResult getActivityResult(Intent data) {
        return new ActivityResult(data == null ? null : data.getData());
    }

    /**
     * Each setter adds an extra to the one intent and returns the builder, so calls chain until
     * start sends it.
     */
    public static class ActivityBuilder {
        private final Intent intent = new Intent();

        private ActivityBuilder(Uri uri) {
            intent.setData(uri);
        }

        /**
         * Guidelines is an enum, so it travels as a Serializable extra.
         */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            intent.putExtra(EXTRA_GUIDELINES, guidelines);
            return this;
        }

        /* The crop window keeps its size: there is nothing to pinch. */
        public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            intent.putExtra(EXTRA_FIX_ASPECT_RATIO, fixAspectRatio);
            return this;
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            intent.putExtra(EXTRA_ASPECT_RATIO_X, aspectRatioX);
            intent.putExtra(EXTRA_ASPECT_RATIO_Y, aspectRatioY);
            return this;
        }

        /**
         * The target class is set here, not in the constructor, because it needs the starting
         * activity as its context.
         */
        public void start(Activity activity) {
            intent.setClass(activity, CropImageActivity.class);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
