/*
 * Callback for a fling, given both motion events and the velocity along each axis.
 */
package com.minotia.ui.lib.gesture;

import android.view.MotionEvent;

public interface OnFlingListener {
    boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY);
}
