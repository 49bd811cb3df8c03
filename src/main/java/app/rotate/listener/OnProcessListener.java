package app.rotate.listener;

import app.filter.panel.TemplateItem;
import app.ui.widget.marker.PanelControl;

/**
 * Receives the chosen template or a cancel.
 */
public interface OnProcessListener extends PanelControl {

    void onTemplateSelected(TemplateItem item);

    void onCancel();

    /** The panel is up. */
    void onPanelShown();

    /** The user confirmed the chosen template. */
    void confirm();

}
