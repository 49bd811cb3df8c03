/*
 * Declares the callbacks an adjustment panel exposes: reading and setting its AdjustItem,
 * attaching a PanelItem, and applying or cancelling.
 */
package app.panel.callback;

import photo.editor.model.AdjustItem;
import app.ui.widget.registry.PanelItem;
import app.ui.widget.marker.PanelControl;

public interface AdjustListener extends PanelControl {

    AdjustItem getEditRendererBean();

    void setPanelItem(PanelItem panelItem);

    void setEditRendererBean(AdjustItem item);

    void apply();

    void cancel();

}
