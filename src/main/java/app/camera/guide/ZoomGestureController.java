/*
 * Turns raw touch events into tap, swipe, scroll and pinch-zoom callbacks. The owner forwards each
 * event to onTouchEvent, which stores it in currentEvent, feeds a ScaleGestureDetector and drives
 * a small state machine of idle, scale, swiping and end. The detector calls back into the listener
 * methods here, which read currentEvent, so onTouchEvent must run before any detector callback.
 * Once a pinch ends, the state is STATE_END and later events are declined until the next
 * ACTION_DOWN resets it.
 */
package app.camera.guide;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

import com.normetra.cameraorpcts.R;

public class ZoomGestureController implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * One of the STATE_* values; reset to STATE_IDLE on every ACTION_DOWN.
     */
    public int gestureState;
    public Callback2 callback;
    public ScaleGestureDetector scaleDetector;
    /**
     * Anchor for tap timing, slop and direction; replaced by the current event each time a swipe
     * starts.
     */
    public MotionEvent downEvent;
    public MotionEvent prevEvent;

    public MotionEvent currentEvent;
    public int touchSlop;
    /**
     * Static, so every construction overwrites it for all instances.
     */
    public static int tapTimeout;


    public ZoomGestureController(Context context, Callback2 listener) {
        callback = listener;
        touchSlop = (int) context.getResources().getDimension(R.dimen.qy);
        tapTimeout = ViewConfiguration.getTapTimeout();
        scaleDetector = new ScaleGestureDetector(context,this);
        gestureState = STATE_IDLE;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        callback.onScale(SCALE_STATE_SCALING, detector);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Any scale start, whether from the detector or forced on pointer-down, moves into
        // STATE_SCALE.
        if (gestureState != STATE_SCALE){
            gestureState = STATE_SCALE;
        }
        // SCALE_STATE_BEGIN is reported only for non-move events, such as the forced call on
        // pointer-down.
        if(currentEvent.getActionMasked() != MotionEvent.ACTION_MOVE) {
            callback.onScale(SCALE_STATE_BEGIN, detector);
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // Same filter as onScaleBegin. SCALE_STATE_END is reported only on a pointer-up event,
        // never for a detector-driven end during a move.
        if(currentEvent.getActionMasked() != MotionEvent.ACTION_MOVE) {
            callback.onScale(SCALE_STATE_END, detector);
        }
    }

    /**
     * Returns false for events after a pinch ended and for an ACTION_UP that is not a tap;
     * otherwise the event counts as consumed.
     */
    public boolean onTouchEvent(MotionEvent event) {
        currentEvent = event;
        if (callback == null) {
            return true;
        }
        if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            callback.onDown();
        }
        // The callback sees each event first, after onDown for a down, and can claim it; a claimed
        // event bypasses the state machine and does not update prevEvent.
        if(callback.shouldInterceptTouch(event)) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            gestureState = STATE_IDLE;
            downEvent = MotionEvent.obtain(event);
            scaleDetector.onTouchEvent(event);
        } else if (gestureState == STATE_END) {
            return false;
        } else if (gestureState == STATE_SCALE) {
            // If the detector was not in progress before this pointer-up, it will not call
            // onScaleEnd itself, so it is called here to still report SCALE_STATE_END.
            boolean wasInProgress = scaleDetector.isInProgress();
            scaleDetector.onTouchEvent(event);
            if (!scaleDetector.isInProgress() && MotionEvent.ACTION_POINTER_UP == event.getActionMasked()){
                gestureState = STATE_END;
                if (!wasInProgress) {
                    onScaleEnd(scaleDetector);
                }
            }
            return true;
        } else if (null == downEvent) {
            return true;
        } else if (MotionEvent.ACTION_POINTER_DOWN == event.getActionMasked()) {
            // On the second finger, onScaleBegin is called directly, so BEGIN is reported at once
            // even before the detector starts scaling.
            scaleDetector.onTouchEvent(event);
            onScaleBegin(scaleDetector);
        } else if (gestureState == STATE_SCALE && !scaleDetector.isInProgress() && MotionEvent.ACTION_POINTER_UP == event.getActionMasked()) {
            scaleDetector.onTouchEvent(event);
            onScaleEnd(scaleDetector);
        } else if (MotionEvent.ACTION_UP == event.getActionMasked()) {
            // A tap needs the up within tapTimeout of the down while still idle; with a 100 ms
            // timeout, an up 80 ms after the down calls onTap with the down's coordinates.
            if (event.getEventTime()-downEvent.getEventTime() < tapTimeout && gestureState == STATE_IDLE) {
                callback.onTap((int) downEvent.getX(), (int) downEvent.getY());
                return true;
            } else {
                gestureState = STATE_IDLE;
                return false;
            }
        } else if (MotionEvent.ACTION_MOVE == event.getActionMasked()) {
            // Scroll deltas are measured from the previous event and reported on every move, both
            // before and after the slop is crossed.
            callback.onScrollBy(event.getX()-prevEvent.getX(), event.getY()-prevEvent.getY());
            // Crossing the slop on either axis starts a swipe and resets the anchor, so a long
            // drag can start several swipes.
            if (Math.abs(event.getX() - downEvent.getX()) > touchSlop || Math.abs(event.getY() - downEvent.getY()) > touchSlop) {
                int direction = computeDirection(event);
                callback.onSwipeStart(direction);
                downEvent = MotionEvent.obtain(event);
                gestureState = STATE_SWIPING;
            }
        }
        prevEvent = MotionEvent.obtain(event);
        return true;
    }

    /**
     * Direction comes from the axis with the larger displacement of downEvent minus event, with
     * ties going to the vertical axis; a finger moving from x 100 to 160 with little vertical
     * motion gives disX -60 and returns SWIPING_DIRECTION_LEFT.
     */
    public final int computeDirection(MotionEvent event) {
        float disX = downEvent.getX() - event.getX();
        float disY = downEvent.getY() - event.getY();
        if (Math.abs(disX) > Math.abs(disY)) {
            return disX < 0.0F ? SWIPING_DIRECTION_LEFT : SWIPING_DIRECTION_RIGHT;
        } else {
            return disY < 0.0F ? SWIPING_DIRECTION_UP : SWIPING_DIRECTION_DOWN;
        }
    }

    public static final int STATE_IDLE = 0;
    public static final int STATE_SCALE = 1;
    public static final int STATE_SWIPING = 2;
    public static final int STATE_END    = 3;

    public static final int SCALE_STATE_BEGIN = 0;
    public static final int SCALE_STATE_SCALING = 1;
    public static final int SCALE_STATE_END = 2;

    public static final int SWIPING_DIRECTION_LEFT = 1;
    public static final int SWIPING_DIRECTION_RIGHT = 0;
    public static final int SWIPING_DIRECTION_UP = 3;
    public static final int SWIPING_DIRECTION_DOWN = 2;


    public interface Callback2 {
        boolean shouldInterceptTouch(MotionEvent event);
        void onDown();
        void onTap(int x, int y);

        void onSwipeStart(int direction);
        void onScrollBy(float distanceX, float distanceY);
        // state is one of the SCALE_STATE_* values
        void onScale(int state, ScaleGestureDetector detector);
    }
}
