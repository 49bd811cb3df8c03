package app.gesture.overlay;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

/**
 * A guide overlay over an activity: it dims the screen except a hole around its target and shows
 * its guide layout on top. A tap in the hole closes it and calls the dismiss listener (the user
 * follows the guide); a tap elsewhere closes it only when it is cancelable.
 */
public class GuideView extends FrameLayout {

    /** Called once with the guide layout after it is inflated, to place and fill its views. */
    public interface LayoutCallback {
        void onLayout(View layout);
    }

    public interface DismissListener {
        void onDismiss(View view);
    }

    public final Activity activity;
    public final RectF target = new RectF();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public ShapeType shape = ShapeType.ROUNDED_RECTANGLE;
    public DismissListener dismissListener;
    public boolean cancelable;
    public boolean fullScreen;
    public boolean animated;
    /** A tap in the hole also reaches the view beneath it. */
    public boolean touchable;
    /** Hears a tap that closed the guide: "guide" in the hole, "close" outside it. */
    public GuideEventListener tracker;
    public int duration = 300;

    public GuideView(Activity activity) {
        super(activity);
        this.activity = activity;
        paint.setColor(Color.argb(0xB3, 0, 0, 0));
        setWillNotDraw(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        float radius = 8 * getResources().getDisplayMetrics().density;
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        path.addRoundRect(target, radius, radius, Path.Direction.CW);
        canvas.drawPath(path, paint);
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touchable guide closes on the down in its hole and passes the tap on to the view beneath.
        boolean passOn = touchable && target.contains(event.getX(), event.getY());
        if (event.getAction() == (passOn ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP)) {
            if (target.contains(event.getX(), event.getY())) {
                dismiss();
                if (dismissListener != null) {
                    dismissListener.onDismiss(this);
                }
                if (tracker != null) {
                    tracker.onEvent("guide");
                }
            } else if (cancelable) {
                dismiss();
                if (tracker != null) {
                    tracker.onEvent("close");
                }
            }
        }
        // The overlay takes every other touch, so nothing else under it is reached while it shows.
        return !passOn;
    }

    /** Adds the overlay over the whole window when full screen, else over the content view. */
    public void show() {
        if (getParent() != null) {
            return;
        }
        ViewGroup parent = fullScreen
                ? (ViewGroup) activity.getWindow().getDecorView()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        parent.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (animated) {
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(duration);
            startAnimation(fadeIn);
        }
    }

    /** Removes the overlay; the dismiss listener is not called. */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    public void hide() {
        dismiss();
    }

    public static class Builder {
        public final Activity activity;
        public int layoutId;
        public LayoutCallback layoutCallback;
        public ShapeType shape = ShapeType.ROUNDED_RECTANGLE;
        public final RectF target = new RectF();
        public DismissListener dismissListener;
        public boolean cancelable;
        public boolean fullScreen;
        public boolean animated;
        public boolean touchable;
        public GuideEventListener tracker;
        public int duration = 300;
        /** Made by create(): the guide layout inflated over the hole. */
        public GuideView view;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLayout(int layoutId, LayoutCallback callback) {
            this.layoutId = layoutId;
            this.layoutCallback = callback;
            return this;
        }

        public Builder setShape(ShapeType shape) {
            this.shape = shape;
            return this;
        }

        /** The hole: centre and size in window coordinates. */
        public Builder setTarget(int centerX, int centerY, int width, int height) {
            target.set(centerX - width / 2f, centerY - height / 2f, centerX + width / 2f, centerY + height / 2f);
            return this;
        }

        public Builder setOnDismiss(DismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder setCancelable() {
            this.cancelable = true;
            return this;
        }

        public Builder setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        public Builder setAnimated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder setTouchable(boolean touchable) {
            this.touchable = touchable;
            return this;
        }

        public Builder setTracker(GuideEventListener tracker) {
            this.tracker = tracker;
            return this;
        }

        /** Length of the fade-in in milliseconds. */
        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        /** Makes the view with its hole and guide layout; build() adds the settings made later. */
        public Builder create() {
            view = new GuideView(activity);
            view.shape = shape;
            view.target.set(target);
            view.dismissListener = dismissListener;
            if (layoutId != 0) {
                View layout = LayoutInflater.from(activity).inflate(layoutId, view, false);
                view.addView(layout);
                if (layoutCallback != null) {
                    layoutCallback.onLayout(layout);
                }
            }
            return this;
        }

        public GuideView build() {
            if (view == null) {
                create();
            }
            view.shape = shape;
            view.target.set(target);
            view.dismissListener = dismissListener;
            view.cancelable = cancelable;
            view.fullScreen = fullScreen;
            view.animated = animated;
            view.touchable = touchable;
            view.tracker = tracker;
            view.duration = duration;
            return view;
        }
    }
}
