/*
 * Callback reporting that an ImageView moved, with the x and y values of the move.
 */
package com.minotia.ui.lib.gesture;

import android.widget.ImageView;

public interface OnImageMoveListener {
    void onImageMove(ImageView v, float x, float y);
}
