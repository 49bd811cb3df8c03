/*
 * Panel control with a single completion signal.
 */
package app.rotate.listener;

import app.ui.widget.marker.PanelControl;

public interface SimpleCallback extends PanelControl {

    void onDone();
}
