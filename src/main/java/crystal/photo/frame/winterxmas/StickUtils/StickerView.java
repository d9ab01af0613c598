/*
 * A FrameLayout that puts one main view under corner controls and handles its own drag, tap and
 * scale gestures. Dragging works in raw screen coordinates from positions saved on ACTION_DOWN. A
 * bottom-right handle scales from its own saved start, and a top-left control deletes the view
 * when it is removable. Subclasses call setMainView, setCentredSize and addControl from their
 * constructors.
 */
package crystal.photo.frame.winterxmas.StickUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/* A view over the editor that touch moves; its scale handle scales it and its delete control removes it.
 * A tap reaches its click listener and shows the control items (a border and the controls). */
public class StickerView extends FrameLayout {
    private final ArrayList<View> controlItems = new ArrayList<>();
    private final GradientDrawable border = new GradientDrawable();
    private final int touchSlop;
    /**
     * Gesture start state, shared by the drag and the scale handle; each gesture resets its own
     * fields on ACTION_DOWN.
     */
    private float downX, downY, startX, startY, startScale;
    private boolean moved;

    public StickerView(Context context) {
        this(context, true);
    }

    @SuppressLint("ClickableViewAccessibility")
    protected StickerView(Context context, boolean removable) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        border.setStroke(3, Color.WHITE);
        if (removable) {
            addControl(android.R.drawable.ic_menu_close_clear_cancel, Gravity.TOP | Gravity.START).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ViewGroup) getParent()).removeView(StickerView.this);
                }
            });
        }
        addControl(android.R.drawable.ic_menu_crop, Gravity.BOTTOM | Gravity.END).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startScale = getScaleX();
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    // Raw coordinates are used because the view itself scales. Growth is the
                    // diagonal drag divided by the unscaled width plus height, then doubled. For a
                    // 200x200 sticker at scale 1, dragging 100 px right and 100 px down gives grow
                    // 0.5 and scale 2. Dragging 150 px up and 150 px left gives a factor of -0.5,
                    // which is clamped to 0.2.
                    float grow = (event.getRawX() - downX + event.getRawY() - downY) / (getWidth() + getHeight());
                    float scale = Math.max(0.2f, startScale * (1 + 2 * grow));
                    setScaleX(scale);
                    setScaleY(scale);
                }
                // Consuming every event keeps a drag on the handle from reaching the sticker's own
                // onTouchEvent, so scaling never moves it.
                return true;
            }
        });
    }

    /* Sets the view that the sticker shows, under its controls. */
    protected void setMainView(View view) {
        // Index 0 keeps the main view under controls added before or after it, so the controls
        // draw on top.
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /* Gives the sticker this size, centred in the RelativeLayout that it is added to. */
    protected void setCentredSize(int width, int height) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(params);
    }

    protected int dp(int value) {
        // Truncates; for example, dp(28) at density 2.75 gives 77 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    protected ImageView addControl(int icon, int gravity) {
        ImageView control = new ImageView(getContext());
        control.setImageResource(icon);
        control.setBackgroundColor(0x88000000);
        addView(control, new LayoutParams(dp(28), dp(28), gravity));
        controlItems.add(control);
        return control;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getX();
                startY = getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                // Once either axis passes the touch slop, the gesture counts as a move until the
                // next ACTION_DOWN. Smaller jitter is ignored, so taps still count as clicks.
                moved |= Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop;
                if (moved) {
                    setX(startX + dx);
                    setY(startY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    performClick();
                }
                // The controls and border show after every release, whether the sticker was
                // dragged or not.
                setControlItemsVisible(true);
                break;
        }
        // Returning true claims the gesture, so MOVE and UP events keep arriving after DOWN.
        return true;
    }

    public void setControlItemsHidden() {
        setControlItemsVisible(false);
    }

    public void disableAll() {
        setControlItemsHidden();
    }

    protected void setControlItemsVisible(boolean visible) {
        // Until this first runs, the controls are visible but no border is drawn. The border is a
        // 3 px white stroke with no fill.
        setForeground(visible ? border : null);
        for (View control : controlItems) {
            control.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
