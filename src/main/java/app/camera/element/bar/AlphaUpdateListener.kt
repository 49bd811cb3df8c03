/*
 * Passes each frame's animated value to ViewScaleUtils.applyScale, so the animator drives the
 * view's scale.
 */
package app.camera.element.bar

import android.animation.ValueAnimator
import android.view.View

class AlphaUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The cast fails unless the animator produces Float values.
        ViewScaleUtils.applyScale(view, animator.animatedValue as Float)
    }
}
