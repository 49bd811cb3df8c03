package app.rotate.listener;

import app.filter.panel.TemplateItem;
import app.ui.widget.marker.PanelControl;

/**
 * Receives the chosen template or a cancel.
 */
public interface OnProcessListener extends PanelControl {

    void onTemplateSelected(TemplateItem item);

    void onCancel();

}
