package app.imaging.bitmap;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Draws the eye to the VIP tip of the result views: the tip floats up and down until its view's
 * animation is cleared (the views clear it on release).
 */
public final class VipTipsAnimator {
    public static final VipTipsAnimator INSTANCE = new VipTipsAnimator();

    private VipTipsAnimator() {
    }

    /**
     * Shows the tip and starts the float; a missing view is skipped.
     */
    public final void start(View tipView) {
        if (tipView == null) {
            return;
        }
        tipView.setVisibility(View.VISIBLE);
        float lift = -DensityUtils.dp2px(tipView.getContext(), 4f);
        TranslateAnimation floating = new TranslateAnimation(0f, 0f, 0f, lift);
        floating.setDuration(600L);
        floating.setRepeatMode(Animation.REVERSE);
        floating.setRepeatCount(Animation.INFINITE);
        tipView.startAnimation(floating);
    }
}
