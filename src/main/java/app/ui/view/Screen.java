/*
 * Minimal panel control contract that adds only an onShow callback.
 */
package app.ui.view;

import app.ui.widget.marker.PanelControl;

public interface Screen extends PanelControl {
    void onShow();
}
