/*
 * A TextView that, when inflated from XML, applies a bundled asset font and underlines its whole
 * initial text.
 */
package crystal.photo.frame.winterxmas.MitUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import crystal.photo.frame.winterxmas.R;

public class UnderlineTextView extends TextView {

    public UnderlineTextView(Context context, AttributeSet attrs, int defStyle) {
        super( context, attrs, defStyle );
        init( attrs );
    }

    public UnderlineTextView(Context context) {
        super( context );
        init( null );
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        super( context, attrs );
        init( attrs );
    }

    /**
     * As in AdsTextFont, only constructors with attributes style the view; one built in code keeps
     * plain, unstyled text.
     */
    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes( attrs, R.styleable.MyTextView );
            Typeface myTypeface = Typeface.createFromAsset( getContext().getAssets(), "Typo Quik Bold_Demo.otf" );
            setTypeface( myTypeface );
            underlineText();
            a.recycle();
        }
    }

    private void underlineText() {
        // Underlines the text present at construction only; a later setText with a plain string
        // drops the span, so text set in code shows without underline.
        SpannableString content = new SpannableString( getText() );
        // The span covers 0 to length with no flags; for empty text it has zero width and nothing
        // shows.
        content.setSpan( new UnderlineSpan(), 0, content.length(), 0 );
        setText( content );
    }

}
