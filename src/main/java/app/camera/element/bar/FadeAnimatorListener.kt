package app.camera.element.bar

import android.animation.Animator
import android.view.View

/**
 * Restores the view once a fade finishes, then runs the optional callback.
 */
class FadeAnimatorListener(
    private val view: View,
    private val elementBar: ElementBar,
    private val callback: (() -> Unit)?,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        // No action needed on start
    }

    override fun onAnimationEnd(animator: Animator) {
        // With haptics disabled the view ends invisible even though its alpha is reset to full.
        view.visibility = if (!elementBar.isHapticEnabled()) View.INVISIBLE else View.VISIBLE
        ViewScaleUtils.applyScale(view, 1.0f)
        view.alpha = 1.0f
        // Runs after visibility and alpha are restored, so the callback sees the final state.
        callback?.invoke()
    }

    override fun onAnimationCancel(animator: Animator) {
        // No action needed on cancel
    }

    override fun onAnimationRepeat(animator: Animator) {
        // No action needed on repeat
    }
}
