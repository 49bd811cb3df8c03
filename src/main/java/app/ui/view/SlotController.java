/*
 * Panel control that sets color, size and mode, clears or applies, and receives seek start,
 * progress and end events.
 */
package app.ui.view;

import app.ui.widget.marker.PanelControl;

public interface SlotController extends PanelControl {
    void setColor(int color);
    void setSize(int size);
    void clear();
    void apply();
    void setMode(int mode);
    void onProgress(int progress);
    void onSeekStart();
    void onSeekEnd();
}
