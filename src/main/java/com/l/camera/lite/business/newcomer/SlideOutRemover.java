/*
 * Animator listener that takes the slid-out view out of its container once the slide finishes.
 * Only onAnimationEnd acts, while start, repeat and cancel just check their argument for null.
 */
package com.l.camera.lite.business.newcomer;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class SlideOutRemover implements Animator.AnimatorListener {
    public final ViewGroup val$container;
    public final Ref.ObjectRef val$viewHolder;

    public SlideOutRemover(ViewGroup container, Ref.ObjectRef viewHolder) {
        this.val$container = container;
        this.val$viewHolder = viewHolder;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // The view is read from the shared holder at end time. Android also calls onAnimationEnd
        // after onAnimationCancel, so a cancelled slide still removes the view.
        this.val$container.removeView((View) this.val$viewHolder.element);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

}
