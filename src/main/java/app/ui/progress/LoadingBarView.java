/*
 * Drives a progress bar through three animation phases: a slow rise from 0 to 80, a quick catch-up
 * for values above 80, and a repeating sweep of a separate indicator view once the slow rise ends.
 * Callers assign progressBar, indicatorView and finishRunnable, then pass values to
 * animateProgress; a value of 100 or more posts finishRunnable. Hiding the view through
 * setVisibility or setProgressBarVisible stops all animations. The animators are created on first
 * use and reused after that.
 */
package app.ui.progress;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.common.util.StringDecoder;

public class LoadingBarView extends FrameLayout {

    public ProgressBar progressBar;
    public View indicatorView;
    public ObjectAnimator slowAnimator;
    public ObjectAnimator shimmerAnimator;
    public ObjectAnimator fastAnimator;

    /**
     * Set when the slow animator starts and cleared only by its cancel callback or by
     * cancelAnimations; a natural finish leaves it true, so later non-forced startSlowProgress
     * calls do nothing.
     */
    public boolean slowRunning;
    /**
     * Keeps finishRunnable from being posted more than once while a finish is waiting.
     */
    public boolean finishPending;
    public Runnable finishRunnable;
    public boolean shown;

    protected LoadingBarView() {
        super(null);
    }

    public LoadingBarView(Context context) {
        super(context);
    }

    public LoadingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any value other than VISIBLE, whether INVISIBLE or GONE, ends the running animations.
        if (visibility == VISIBLE) {
            shown = true;
        } else {
            shown = false;
            cancelAnimations();
        }
    }

    public void setProgressBarVisible(boolean visible) {
        if (visible) {
            // The shown check skips redundant calls, and the hardware layer is kept only while the
            // bar is visible.
            if (!shown) {
                setVisibility(VISIBLE);
                setLayerType(LAYER_TYPE_HARDWARE, null);
            }
        } else if (shown) {
            setVisibility(GONE);
            setLayerType(LAYER_TYPE_NONE, null);
        }
    }

    public final void animateProgress(int progress) {
        animateProgress(progress, 200);
    }

    public final void animateProgress(int progress, int duration) {
        if (progressBar == null) return;
        // With the default 200 ms: 100 posts finishRunnable after 200 ms, 90 animates the bar to
        // 90 over 200 ms, and 50 cancels any pending finish and runs the slow 0 to 80 animation,
        // ignoring the value 50 itself.
        if (progress >= 100) {
            if (!finishPending) {
                finishPending = true;
                postDelayed(finishRunnable, 200);
            }
        } else if (progress > 80) {
            if (fastAnimator == null) {
                fastAnimator = ObjectAnimator.ofInt(progressBar, StringDecoder.decode("ERhWMh8EGUo="), progress);
                fastAnimator.setDuration(duration);
                fastAnimator.setInterpolator(new DecelerateInterpolator());
            } else {
                // Cancelling first lets the reused single-value animator restart from the bar's
                // current value toward the new target.
                fastAnimator.cancel();
                fastAnimator.setIntValues(progress);
            }
            fastAnimator.start();
        } else {
            if (finishPending) {
                removeCallbacks(finishRunnable);
                finishPending = false;
            }
            startSlowProgress(false);
        }
    }

    public final void cancelAnimations() {
        try {
            // Order matters: end() on the slow animator runs its end listener, which calls
            // startShimmer, so the shimmer is ended afterwards to stop that restart. end() also
            // jumps each animator to its final value, leaving the bar at 80 or at the last fast
            // target.
            if (slowAnimator != null) {
                slowAnimator.end();
                slowRunning = false;
            }
            if (fastAnimator != null) {
                fastAnimator.end();
            }
            if (shimmerAnimator != null) {
                shimmerAnimator.end();
                if (indicatorView != null) {
                    indicatorView.clearAnimation();
                }
            }
            clearAnimation();
        } catch (Exception e) {
        }
    }

    public void cancelPendingFinish() {
        finishPending = false;
        removeCallbacks(finishRunnable);
    }

    public final void startSlowProgress(boolean force) {
        if (progressBar == null) return;
        if (!force && slowRunning) return;

        if (slowAnimator == null) {
            slowAnimator = ObjectAnimator.ofInt(progressBar, StringDecoder.decode("ERhWMh8EGUo="), 0, 80);
            slowAnimator.setDuration(1000);
            slowAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            slowAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Reached through end() in cancelAnimations as well as when the one-second
                    // rise completes.
                    startShimmer();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    slowRunning = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }

        slowRunning = true;
        slowAnimator.start();
    }

    public final void startShimmer() {
        if (indicatorView == null) return;
        try {
            if (shimmerAnimator == null) {
                int w = getResources().getDisplayMetrics().widthPixels;
                // Sweeps the indicator from one fifth of the screen width to the full width in
                // pixels; a width of 1080 gives 216 to 1080, and w / 5 uses integer division.
                shimmerAnimator = ObjectAnimator.ofFloat(indicatorView, StringDecoder.decode("FRhYOx4NC008Ag8y"), w / 5, w);
                shimmerAnimator.setDuration(900);
                shimmerAnimator.setInterpolator(new AccelerateInterpolator());
                shimmerAnimator.setRepeatMode(ValueAnimator.RESTART);
                // 100 repeats mean 101 runs of 900 ms, about 91 s in all, after a 100 ms delay
                // before the first run.
                shimmerAnimator.setRepeatCount(100);
                shimmerAnimator.setStartDelay(100);
                shimmerAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (indicatorView != null) {
                            indicatorView.setVisibility(VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            } else {
                // On reuse the sweep restarts from its first value.
                shimmerAnimator.cancel();
            }
            shimmerAnimator.start();
        } catch (Exception e) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
