/*
 * Panel marker callback that is handed a PanelContract to attach.
 */
package app.ui.view;

import app.ui.widget.marker.PanelMarker;
import app.ui.widget.panel.PanelContract;

public interface LoaderCallback extends PanelMarker {
    void attach(PanelContract data);
}
