/*
 * Animator listener that ends the hint banner's life by detaching the view held in the shared
 * ObjectRef from its container once the slide-out animation ends.
 */
package com.l.camera.lite.business.newcomer;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Ref;

public final class RemoveViewAnimatorListener implements Animator.AnimatorListener {
    public final ViewGroup container;
    public final Ref.ObjectRef holder;

    public RemoveViewAnimatorListener(ViewGroup container, Ref.ObjectRef holder) {
        this.container = container;
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // This also runs after cancellation; removeView does nothing when the view is no longer a
        // child of the container.
        this.container.removeView((View) this.holder.element);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
