/*
 * A TextView that switches to a bundled font from the assets folder when it is inflated from
 * layout XML.
 */
package crystal.photo.frame.winterxmas.MitUtils.AdsGridServiceUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import crystal.photo.frame.winterxmas.R;

public class AdsTextFont extends AppCompatTextView {

    public AdsTextFont(Context context, AttributeSet attrs, int defStyle) {
        super( context, attrs, defStyle );
        init( attrs );
    }

    public AdsTextFont(Context context, AttributeSet attrs) {
        super( context, attrs );
        init( attrs );
    }

    public AdsTextFont(Context context) {
        super( context );
        init( null );
    }

    /**
     * Only constructors that receive attributes apply the font; the code-only constructor passes
     * null and keeps the default typeface.
     */
    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes( attrs, R.styleable.MyMainTextView );
            // The font is loaded from assets on every construction, and createFromAsset throws if
            // the file is absent, so a renamed asset fails at inflation.
            Typeface myTypeface = Typeface.createFromAsset( getContext().getAssets(), "Typo Quik Bold_Demo.otf" );
            setTypeface( myTypeface );
            // The TypedArray goes back to the framework pool here and must not be read afterwards.
            a.recycle();
        }
    }
}
