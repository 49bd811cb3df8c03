package app.common.util.editor.anim;

import android.view.animation.Animation;

/**
 * An animation listener whose callbacks do nothing, so the editor views override only the one they
 * need (the end of a fade).
 */
public abstract class SimpleAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
