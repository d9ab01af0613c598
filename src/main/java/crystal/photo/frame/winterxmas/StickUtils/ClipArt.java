package crystal.photo.frame.winterxmas.StickUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/* A sticker image over the editor: touch moves it, its handle scales it, its delete control removes it. */
public class ClipArt extends StickerView {

    public ClipArt(Context context, Drawable drawable, SeekBar seekBar, LinearLayout layoutNav,
                   LinearLayout layoutOpacity, LinearLayout layoutShape, LinearLayout layoutFrame,
                   LinearLayout layoutEffect) {
        super(context);
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(drawable);
        setMainView(imageView);
        setCentredSize(dp(150), dp(150));
    }
}
