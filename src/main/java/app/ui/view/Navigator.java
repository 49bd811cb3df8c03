/*
 * Panel control that sets alpha by index and draws a ClipArea with a value.
 */
package app.ui.view;

import app.stats.ClipArea;
import app.ui.widget.marker.PanelControl;

public interface Navigator extends PanelControl {
    void setAlpha(int index);
    void drawClip(int index, ClipArea clipArea, int value);
}
