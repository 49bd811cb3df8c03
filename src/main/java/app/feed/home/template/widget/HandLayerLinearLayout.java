package app.feed.home.template.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import app.imaging.bitmap.DensityUtils;

/**
 * Tap hint laid over the first card of the template feed: a pulsing dot in the card's middle
 * until the user taps a card, when the page cancels it and takes it out.
 */
public class HandLayerLinearLayout extends LinearLayout {
    private final View dot;

    public HandLayerLinearLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        dot = new View(context);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.argb(160, 255, 255, 255));
        dot.setBackground(shape);
        int size = DensityUtils.dp2px(context, 36);
        addView(dot, new LayoutParams(size, size));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ScaleAnimation pulse = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(600);
        pulse.setRepeatCount(Animation.INFINITE);
        pulse.setRepeatMode(Animation.REVERSE);
        dot.startAnimation(pulse);
    }

    /** Stops the pulse. */
    public void cancel() {
        dot.clearAnimation();
    }
}
