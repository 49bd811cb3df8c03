/*
 * A ViewPager that lets a listener block horizontal swipes by screen region, reports quick taps,
 * and animates pages with a fade-and-shrink transform. On ACTION_DOWN the intercept path records
 * the touch position and the active pointer. On ACTION_MOVE it asks InterceptTouchListener which
 * directions are blocked at the recorded down position and declines to intercept motion in a
 * blocked direction. On ACTION_UP it fires SingleTapListener when the press lasted less than the
 * tap timeout. Both touch methods bail out on an empty pager and swallow framework exceptions.
 */
package norvenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;
import androidx.viewpager.widget.ViewPager;

public class InterceptViewPager extends ViewPager {

    /**
     * Static, so every instance shares the value written by the most recent init call.
     */
    public static int tapTimeout;

    public MotionEvent lastDownEvent = null;
    public SingleTapListener singleTapListener;
    public InterceptTouchListener interceptListener;
    public float downX;
    public float downRawX;
    public float downRawY;
    public int pointerId;

    public InterceptViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        tapTimeout = ViewConfiguration.getTapTimeout();

        setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Pages outside [0, 1) are reset to identity, because page views keep the
                // transform values set at earlier scroll positions.
                if (position < 0 || position >= 1) {
                    page.setTranslationX(0);
                    page.setAlpha(1);
                    page.setScaleX(1);
                    page.setScaleY(1);
                } else {
                    // Cancels the default slide so the incoming page stays in place while it fades
                    // and shrinks; for example, position 0.5 gives alpha 0.5 and scale 0.85.
                    page.setTranslationX(-position * page.getWidth());
                    page.setAlpha(Math.max(0, 1 - position));
                    float degree = Math.max(0, 1 - position * 0.3f);//缩放系数0.7f
                    page.setScaleX(degree);
                    page.setScaleY(degree);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getCurrentItem() == 0 && getChildCount() == 0) {
            return false;
        }

        if (getAdapter() == null || getAdapter().getCount() == 0) {
            return false;
        }

        // Checked against the raw coordinates stored from the last ACTION_DOWN, not against the
        // current event's position.
        EdgeBlock edge = interceptListener != null ? interceptListener.check(downRawX, downRawY) : EdgeBlock.NONE;

        boolean disableLeft = edge == EdgeBlock.BOTH || edge == EdgeBlock.LEFT;
        boolean disableRight = edge == EdgeBlock.BOTH || edge == EdgeBlock.RIGHT;

        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        // Clearing the pointer id at the end of a gesture turns off the direction check below
        // until the next ACTION_DOWN.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) this.pointerId = -1;
        if (action == MotionEvent.ACTION_DOWN) {
            // Keeps a copy of the event; its time is read again on ACTION_UP to detect a tap.
            lastDownEvent = MotionEvent.obtain(ev);
            downX = ev.getX();
            downRawX = ev.getRawX();
            downRawY = ev.getRawY();
            this.pointerId = MotionEventCompat.getPointerId(ev, 0);
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            final int pointerIndex = MotionEventCompat.getActionIndex(ev);
            final int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
            if (pointerId == this.pointerId) {
                // This was our active pointer going up. Choose a new
                // active pointer and adjust accordingly.
                final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                downX = MotionEventCompat.getX(ev, newPointerIndex);
                this.pointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
            }
        }
        if (action == MotionEvent.ACTION_MOVE) {
            if (disableLeft || disableRight) {
                // Any move while a direction is blocked drops the saved down event, so the
                // following ACTION_UP cannot count as a tap.
                lastDownEvent = null;
            }

            if ((disableLeft || disableRight) && pointerId != -1) {
                int pointerIndex = MotionEventCompat.findPointerIndex(ev, pointerId);
                float x = MotionEventCompat.getX(ev, pointerIndex);
                // downX is updated to the latest x on every check, so direction is judged move by
                // move; for example, with LEFT blocked, a move from x 100 to 120 is not
                // intercepted and the child keeps the touch.
                if (disableLeft && disableRight) {
                    downX = x;
                    return false;
                } else {
                    if (disableLeft && x > downX) {
                        downX = x;
                        return false;
                    } else if (disableRight && x < downX) {
                        downX = x;
                        return false;
                    }
                }
            }


        } else if (action == MotionEvent.ACTION_UP) {
            if (lastDownEvent != null && singleTapListener != null) {
                long duration = ev.getEventTime() - lastDownEvent.getEventTime();
                // The tap is reported in addition to passing ACTION_UP on to ViewPager, not
                // instead of it.
                if (duration < tapTimeout) {
                    singleTapListener.onSingleTap(ev);
                }
            }
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getCurrentItem() == 0 && getChildCount() == 0) {
            return false;
        }

        if (getAdapter() == null || getAdapter().getCount() == 0) {
            return false;
        }

        try {
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    public void setOnInterceptTouchListener(InterceptTouchListener listener) {
        this.interceptListener = listener;
    }

    public void setOnSingleTapListener(SingleTapListener l) {
        singleTapListener = l;
    }


    public interface SingleTapListener {
        void onSingleTap(MotionEvent e);
    }

    public enum EdgeBlock {
        NONE, LEFT, RIGHT, BOTH
    }

    public interface InterceptTouchListener {
        EdgeBlock check(float absoluteX, float absoluteY);
    }
}
