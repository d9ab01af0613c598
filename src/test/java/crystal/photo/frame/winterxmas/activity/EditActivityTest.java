/*
 * Robolectric tests of EditActivity's editing screen, each starting from launchEditor's 400x300
 * photo. They cover the initial frame, mask and list sizes, switching frames, the rule that shape
 * and effect need a selected photo, re-masking and effects on a tapped photo, and dragging,
 * scaling and fading a ShapeView. Results are mostly read as pixels of the drawables through
 * TestSupport.pixel.
 */
package crystal.photo.frame.winterxmas.activity;

import static crystal.photo.frame.winterxmas.TestSupport.click;
import static crystal.photo.frame.winterxmas.TestSupport.idle;
import static crystal.photo.frame.winterxmas.TestSupport.launchEditor;
import static crystal.photo.frame.winterxmas.TestSupport.pixel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import crystal.photo.frame.winterxmas.R;
import crystal.photo.frame.winterxmas.ShapeUtils.ShapeView;
import crystal.photo.frame.winterxmas.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    /**
     * Runs the looper first so the RecyclerView has laid out and bound its holders; without that,
     * findViewHolderForAdapterPosition can return null.
     */
    private static void clickItem(RecyclerView list, int position) {
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * A single-pointer event whose down time and event time are the same; the coordinates are in
     * the view's own space.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void opensThePhotoMaskedByTheFirstShapeOverTheFirstFrame() throws Exception {
        EditActivity activity = launchEditor();

        // Child 0 is the frame image and child 1 the photo's ShapeView; later children draw on
        // top, so the photo sits over the frame.
        assertEquals(2, activity.relativeEdit.getChildCount());
        assertTrue(activity.relativeEdit.getChildAt(0) == activity.imageCurrentFrame);
        ShapeView photo = (ShapeView) activity.relativeEdit.getChildAt(1);
        // The top-left corner lies outside the first mask and reads fully transparent, while the
        // centre keeps the photo colour within a tolerance for JPEG loss.
        assertEquals(Color.TRANSPARENT, pixel(photo.getImageView().getBackground(), 0, 0));
        assertEquals(TestSupport.PHOTO_COLOR, pixel(photo.getImageView().getBackground(), 0.5f, 0.5f), 0x0a0a0a);
        // The frames are told apart by their centre pixel: this value marks the first frame, and
        // the next test expects another one for the second.
        assertEquals(Color.rgb(200, 30, 40), pixel(activity.imageCurrentFrame.getDrawable(), 0.5f, 0.5f));
        assertEquals(2, activity.recyclerViewFrame.getAdapter().getItemCount());
        assertEquals(2, activity.recyclerViewShape.getAdapter().getItemCount());
        // The two frames and two shapes match the two-entry arrays in Constant.
        assertEquals(5, activity.recyclerViewEffect.getAdapter().getItemCount());
    }

    @Test
    public void aFrameItemChangesTheFrame() throws Exception {
        EditActivity activity = launchEditor();
        click(activity.relativeEdit.getRootView(), R.id.btn_frameNAVMENU);
        assertEquals(View.VISIBLE, activity.layoutFrame.getVisibility());

        // Position 1 is the second frame.
        clickItem(activity.recyclerViewFrame, 1);

        assertEquals(Color.rgb(20, 120, 60), pixel(activity.imageCurrentFrame.getDrawable(), 0.5f, 0.5f));
    }

    @Test
    public void shapeAndEffectNeedASelectedPhoto() throws Exception {
        EditActivity activity = launchEditor();
        click(activity.relativeEdit.getRootView(), R.id.btn_shapeNAVMENU);
        // With no photo selected, both buttons only show a toast, and the shape panel stays
        // hidden.
        assertEquals("Please Tap to Select Image", ShadowToast.getTextOfLatestToast());
        click(activity.relativeEdit.getRootView(), R.id.btn_effectNAVMENU);
        assertEquals("Please Tap to Select Image", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.layoutShape.getVisibility());

        // Removing the only photo leaves just the frame, and the shape button then shows its other
        // message.
        activity.relativeEdit.removeViewAt(1);
        click(activity.relativeEdit.getRootView(), R.id.btn_shapeNAVMENU);
        assertEquals("Please Add More Shape", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTappedPhotoIsReMaskedByTheChosenShape() throws Exception {
        EditActivity activity = launchEditor();
        ShapeView photo = (ShapeView) activity.relativeEdit.getChildAt(1);
        // Inside the first mask (a circle), outside the second (a diamond).
        assertEquals(255, Color.alpha(pixel(photo.getImageView().getBackground(), 0.2f, 0.2f)));

        // A down and an up at the same point count as a tap, which selects the photo, unlike the
        // drag in the last test.
        touch(photo, MotionEvent.ACTION_DOWN, 50, 50);
        touch(photo, MotionEvent.ACTION_UP, 50, 50);
        click(activity.relativeEdit.getRootView(), R.id.btn_shapeNAVMENU);
        assertEquals(View.VISIBLE, activity.layoutShape.getVisibility());
        // The second shape makes the corner sample transparent while the centre keeps the photo.
        clickItem(activity.recyclerViewShape, 1);

        assertEquals(Color.TRANSPARENT, pixel(photo.getImageView().getBackground(), 0.2f, 0.2f));
        assertEquals(TestSupport.PHOTO_COLOR, pixel(photo.getImageView().getBackground(), 0.5f, 0.5f), 0x0a0a0a);
    }

    @Test
    public void anEffectChangesTheTappedPhotosPixels() throws Exception {
        EditActivity activity = launchEditor();
        ShapeView photo = (ShapeView) activity.relativeEdit.getChildAt(1);
        // Selects the photo through performClick instead of a touch pair, so the effect panel then
        // acts on it.
        photo.performClick();
        click(activity.relativeEdit.getRootView(), R.id.btn_effectNAVMENU);

        clickItem(activity.recyclerViewEffect, 1); // grey

        int pixel = pixel(photo.getImageView().getBackground(), 0.5f, 0.5f);
        // Grey means the three channels are equal; the delta of 2 allows for rounding in the
        // effect.
        assertEquals(Color.red(pixel), Color.green(pixel), 2);
        assertEquals(Color.green(pixel), Color.blue(pixel), 2);
        assertEquals(255, Color.alpha(pixel));
    }

    @Test
    public void touchMovesAndScalesThePhotoAndTheOpacityBarFadesIt() throws Exception {
        EditActivity activity = launchEditor();
        ShapeView photo = (ShapeView) activity.relativeEdit.getChildAt(1);
        // getX and getY give the view's position in its parent, so the drag of 40, 60 should shift
        // them by exactly that.
        float x = photo.getX(), y = photo.getY();
        touch(photo, MotionEvent.ACTION_DOWN, 50, 50);
        touch(photo, MotionEvent.ACTION_MOVE, 90, 110);
        touch(photo, MotionEvent.ACTION_UP, 90, 110);
        assertEquals(x + 40, photo.getX(), 0.01);
        assertEquals(y + 60, photo.getY(), 0.01);
        assertEquals(0, activity.getSelectedShapeID()); // a drag is no tap

        // Child 1 of the ShapeView is the scale handle and child 2 the opacity control, as the
        // calls below use them.
        View scaleHandle = photo.getChildAt(1);
        touch(scaleHandle, MotionEvent.ACTION_DOWN, 0, 0);
        touch(scaleHandle, MotionEvent.ACTION_MOVE, 100, 100);
        // Dragging the handle by 100, 100 is only expected to push the scale past 1.2, not to an
        // exact value.
        assertTrue(photo.getScaleX() > 1.2f);

        photo.getChildAt(2).performClick(); // opacity control
        assertEquals(View.VISIBLE, activity.layoutShapeOpacity.getVisibility());
        assertEquals(View.GONE, activity.layoutNavMenu.getVisibility());
        // The seek bar's progress becomes the background's alpha directly: 100 here, on the
        // drawable's 0 to 255 scale.
        activity.seekBarShapeOpacity.setProgress(100);
        assertEquals(100, photo.getImageView().getBackground().getAlpha());

        // disableAll hides the controls; the opacity control is the one checked.
        photo.disableAll();
        assertEquals(View.GONE, photo.getChildAt(2).getVisibility());
    }
}
