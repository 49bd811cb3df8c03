package norvenix;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The drag area of DragViewLayout: its content slides down by up to the max top drag (collapsed,
 * only the bottom strip left on screen) and back up (expanded). States: 0 expanded, 1 collapsed,
 * 2 while being dragged. Listeners hear each state change and every move as
 * (drag range, fraction of the range, current offset).
 */
public class DragLayout extends FrameLayout {

    public static final int STATE_EXPANDED = 0;
    public static final int STATE_COLLAPSED = 1;
    public static final int STATE_DRAGGING = 2;

    public interface OnStateChangeListener {
        void onStateChanged(int state);

        void onScrolled(int scrollYDelta, float scrollYPercent, int scrollYOffset);
    }

    public boolean dragEnable = true;
    public float maxTopDrag;
    public float offset;
    public int state = STATE_EXPANDED;
    public OnStateChangeListener onStateChangeListener;
    public ValueAnimator animator;

    public final int touchSlop;
    public float downY;
    public float lastY;
    public boolean dragging;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragEnable(boolean enable) {
        dragEnable = enable;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        onStateChangeListener = listener;
    }

    /** The distance the content can slide down; a collapsed content follows a new range. */
    public void setMaxTopDrag(float maxTopDrag) {
        this.maxTopDrag = Math.max(0f, maxTopDrag);
        if (state == STATE_COLLAPSED || offset > this.maxTopDrag) {
            moveTo(this.maxTopDrag);
        }
    }

    /** Slides the content down to collapsed after delay ms, taking duration ms (0: at once). */
    public void playInitAnimation(long delay, long duration) {
        animateTo(maxTopDrag, delay, duration);
    }

    /** Back to expanded at once. */
    public void resetPosition() {
        cancelAnimation();
        moveTo(0f);
        setState(STATE_EXPANDED);
    }

    /** A tap on the area above collapses an expanded content. */
    public void onTopViewClicked() {
        if (state == STATE_EXPANDED) {
            animateTo(maxTopDrag, 0, 300);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setTranslationY(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!dragEnable || maxTopDrag <= 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && canDrag(dy, ev.getX(), ev.getY())) {
                    dragging = true;
                    lastY = ev.getY();
                    cancelAnimation();
                    setState(STATE_DRAGGING);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragEnable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    cancelAnimation();
                    setState(STATE_DRAGGING);
                }
                if (dragging) {
                    moveTo(offset + ev.getY() - lastY);
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // settles at the nearer end
                    animateTo(offset > maxTopDrag / 2 ? maxTopDrag : 0f, 0, 200);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Collapsed content is dragged either way; expanded content only downwards and only when
     * nothing under the finger can scroll up first.
     */
    public boolean canDrag(float dy, float x, float y) {
        if (state != STATE_EXPANDED || offset > 0) {
            return true;
        }
        return dy > 0 && !canScrollUp(this, x, y);
    }

    public static boolean canScrollUp(View view, float x, float y) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x - child.getLeft() - child.getTranslationX();
                float cy = y - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0
                        && cx < child.getWidth() && cy < child.getHeight()
                        && canScrollUp(child, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void moveTo(float target) {
        offset = Math.max(0f, Math.min(maxTopDrag, target));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
        if (onStateChangeListener != null) {
            float percent = maxTopDrag > 0 ? offset / maxTopDrag : 0f;
            onStateChangeListener.onScrolled((int) maxTopDrag, percent, (int) offset);
        }
    }

    public void animateTo(final float target, long delay, long duration) {
        cancelAnimation();
        if (delay <= 0 && duration <= 0) {
            moveTo(target);
            setState(target > 0 ? STATE_COLLAPSED : STATE_EXPANDED);
            return;
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> moveTo((Float) animation.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            public boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!cancelled) {
                    setState(target > 0 ? STATE_COLLAPSED : STATE_EXPANDED);
                }
            }
        });
        animator.start();
    }

    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (onStateChangeListener != null) {
            onStateChangeListener.onStateChanged(newState);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }
}
