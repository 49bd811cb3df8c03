package app.ui.widget.animation;

import android.view.View;

/**
 * Shows and hides the editor's tool panels: a fade in when a panel opens, a slide down when it
 * closes, and a fade out when it is destroyed.
 */
public final class PanelAnimations {

    public static final long DURATION_MILLIS = 200L;

    private PanelAnimations() {
    }

    public static void fadeIn(View view) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.setTranslationY(0f);
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(DURATION_MILLIS).start();
    }

    /**
     * Fades the view out, then hides it.
     */
    public static void fadeOut(View view) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(DURATION_MILLIS).withEndAction(() -> view.setVisibility(View.GONE)).start();
    }

    /**
     * Slides the view down by its own height, puts it back in its place, then runs the action (when
     * there is one).
     */
    public static void animateDownOut(View view, Runnable endAction) {
        if (view == null) {
            if (endAction != null) {
                endAction.run();
            }
            return;
        }
        view.animate().cancel();
        view.animate().translationY(view.getHeight()).setDuration(DURATION_MILLIS).withEndAction(() -> {
            view.setTranslationY(0f);
            if (endAction != null) {
                endAction.run();
            }
        }).start();
    }

    /**
     * Stops any running animation of the view.
     */
    public static void release(View view) {
        if (view != null) {
            view.animate().cancel();
        }
    }
}
