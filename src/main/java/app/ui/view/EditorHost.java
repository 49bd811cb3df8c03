package app.ui.view;

import app.editor.photo.image.model.edit.EditRendererBean;
import app.ui.widget.marker.PanelControl;
import app.ui.widget.registry.PanelItem;
import app.widget.registry.EffectParam;

public interface EditorHost extends PanelControl {
    void setEditRenderer(EditRendererBean bean);
    void setEffect(EffectParam effect_bean);
    void refresh();

    /**
     * Read counterpart of setEditRenderer, returning the same EditRendererBean type it accepts.
     */
    EditRendererBean getEditRendererBean();

    /** An adjust item was picked in a tool panel (CropToolPanel); the editor switches to it. */
    void onOperationSelected(PanelItem item);

    /** The tool panel's cancel button (R.id.an0) was pressed. */
    void onCancel();

    /** The tool panel's views are set up and its list is attached. */
    void onPanelReady();
}
