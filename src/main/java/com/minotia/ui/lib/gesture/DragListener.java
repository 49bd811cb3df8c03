/*
 * Callback pair for a drag, reporting x and y deltas while dragging and at its end.
 */
package com.minotia.ui.lib.gesture;

public interface DragListener {

    void onDrag(float dx, float dy);

    void onDragEnd(float dx, float dy);
}
