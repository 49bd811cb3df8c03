package app.ui.view;

import app.editor.photo.image.model.edit.EditRendererBean;
import app.ui.widget.marker.PanelControl;
import app.widget.registry.EffectParam;

public interface EditorHost extends PanelControl {
    void setEditRenderer(EditRendererBean bean);
    void setEffect(EffectParam effect_bean);
    void refresh();

    /**
     * Read counterpart of setEditRenderer, returning the same EditRendererBean type it accepts.
     */
    EditRendererBean getEditRendererBean();
}
