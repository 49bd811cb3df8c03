/*
 * Callback for a scale gesture, giving the factor and the focus point it centres on.
 */
package com.minotia.ui.lib.gesture;

public interface OnScaleListener {

    void onScale(float scaleFactor, float focusX, float focusY);
}
