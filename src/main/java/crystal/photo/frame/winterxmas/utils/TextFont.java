/*
 * Text view that switches to the FredokaOne-Regular asset font when it is inflated from layout XML
 * with attributes; the code-only constructor passes null and keeps the default typeface.
 */
package crystal.photo.frame.winterxmas.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import crystal.photo.frame.winterxmas.R;

public class TextFont extends AppCompatTextView {

    public TextFont(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public TextFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TextFont(Context context) {
        super(context);
        init(null);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // The styled attributes are obtained and then recycled without any value being read,
            // so the font is the same whatever the layout specifies.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MyMainTextView);

            // A new Typeface is loaded from assets for every instance.
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "FredokaOne-Regular.ttf");
            setTypeface(tf);

            a.recycle();
        }
    }
}
