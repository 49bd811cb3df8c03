/*
 * Restarts an animator from its end callback, after the base handling, so any animator this
 * listener is attached to replays each time it finishes.
 */
package app.animation.loop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.internal.Intrinsics;
import app.common.util.StringDecoder;

public final class AnimatorRestartListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, StringDecoder.decode("AARQOAwVA1Y7"));
        super.onAnimationEnd(animator);
        animator.start();
    }
}
