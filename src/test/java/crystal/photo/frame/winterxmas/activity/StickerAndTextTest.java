/*
 * Checks the editor's sticker and text tools. Picking an image from a sticker category adds a
 * ClipArt to relativeStickerView. The text screen adds StickerTextView children whose inner
 * TextView carries the chosen text, typeface, colour or shader. Each tool is reached from the
 * editor's nav menu: the opened activity is taken with open, its result is passed back with
 * handBack, and the new sticker is then looked up by index in relativeStickerView. addText wraps
 * that whole round trip for text, and textOf reaches the TextView inside a text sticker.
 */
package crystal.photo.frame.winterxmas.activity;

import static crystal.photo.frame.winterxmas.TestSupport.click;
import static crystal.photo.frame.winterxmas.TestSupport.handBack;
import static crystal.photo.frame.winterxmas.TestSupport.open;
import static crystal.photo.frame.winterxmas.TestSupport.findChild;
import static crystal.photo.frame.winterxmas.TestSupport.idle;
import static crystal.photo.frame.winterxmas.TestSupport.launchEditor;
import static crystal.photo.frame.winterxmas.TestSupport.pixel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import crystal.photo.frame.winterxmas.R;
import crystal.photo.frame.winterxmas.StickUtils.ClipArt;
import crystal.photo.frame.winterxmas.StickUtils.StickerTextView;
import crystal.photo.frame.winterxmas.utils.ColorRandom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StickerAndTextTest {



    /**
     * Clicks run on the text screen in the order given, and only then is done pressed. The new
     * sticker is taken as the last child of relativeStickerView, so the helper relies on handBack
     * having appended it there.
     */
    private static StickerTextView addText(EditActivity editor, int... clicks) {
        click(editor.relativeEdit.getRootView(), R.id.btn_textNAVMENU);
        AddtextActivity screen = open(editor, AddtextActivity.class, 2);
        for (int id : clicks) {
            click(screen.getWindow().getDecorView(), id);
        }
        click(screen.getWindow().getDecorView(), R.id.btn_done);
        handBack(editor, screen);
        return findChild(editor.relativeStickerView, StickerTextView.class, editor.relativeStickerView.getChildCount() - 1);
    }

    private static TextView textOf(StickerTextView sticker) {
        // The text sticker's TextView is expected to be its child 0; any other child order makes
        // this cast fail.
        return (TextView) sticker.getChildAt(0);
    }

    @Test
    public void aStickerFromTheChosenCategoryIsAddedOverThePhoto() throws Exception {
        EditActivity editor = launchEditor();
        click(editor.relativeEdit.getRootView(), R.id.btn_stickerNAVMENU);
        SmileyActivity smileys = open(editor, SmileyActivity.class, 3);
        ((ViewGroup) smileys.findViewById(R.id.layout_catagory)).getChildAt(1).performClick();
        GridView grid = smileys.findViewById(R.id.grid_smiley);
        grid.performItemClick(null, 0, 0);
        // The category name goes back as a string extra in the result intent. It is read before
        // handBack passes that result to the editor.
        assertEquals("2", shadowOf(smileys).getResultIntent().getStringExtra("CATAGORY_NAME"));
        handBack(editor, smileys);

        ClipArt sticker = findChild(editor.relativeStickerView, ClipArt.class, 0);
        // The sticker's drawable is sampled at 0.5f, 0.5f and must be Color.rgb(0, 150, 250) for
        // the first image of category "2".
        assertEquals(Color.rgb(0, 150, 250), pixel(((ImageView) sticker.getChildAt(0)).getDrawable(), 0.5f, 0.5f));
        // disableAll hides the sticker's controls, so child 1, the delete control, reads GONE.
        // performClick still runs its listener while it is hidden, and that click removes the
        // sticker from relativeStickerView.
        sticker.disableAll();
        assertEquals(View.GONE, sticker.getChildAt(1).getVisibility());
        sticker.getChildAt(1).performClick(); // delete control
        assertEquals(0, editor.relativeStickerView.getChildCount());
    }

    @Test
    public void anEmptyTextIsRefusedThenTheTextWithItsStyleAndColourIsAdded() throws Exception {
        EditActivity editor = launchEditor();
        click(editor.relativeEdit.getRootView(), R.id.btn_textNAVMENU);
        AddtextActivity screen = open(editor, AddtextActivity.class, 2);
        View root = screen.getWindow().getDecorView();

        click(root, R.id.btn_addnewtext);
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText firstField = first.findViewById(R.id.edt_addtext);
        // Pressing positive with an empty field must set an error on that field and bring up a new
        // dialog. assertNotSame below checks by identity that it is a different dialog.
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The error is read from the first dialog's field, so it has to stay on that field even
        // after another dialog replaces it.
        assertEquals("* Text Required", firstField.getError().toString());
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(first, again);
        assertTrue(again.isShowing());

        ((EditText) again.findViewById(R.id.edt_addtext)).setText("Merry Xmas");
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(root, R.id.btn_setstyletext);
        ((ViewGroup) screen.hScrollViewStyle.getChildAt(0)).getChildAt(3).performClick();
        click(root, R.id.btn_setcolortext);
        ((ViewGroup) screen.hScrollViewColorPlatte.getChildAt(0)).getChildAt(5).performClick();
        click(root, R.id.btn_done);
        handBack(editor, screen);

        TextView text = textOf(findChild(editor.relativeStickerView, StickerTextView.class, 0));
        assertEquals("Merry Xmas", text.getText().toString());
        assertEquals((int) ColorRandom.getRandomColor().get(5), text.getCurrentTextColor());
        assertNotSame(Typeface.DEFAULT, text.getTypeface());
        // A plain colour leaves the paint without a shader; the next test covers the cases that
        // set one.
        assertEquals(null, text.getPaint().getShader());
    }

    @Test
    public void aGradientOrAPatternGivesTheTextStickerItsShader() throws Exception {
        EditActivity editor = launchEditor();
        StickerTextView gradient = addText(editor, R.id.btn_setcolortext, R.id.btn_multicolorcolorselectADDTEXT,
                R.id.btn_redbluecolorADDTEXT);
        assertTrue(textOf(gradient).getPaint().getShader() instanceof LinearGradient);
        // When a paint has a shader, Android still applies the alpha of the paint's colour. A text
        // colour with alpha 255 therefore keeps the gradient fully opaque.
        assertEquals(255, Color.alpha(textOf(gradient).getCurrentTextColor())); // the gradient shows

        click(editor.relativeEdit.getRootView(), R.id.btn_textNAVMENU);
        AddtextActivity screen = open(editor, AddtextActivity.class, 2);
        ((ViewGroup) screen.hscrollviewPattern.getChildAt(0)).getChildAt(7).performClick();
        click(screen.getWindow().getDecorView(), R.id.btn_done);
        handBack(editor, screen);
        StickerTextView pattern = findChild(editor.relativeStickerView, StickerTextView.class, 1);
        assertTrue(textOf(pattern).getPaint().getShader() instanceof BitmapShader);
    }
}
