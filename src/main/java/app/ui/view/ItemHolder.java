/*
 * Panel marker that takes a PanelContract through bindContract and declares nothing else.
 */
package app.ui.view;

import app.ui.widget.marker.PanelMarker;
import app.ui.widget.panel.PanelContract;

public interface ItemHolder extends PanelMarker {
    void bindContract(PanelContract contract);
}
