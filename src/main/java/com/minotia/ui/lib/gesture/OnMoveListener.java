/*
 * Callback reporting a move of any View, with its x and y values.
 */
package com.minotia.ui.lib.gesture;

import android.view.View;

public interface OnMoveListener {
    void onMove(View v, float x, float y);
}
