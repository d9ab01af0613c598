/*
 * Wraps a photo bitmap as a StickerView whose only extra control opens the opacity panel and
 * rebinds a shared SeekBar to this photo's transparency. It is built without the delete control,
 * so the user can move and scale it but not remove it.
 */
package crystal.photo.frame.winterxmas.ShapeUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import crystal.photo.frame.winterxmas.StickUtils.StickerView;

/* A masked photo in the editor: touch moves it, its handle scales it, its opacity control opens the opacity menu. */
public class ShapeView extends StickerView {
    private final ImageView imageView;

    public ShapeView(Context context, Bitmap bitmap, final SeekBar seekBar, final LinearLayout layoutOpacity,
                     final LinearLayout layoutNav, final LinearLayout layoutShape, final LinearLayout layoutFrame,
                     final LinearLayout layoutEffect) {
        super(context, false);
        imageView = new ImageView(context);
        // As a background, the bitmap stretches to the view's bounds. Because it is this view's
        // own BitmapDrawable, alpha changes affect only this view.
        imageView.setBackground(new BitmapDrawable(getResources(), bitmap));
        setMainView(imageView);

        // Width is 220dp and height keeps the bitmap's aspect ratio. Multiplying before dividing
        // keeps precision: a 1000x750 bitmap at density 2 gives 440x330 px.
        setCentredSize(dp(220), dp(220) * bitmap.getHeight() / bitmap.getWidth());

        addControl(android.R.drawable.ic_menu_view, Gravity.TOP | Gravity.START).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutNav.setVisibility(GONE);
                layoutShape.setVisibility(GONE);
                layoutFrame.setVisibility(GONE);
                layoutEffect.setVisibility(GONE);
                layoutOpacity.setVisibility(VISIBLE);
                // Replaces any earlier listener, so the seek bar controls whichever shape last had
                // this control tapped. Progress goes straight to Drawable.setAlpha, where 0 is
                // transparent and 255 is opaque.
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        imageView.getBackground().setAlpha(progress);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
            }
        });
    }

    public ImageView getImageView() {
        return imageView;
    }
}
