/*
 * Panel control that loads the item described by a PanelContract.
 */
package app.ui.view;

import app.ui.widget.marker.PanelControl;
import app.ui.widget.panel.PanelContract;

public interface ItemLoader extends PanelControl {
    void loadItem(PanelContract contract);
}
