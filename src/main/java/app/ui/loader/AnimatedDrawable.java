/*
 * Base for the loader drawables: each subclass creates and starts animator with this drawable as
 * its update listener, so every frame calls invalidateSelf and redraws. cancelAnimation stops it.
 * Alpha and color filter requests are ignored.
 */
package app.ui.loader;

import android.animation.ValueAnimator;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public abstract class AnimatedDrawable extends Drawable implements ValueAnimator.AnimatorUpdateListener {

    public ValueAnimator animator;

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public boolean isProjected() {
        return true;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        invalidateSelf();
    }

    /**
     * 取消动画
     */
    public void cancelAnimation() {
        // A second call finds animator null and does nothing; the subclasses' draw methods also
        // skip drawing once it is null.
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator = null;
        }
    }
}
