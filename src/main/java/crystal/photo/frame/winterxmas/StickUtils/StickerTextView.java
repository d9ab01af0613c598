/*
 * A StickerView whose content is a centred TextView at 40sp. Callers set its text, colour and
 * typeface, and may fill the glyphs with a tiled pattern bitmap or a vertical colour gradient;
 * both are set as the text paint's shader.
 */
package crystal.photo.frame.winterxmas.StickUtils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import crystal.photo.frame.winterxmas.utils.ColorRandom;
import crystal.photo.frame.winterxmas.utils.StaticData;

/* A text sticker: the text that AddtextActivity returns, in its colour, typeface, pattern or gradient. */
public class StickerTextView extends StickerView {
    /**
     * Fourteen gradients, indexed by pos in setColorCombinationShaderAddText; any pos outside 0 to
     * 13 throws ArrayIndexOutOfBoundsException. The array is built once, when the class loads.
     */
    private static final int[][] COLOR_COMBINATIONS = {
            ColorRandom.getRainbowColors(), ColorRandom.getYellowOrangeCombination(),
            ColorRandom.getRedBlueCombination(), ColorRandom.getOrangePinkCombination(),
            ColorRandom.getTealGreyCombination(), ColorRandom.getCyanBlueCombination(),
            ColorRandom.getYellowGreenCombination(), ColorRandom.getLightBlueGreenCombination(),
            ColorRandom.getDeepOrangeBlueGreyCombination(), ColorRandom.getDeepOrangePurpleCombination(),
            ColorRandom.getTealPinkCombination(), ColorRandom.getPurpleOrangeCombination(),
            ColorRandom.getTealLightBlueCombination(), ColorRandom.getCyanLightGreenCombination()};

    private final TextView textView;

    public StickerTextView(Context context, SeekBar seekBar, LinearLayout layoutOpacity, LinearLayout layoutNav,
                           LinearLayout layoutShape, LinearLayout layoutFrame, LinearLayout layoutEffect) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(40);
        textView.setLayerType(LAYER_TYPE_SOFTWARE, null);
        setMainView(textView);
    }

    public void settext(String text) {
        textView.setText(text);
    }

    /**
     * While a shader is set on the paint, the shader fills the glyphs instead of this colour.
     */
    public void settextcolor(int color) {
        textView.setTextColor(color);
    }

    public void settypeface(Typeface typeface) {
        textView.setTypeface(typeface);
    }

    /* The pattern at patternPos of StaticData.arr_pattern, repeated over the text. */
    public void setshader(int patternPos, boolean enabled) {
        // Passing false changes nothing and does not clear a shader set earlier. A new pattern
        // replaces any gradient, since both use the one paint shader. The bitmap is decoded on
        // each call and tiles from the view's origin.
        if (enabled) {
            textView.getPaint().setShader(new BitmapShader(
                    BitmapFactory.decodeResource(getResources(), StaticData.arr_pattern.get(patternPos).getImage()),
                    Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
    }

    /* The gradient of the ColorRandom combination at pos, as AddtextActivity previews it. */
    public void setColorCombinationShaderAddText(int pos, boolean enabled) {
        if (enabled) {
            // The gradient runs from y 0 to 150 px with its colours evenly spaced, and MIRROR
            // reflects it back and forth beyond that. Rotating it 180 degrees about the origin
            // reverses its direction. As with patterns, false leaves the current shader in place.
            Shader textShader = new LinearGradient(0, 0, 0, 150, COLOR_COMBINATIONS[pos], null, Shader.TileMode.MIRROR);
            Matrix matrix = new Matrix();
            matrix.setRotate(180);
            textShader.setLocalMatrix(matrix);
            textView.getPaint().setShader(textShader);
        }
    }
}
