/*
 * Base class for a view shown as its own window through WindowManager rather than inside an
 * activity layout. show builds the content, adds the window and runs an optional enter animation.
 * dismiss and dismissImmediately remove the window, either after an optional exit animation or at
 * once, and then notify dismissListener. The showing flag gates both directions: show returns
 * early while it is set, and dismissInternal returns early while it is clear. Subclasses supply
 * the content view, the drag cancellation, and optional animators and window params.
 */
package app.notify.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.common.util.StringDecoder;

public abstract class PopupBase extends FrameLayout {
    public View contentView;
    /**
     * 是否正在显示
     */
    public boolean showing;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public DismissListener dismissListener;

    public interface DismissListener {
        void onDismiss();
    }

    public void setOnDismissListener(final DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public PopupBase(Context context) {
        super(context);
        // Looked up once here and used by both show and removeFromWindow.
        windowManager = (WindowManager) context.getSystemService(StringDecoder.decode("FgNXMQIW"));
    }

    public abstract View createContentView();

    public abstract void cancelDragging();

    public void dismiss() {
        dismissInternal(true);
    }

    public void dismissInternal(boolean exit) {
        if (!showing) return;
        // Cleared before any removal, so repeated dismiss calls during a running exit animation
        // return early.
        showing = false;
        if (exit) {
            exitAnimator = createExitAnimator();
        }
        // Without the exit flag, or when a subclass returns no animator, the window is removed
        // immediately.
        if (exitAnimator != null && exit) {
            exitAnimator.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            exitAnimator = null;
                            // Removal waits until the exit animation ends, so the animation stays
                            // visible while it runs.
                            removeFromWindow();
                        }

                    }
            );
            exitAnimator.start();
        } else {
            removeFromWindow();
        }
    }

    public void show() {
        if (showing) return;
        // Set before setup; if adding to the window throws, it is cleared again so a later show
        // call can retry.
        showing = true;
        try {
            contentView = createContentView();
            if (contentView != null)
                addView(contentView);
            layoutParams = createLayoutParams();
            // The animator and the listener only run once the window has been added. If this
            // throws, the catch below rolls back.
            windowManager.addView(PopupBase.this, layoutParams);
            enterAnimator = createEnterAnimator();
            if (enterAnimator != null) {
                enterAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        enterAnimator = null;
                    }
                });
                enterAnimator.start();
            }
        } catch (Exception ignored) {
            // Restores the not-showing state and detaches the content so a later show can build it
            // again.
            showing = false;
            if (contentView != null)
                removeView(contentView);
        }
    }

    public void dismissImmediately() {
        dismissInternal(false);
    }

    public AnimatorSet createExitAnimator() {
        return null;
    }

    public AnimatorSet createEnterAnimator() {
        return null;
    }

    public WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.windowAnimations = 0;
        // An overlay window drawn above other apps; the system only allows it with the overlay
        // permission.
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        return params;
    }


    private void removeFromWindow() {
        try {
            // Stops any drag first. If removeView throws, the exception is swallowed and
            // dismissListener is not called.
            cancelDragging();
            windowManager.removeView(PopupBase.this);
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Held so their end listeners can clear them. exitAnimator is also reused by dismissInternal
     * between creating and starting it.
     */
    public Animator enterAnimator;
    public Animator exitAnimator;

}
