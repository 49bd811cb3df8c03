package app.filter.progress.listener;

import photo.editor.model.AdjustItem;
import app.ui.widget.marker.PanelControl;

public interface EditRendererCallback extends PanelControl {
    AdjustItem getEditRendererBean();

    void setEditRendererBean(AdjustItem editRendererBean);

    /**
     * Called when the user lets go of the slider, after its value changes are committed: the
     * confirm.
     */
    void onDragStart();

    /**
     * Called before the panel reads the bean, so the implementer can update it first.
     */
    void onRefresh();

}
