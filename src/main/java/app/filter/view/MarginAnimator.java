/*
 * Runs a 300 ms combined animation on one view. One int animator grows the view's width and height
 * together while a second moves its bottom margin, and each frame writes layout params and
 * requests layout. The two static helpers are the per-frame appliers. Each reads the animator's
 * current int and uses the given fallback when that value is not an Integer. A listener on the set
 * makes sure the finishing callback fires only once.
 */
package app.filter.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarginAnimator {

    /**
     * Holds no state of its own; callers reach animate through this shared instance.
     */
    public static final MarginAnimator INSTANCE = new MarginAnimator();

    public static final void applyBottomMargin(int fallbackMargin, View view, ValueAnimator it) {
        Object animatedValue = it.getAnimatedValue();
        // A non-Integer animated value is treated as null, so the fallback margin is used instead.
        boolean isInteger = animatedValue instanceof Integer;
        Object value = animatedValue;
        if (!isInteger) {
            value = null;
        }
        Integer animatedMargin = (Integer) value;
        int bottomMargin = animatedMargin != null ? animatedMargin.intValue() : fallbackMargin;
        ViewGroup.LayoutParams layoutParams = view != null ? view.getLayoutParams() : null;
        // If the view has no MarginLayoutParams, or is null, a new WRAP_CONTENT MarginLayoutParams
        // is made. Setting it replaces the view's earlier width and height and leaves its other
        // margins at zero.
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams == null) {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        marginLayoutParams.bottomMargin = bottomMargin;
        // With a null view the margin is computed but never applied.
        if (view != null) {
            view.setLayoutParams(marginLayoutParams);
        }
        if (view != null) {
            view.requestLayout();
        }
    }

    public static final void applyWidth(int fallbackSize, View view, ValueAnimator it) {
        Object animatedValue = it.getAnimatedValue();
        Integer num = animatedValue instanceof Integer ? (Integer) animatedValue : null;
        int size = num != null ? num.intValue() : fallbackSize;
        // Width and height get the same value, so the view stays square. Params are changed in
        // place rather than through setLayoutParams, so requestLayout is what makes the change
        // take effect; null params are skipped but layout is still requested.
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = size;
            }
            ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
            if (layoutParams2 != null) {
                layoutParams2.height = size;
            }
            view.requestLayout();
        }
    }

    // Animates width and height from size to maxHeight together with the bottom margin,
    // then calls onFinished when the set ends or is cancelled.
    public final void animate(View adContainer2, final int size, int maxHeight, final int fromMargin, final int toMargin, final Function0<Unit> onFinished) {
        // Example: size 40 and maxHeight 120 take the view from 40x40 to 120x120 px over the set's
        // duration.
        ValueAnimator animatorOfInt = ValueAnimator.ofInt(size, maxHeight);
        animatorOfInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                MarginAnimator.applyWidth(maxHeight, adContainer2, valueAnimator);
            }
        });
        // The margin runs from fromMargin to toMargin in step with the size animator, for example
        // from 0 to 24 px.
        ValueAnimator animatorOfInt2 = ValueAnimator.ofInt(fromMargin, toMargin);
        animatorOfInt2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                MarginAnimator.applyBottomMargin(maxHeight, adContainer2, valueAnimator);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        // onFinished runs on cancel as well as on end; with a cancel it is called once, since
        // the end the set reports after it is skipped.
        animatorSet.addListener(new Animator.AnimatorListener() {
            private boolean finished;

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animation) {
                finished = true;
                Function0<Unit> callback = onFinished;
                if (callback != null) {
                    callback.invoke();
                }
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animation) {
                Function0<Unit> callback = onFinished;
                if (callback != null && !finished) {
                    callback.invoke();
                }
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animation) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animation) {
            }
        });
        animatorSet.playTogether(animatorOfInt, animatorOfInt2);
        // The set's duration overrides each child's, so both animators run the same 300 ms in
        // parallel.
        animatorSet.setDuration(300L);
        animatorSet.start();
    }
}
