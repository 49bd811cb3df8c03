/*
 * A RecyclerView that intercepts a touch only when the gesture runs along an axis its layout
 * manager can scroll. ACTION_DOWN records the start point, and each ACTION_MOVE compares the
 * distance moved on each axis from that point. When cancelOnIntercept is set, the parent class
 * receives an ACTION_UP copy in place of each ACTION_DOWN. Any exception thrown by the parent's
 * onInterceptTouchEvent is caught and treated as no intercept.
 */
package norvenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog3.ScrollListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * 按滑动方向决定是否拦截触摸事件的RecyclerView
 */
public final class ScrollInterceptRecyclerView extends RecyclerView {

    public ScrollInterceptRecyclerView(Context context2, AttributeSet attributeSet) {
        super(context2, attributeSet);
        Intrinsics.checkNotNullParameter(context2, "context");
        // Registers a ScrollListener built with this view.
        addOnScrollListener(new ScrollListener(this));
    }

    /**
     * Start point of the current gesture, set on ACTION_DOWN and compared against during
     * ACTION_MOVE.
     */
    public float downX;
    public float downY;
    // 为true时，按下事件改为抬起事件交给父类处理
    public boolean cancelOnIntercept;

    /**
     * Static setter for cancelOnIntercept on the given view.
     */
    public static final void setCancelOnIntercept(ScrollInterceptRecyclerView view, boolean z) {
        view.cancelOnIntercept = z;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        LayoutManager layoutManager = getLayoutManager();
        // With no layout manager there is no axis to test, so the parent decides alone.
        if (layoutManager == null) {
            try {
                return super.onInterceptTouchEvent(motionEvent);
            } catch (Exception unused) {
                return false;
            }
        } else {
            int actionMasked = motionEvent.getActionMasked();
            boolean canScroll = true;
            // Masked action 0 is ACTION_DOWN and 2 is ACTION_MOVE. Any other action keeps
            // canScroll true and goes straight to the parent.
            if (actionMasked != 0) {
                if (actionMasked == 2) {
                    // The larger movement picks the axis. A move from (0,0) to (10,30) tests
                    // vertical scrolling, and a tie tests horizontal.
                    canScroll = Math.abs(motionEvent.getY() - this.downY) > Math.abs(motionEvent.getX() - this.downX) ?
                            layoutManager.canScrollVertically() : layoutManager.canScrollHorizontally();
                }
            } else {
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
                boolean z = this.cancelOnIntercept;
                if (z) {
                    // A copy is changed to ACTION_UP (1), so the caller's event stays unchanged.
                    // The finally block recycles the copy after the parent returns or throws.
                    MotionEvent obtain = MotionEvent.obtain(motionEvent);
                    obtain.setAction(1);
                    try {
                        return super.onInterceptTouchEvent(obtain);
                    } catch (Exception unused2) {
                        return false;
                    } finally {
                        obtain.recycle();
                    }
                }
            }
            // A gesture along an axis the layout manager cannot scroll is never intercepted, which
            // leaves it to the child views.
            if (!canScroll) {
                return false;
            }
            try {
                return super.onInterceptTouchEvent(motionEvent);
            } catch (Exception unused3) {
                return false;
            }
        }
    }
}
