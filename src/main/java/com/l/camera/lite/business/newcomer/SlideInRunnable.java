/*
 * Runnable posted six seconds after the hint banner finishes sliding in. It animates the view held
 * in the shared ObjectRef back off-screen and hands removal to RemoveViewAnimatorListener.
 */
package com.l.camera.lite.business.newcomer;

import android.animation.ObjectAnimator;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.blankj.utilcode.util.ScreenUtils;

import kotlin.jvm.internal.Ref;

public final class SlideInRunnable implements Runnable {
    public final Ref.ObjectRef holder;
    public final ViewGroup container;

    @Override
    public final void run() {
        // Slides the view off-screen to the left, then removes it
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.holder.element, "translationX", new float[]{0.0F, -(float) ScreenUtils.getScreenWidth()});
        animator.setDuration(3000L);
        // AccelerateInterpolator makes the exit start slowly and speed up over the three seconds.
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addListener(new RemoveViewAnimatorListener(this.container, this.holder));
        animator.start();
    }

    public SlideInRunnable(Ref.ObjectRef holder, ViewGroup container) {
        this.holder = holder;
        this.container = container;
    }
}
