package app.camera.touch;

import android.view.MotionEvent;

/**
 * A callback interface for dispatching touch events.
 */
public interface TouchDispatcher {
    /**
     * Process a touch event
     * @param event The MotionEvent to process
     * @return True if the event was handled, false otherwise
     */
    boolean dispatchTouchEvent(MotionEvent event);
}
