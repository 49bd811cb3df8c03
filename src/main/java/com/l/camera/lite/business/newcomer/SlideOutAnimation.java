/*
 * Slides a view out to the left and then detaches it. run() animates the translationX of the view
 * held in viewHolder from 0 to minus the screen width over 3000 ms, speeding up as it goes.
 * SlideOutRemover then removes that view from container.
 */
package com.l.camera.lite.business.newcomer;

import android.animation.ObjectAnimator;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.blankj.utilcode.util.ScreenUtils;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class SlideOutAnimation implements Runnable {
    public final Ref.ObjectRef val$viewHolder;
    public final ViewGroup val$container;

    public SlideOutAnimation(Ref.ObjectRef viewHolder, ViewGroup container) {
        this.val$viewHolder = viewHolder;
        this.val$container = container;
    }

    @Override
    public final void run() {
        // The view is read from the holder when run() executes, not at construction. On a
        // 1080-px-wide screen the end value is -1080, one full width to the left.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.val$viewHolder.element, "translationX", new float[]{0.0F, -(float) ScreenUtils.getScreenWidth()});
        animator.setDuration(3000L);
        animator.setInterpolator(new AccelerateInterpolator());
        Intrinsics.checkNotNullExpressionValue(animator, "");
        animator.addListener(new SlideOutRemover(this.val$container, this.val$viewHolder));
        animator.start();
    }
}
