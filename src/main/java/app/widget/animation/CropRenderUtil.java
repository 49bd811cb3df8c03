/*
 * Plays resource-defined view animations with a fixed duration and a decelerating curve; every
 * named helper delegates to startAnimation. It skips null views and views whose Activity is
 * finishing, and runs an end action only after cleanup and only if the Activity is still alive;
 * cancelAnimation detaches the listener first.
 */
package app.widget.animation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import app.common.R;

public class CropRenderUtil {

    /**
     * The 300 ms duration is set in code and replaces any duration given in the resource.
     */
    public static void animateUpOut(View root, Runnable endAction) {
        startAnimation(root, 300, R.anim.cutedit_up_out, null, endAction);
    }

    public static void animateDownIn(View root) {
        startAnimation(root, 300, R.anim.cutedit_down_in, null, null);
    }

    public static void animateDownOut(View root, Runnable endAction) {
        startAnimation(root, 300, R.anim.cutedit_down_out, null, endAction);
    }

    public static void fadeIn(View root) {
        startAnimation(root, 200, R.anim.fscv_fade_in, null, null);
    }

    public static void fadeOut(View root) {
        startAnimation(root, 200, R.anim.fscv_fade_out, null, null);
    }

    /**
     * A null view counts as finishing; a view whose context is not itself an Activity, such as an
     * application context, is always reported as not finishing.
     */
    public static boolean isContextFinishing(View root) {
        if(root == null) {
            return true;
        }
        Context context = root.getContext();
        if(context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing();
        } else {
            return false;
        }
    }

    /**
     * Stops the animation running on the view, if any; its end action does not run.
     */
    public static void cancelAnimation(View root) {
        if(root == null) {
            return;
        }
        Animation animation = root.getAnimation();
        if(animation != null) {
            animation.setAnimationListener(null);
        }
        root.clearAnimation();
    }

    public static boolean isViewInvalid(View root) {
        return isContextFinishing(root);
    }

    public static void startAnimation(View root, int duration, int animResId, Runnable startAction, Runnable endAction) {
        if(isContextFinishing(root)) {
            return;
        }
        // Duration and interpolator are overwritten after loading, so the resource's own values
        // for these are not used.
        Animation animation = AnimationUtils.loadAnimation(root.getContext(), animResId);
        animation.setDuration(duration);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if(startAction != null)
                    startAction.run();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The listener is dropped and the view cleared before the end action runs, so that
                // action can start a new animation on the same view without it being cleared.
                animation.setAnimationListener(null);
                root.clearAnimation();
                // Checked again at the end because the Activity may have started finishing while
                // the animation ran.
                if(!isViewInvalid(root)) {
                    if(endAction != null)
                        endAction.run();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        root.startAnimation(animation);
    }
}
