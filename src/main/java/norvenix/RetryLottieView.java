package norvenix;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;

import com.airbnb.lottie.LottieListener;

/**
 * Lottie view that reruns playAnimation after each animation end, delayed by interruptWaitTime ms.
 * Exceptions from three overridden calls are swallowed.
 */
public class RetryLottieView extends LottieAnimationView {

    public static final Boolean DEBUG = false;
    public Handler handler;

    /**
     * 动画结束后延时执行的任务
     */
    public Runnable retryRunnable = this::playAnimation;
    /**
     * 动画执行完成的状态监听
     */
    public Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            if (DEBUG) {
                Log.d("JsonAnimationView", "onAnimationEnd() ");
            }
            // The handler exists only after setInterruptWaitTime has been called. Before that,
            // animation end schedules nothing.
            if (handler != null) {
                // Removing first keeps at most one pending retry when ends occur in quick
                // succession.
                handler.removeCallbacks(retryRunnable);
                handler.postDelayed(retryRunnable, interruptWaitTime);
            }

        }
    };
    /**
     * Delay in ms. It stays 0 until set, which gives an immediate repost.
     */
    public int interruptWaitTime;

    public RetryLottieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RetryLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Called with true and the listener registered before the failure listener is set.
        enableMergePathsForKitKatAndAbove(true);
        addAnimatorListener(animatorListener);
        setFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable throwable) {
                if (DEBUG) {
                    Log.d("JsonAnimationView", "setFailureListener: Throwable = " + throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (DEBUG) {
            Log.d("JsonAnimationView", "onDetachedFromWindow() ");
        }
        // Callbacks are removed before the handler and runnable are nulled. Nulling first would
        // leave a queued runnable that could fire after detach.
        removeAllAnimatorListeners();
        animatorListener = null;
        if (handler != null) {
            handler.removeCallbacks(retryRunnable);
            handler = null;
        }
        retryRunnable = null;
        cancelAnimation();
    }

    /**
     * Creates the handler on first call only. The constructor takes no Looper, so call this on a
     * thread that has one, such as the main thread.
     */
    public void setInterruptWaitTime(int interruptWaitTime) {
        this.interruptWaitTime = interruptWaitTime;
        if (handler == null) {
            this.handler = new Handler();
        }
    }

    @Override
    public void playAnimation() {
        // Any exception from the superclass call is dropped, so a failed rerun does not propagate
        // out of the handler callback.
        try {
            super.playAnimation();
        } catch (Exception exception) {
        }
    }

    @Override
    public void pauseAnimation() {
        try {
            super.pauseAnimation();
        } catch (Exception exception) {
        }
    }

    @Override
    public void resumeAnimation() {
        try {
            super.resumeAnimation();
        } catch (Exception exception) {
        }
    }

    /** Starts the loading animation (the publish page's saving overlay). */
    public void startLoading() {
        playAnimation();
    }

    /** Stops the loading animation. */
    public void stopLoading() {
        cancelAnimation();
        if (handler != null && retryRunnable != null) {
            handler.removeCallbacks(retryRunnable);
        }
    }

    /** Whether the animation was put away: the view is hidden, so it is neither paused nor resumed. */
    public boolean isStopped() {
        return getVisibility() != VISIBLE;
    }

    public void pausePlay() {
        pauseAnimation();
    }

    public void resumePlay() {
        resumeAnimation();
    }

    /**
     * Stops the current animation and drops a pending rerun, before another composition is set.
     */
    public void reset() {
        if (handler != null && retryRunnable != null) {
            handler.removeCallbacks(retryRunnable);
        }
        cancelAnimation();
        setProgress(0f);
    }

    /**
     * Makes the next animation play over and over: each end schedules a rerun after
     * interruptWaitTime ms.
     */
    public void prepare() {
        setInterruptWaitTime(interruptWaitTime);
    }
}
