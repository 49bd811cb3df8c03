/*
 * Callback that is handed a RectF rectangle, with no other arguments.
 */
package com.minotia.ui.lib.gesture;

import android.graphics.RectF;

public interface RectListener {
    void onRect(RectF rect);
}
