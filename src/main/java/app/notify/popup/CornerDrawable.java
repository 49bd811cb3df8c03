/*
 * Shows a notification's RemoteViews as a rounded card in its own overlay window, which can be
 * tapped to open the notification or dragged or flung away to dismiss it. PopupBase.show calls
 * createContentView, which inflates the RemoteViews into this view and wraps them in a
 * RoundedFrameLayout, then adds the window with the params from createLayoutParams. Touches reach
 * dragHelper through onInterceptTouchEvent and onTouchEvent. DragCallback moves and fades the card
 * and picks a settle target on release. computeScroll drives that settle frame by frame, and when
 * the helper goes idle away from the origin the popup is removed without an exit animation.
 */
package app.notify.popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.RemoteViews;

import androidx.customview.widget.ViewDragHelper;

import app.imaging.bitmap.DensityUtils;

import app.common.util.StringDecoder;

@SuppressLint("ViewConstructor")
public class CornerDrawable extends PopupBase implements DialogInterface.OnDismissListener {

    /**
     * Created in the constructor and shared by the touch handlers, computeScroll and
     * cancelDragging, so all of them act on the same drag.
     */
    public final ViewDragHelper dragHelper;
    public final RemoteViews views;
    public Context context;
    /**
     * Told when a drag starts and on any drag state change that finds the card back at (0, 0).
     */
    public DrawerStateChangeListener stateListener;
    public Notification notification;

    public interface DrawerStateChangeListener {
        void onStateChanged();
    }

    /**
     * Locks each drag to one axis, fades the card as it moves right, and on release decides
     * whether it settles back or slides off.
     */
    public class DragCallback extends ViewDragHelper.Callback {

        /**
         * A release counts as a fling when |xvel| + |yvel| reaches this value, which is 200dp
         * converted to pixels.
         */
        public final int minFlingVelocity;
        /**
         * Recomputed on every position change, so it reflects only where the card was when it was
         * released.
         */
        public boolean shouldDismiss;

        public Interpolator fadeInterpolator = new DecelerateInterpolator(2f);

        public DragCallback(Context context) {
            minFlingVelocity = DensityUtils.dpToPx(context, 200f);
        }

        // Set on the first move after capture; locks the drag to that axis
        public Boolean lockedHorizontal;

        // Horizontal delta of the move that has not picked an axis yet
        private int firstDx;


        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Any child and any pointer may start a drag.
            return true;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Once the first move locks the drag to the vertical axis, horizontal movement is
            // pinned to 0 for the rest of that drag; the vertical clamp decides the axis by
            // comparing the first move's deltas.
            if (lockedHorizontal == null) {
                // Until the vertical clamp picks an axis, the move passes through and its dx is
                // kept for that comparison.
                firstDx = dx;
                return left;
            }
            if (!lockedHorizontal) {
                return 0;
            }
            return left;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (lockedHorizontal == null) {
                // Example: a first move of dx=12, dy=5 locks the drag horizontally and pins top to
                // 0. A tie such as dx=5, dy=5 locks it vertically.
                lockedHorizontal = Math.abs(firstDx) > Math.abs(dy);
            }
            if (lockedHorizontal) {
                return 0;
            }
            return top;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // Non-zero ranges on both axes let the helper treat the card as draggable both ways
            // and scale its settle durations to the full view size.
            return getMeasuredWidth();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return getMeasuredHeight();
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            // Clearing the lock on every capture makes each new drag choose its axis again.
            lockedHorizontal = null;
            firstDx = 0;
            super.onViewCaptured(capturedChild, activePointerId);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            View view = getChildAt(0);
            if (view == null) return;
            final int top = view.getTop();
            final int left = view.getLeft();
            // The first child is the card from createContentView. The listener fires when dragging
            // begins, or on any state change while the card sits at the origin.
            if (state == ViewDragHelper.STATE_DRAGGING || (top == 0 && left == 0)) {
                if (stateListener != null) {
                    stateListener.onStateChanged();
                }
            }
            // Idle with the card moved vertically, or more than 200px sideways, means a settle
            // ended off-position. The popup is removed at once because the card has already slid
            // away.
            if (state == ViewDragHelper.STATE_IDLE && (top != 0 || Math.abs(left) > 200)) {
                dismissImmediately();
            }
            super.onViewDragStateChanged(state);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            View view = getChildAt(0);
            if (view == null) return;
            // Example: with left at half the width, DecelerateInterpolator(2) gives 1 - 0.5^4 =
            // 0.9375, so alpha is 0.0625. A negative left gives an input below zero and a value
            // above 1.
            view.setAlpha(1 - fadeInterpolator.getInterpolation((float) left / getMeasuredWidth()));
            // Example: with a width of 1000px, the card counts as far enough once |left| exceeds
            // 250.
            shouldDismiss = Math.abs(left) > getMeasuredWidth() / 4 || Math.abs(top) > getMeasuredHeight() / 4;
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            if (shouldDismiss || Math.abs(xvel) + Math.abs(yvel) >= minFlingVelocity) {
                if (yvel < 0) {
                    dragHelper.settleCapturedViewAt(releasedChild.getLeft(), -getMeasuredHeight());
                }
                // The horizontal direction follows the sign of xvel. A zero xvel sends the card
                // off to the left.
                if (xvel > 0) {
                    dragHelper.settleCapturedViewAt(getMeasuredWidth(), 0);
                } else {
                    dragHelper.settleCapturedViewAt(-getMeasuredWidth(), 0);
                }
            } else {
                // Below both thresholds the card returns to the origin, where the idle state
                // change notifies the listener and does not dismiss.
                dragHelper.settleCapturedViewAt(0, 0);
            }
            // Starts the redraw cycle in which computeScroll advances the settle.
            invalidate();
        }
    }

    public CornerDrawable(Context context, RemoteViews views, Notification notification) {
        super(context);
        this.context = context;
        this.views = views;
        this.notification = notification;
        // A sensitivity of 0.5 makes the helper's touch slop twice the default, so a drag needs a
        // longer move before it starts.
        dragHelper = ViewDragHelper.create(this, 0.5f, new DragCallback(context));
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling(true) moves the card one step. While it reports more steps, another
        // frame is requested. postInvalidateOnAnimation needs API 16 or later.
        if (dragHelper.continueSettling(true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch outside the popup dismisses it
        if (ev.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
            // ACTION_OUTSIDE is only delivered because createLayoutParams sets
            // FLAG_WATCH_OUTSIDE_TOUCH. dismiss plays the exit animation.
            dismiss();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Logs an error-level entry built from decoded strings each time the popup leaves its
        // window.
        Log.e(StringDecoder.decode("KQ9YMR40Gn85AgAebjwDBQVO"),
                StringDecoder.decode("DgR9MBkACVEwCScYVjg6CARdOhpJQxk2DA0GXDE="));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A dialog's dismissal removes this popup without an exit animation.
        dismissImmediately();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        // At up or cancel the helper drops its tracking and the event is not intercepted, so a tap
        // still reaches the card's click listener.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            dragHelper.cancel();
            return false;
        }
        // Other events are taken from the children once the helper detects a drag beyond its slop.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here so the helper can follow it.
        return true;
    }

    public void setStateDraggingListener(DrawerStateChangeListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public View createContentView() {
        View cv = inflateViews();
        // Null when views is null; PopupBase.show then adds no content view.
        if (cv == null) return null;
        View.OnClickListener clickListener;
        // A tap fires the notification's contentIntent and then dismisses with animation. An
        // exception from send is caught, so the dismiss still runs.
        final PendingIntent pendingIntent = notification.contentIntent;
        if (pendingIntent != null) {
            clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingIntent.send();
                    } catch (Exception e) {
                    }
                    dismiss();
                }
            };
        } else {
            clickListener = null;
        }
        RoundedFrameLayout frameLayout = new RoundedFrameLayout(context);
        frameLayout.addView(cv);
        if (clickListener != null) {
            frameLayout.setOnClickListener(clickListener);
        }
        return frameLayout;
    }

    @Override
    public void cancelDragging() {
        // Called by PopupBase before removing the window, so no settle keeps running on a detached
        // view.
        dragHelper.abort();
    }

    public final View inflateViews() {
        RemoteViews remoteViews = views;
        if (remoteViews != null) {
            // Inflates the layout with this view as the parent.
            return remoteViews.apply(context, this);
        }
        return null;
    }

    public void clearStateListener() {
        if (stateListener != null) {
            stateListener = null;
        }
    }

    @Override
    public AnimatorSet createExitAnimator() {
        // Fades to 0 and slides 500px right over 300ms, speeding up toward the end.
        ObjectAnimator o = ObjectAnimator.ofFloat(contentView, View.ALPHA, 1, 0);
        ObjectAnimator o2 = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_X, 0, 500);
        AnimatorSet set = new AnimatorSet();
        set.play(o).with(o2);
        set.setInterpolator(new AccelerateInterpolator());
        set.setDuration(300);
        return set;
    }

    @Override
    public AnimatorSet createEnterAnimator() {
        // Fades in from an offset of 40px up and 40px left, overshooting slightly past its place
        // over 400ms.
        ObjectAnimator o = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_Y, -40, 0);
        ObjectAnimator o3 = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_X, -40, 0);
        ObjectAnimator o2 = ObjectAnimator.ofFloat(contentView, View.ALPHA, 0, 1);
        AnimatorSet set = new AnimatorSet();
        set.play(o2).with(o).with(o3);
        set.setDuration(400);
        set.setInterpolator(new OvershootInterpolator());
        return set;
    }

    @Override
    public WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = super.createLayoutParams();
        // The base params fill the screen. Wrapping the height makes the window cover only the
        // card's height, while the width stays full.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Makes touches outside the window arrive as ACTION_OUTSIDE.
        params.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        // Lets touches outside the window go to the windows behind it instead of being consumed
        // here.
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // Keeps key input and focus with other windows.
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
        return params;
    }
}
