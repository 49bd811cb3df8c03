package app.filter.progress.listener;

import photo.editor.model.AdjustItem;
import app.ui.widget.marker.PanelControl;

public interface EditRendererCallback extends PanelControl {
    AdjustItem getEditRendererBean();

    void setEditRendererBean(AdjustItem editRendererBean);

    /**
     * Called when the user starts dragging the slider, before any value change is committed.
     */
    void onDragStart();

    /**
     * Called before the panel reads the bean, so the implementer can update it first.
     */
    void onRefresh();

}
