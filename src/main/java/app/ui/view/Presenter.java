package app.ui.view;

import app.editor.photo.image.model.edit.EditItemBase;
import app.filter2.FilterInfo;
import app.sticker.model.FilterItem;
import app.ui.widget.marker.PanelControl;
import app.ui.widget.panel.BasePanel;

public interface Presenter extends PanelControl {
    void onShow();

    void showPanel(int panelId, String newValue, BasePanel panel);
    void onRefresh();
    void onCancel();
    void setInfo(FilterInfo info);
    /**
     * PresenterHelper.canHandle supplies a default that returns true for any editItemBase.
     */
    boolean canHandle(EditItemBase editItemBase);

    void setStyle(int style);
    /**
     * PresenterHelper's default returns null, so callers should expect a null item.
     */
    FilterItem getFilterItem();

    /** A filter of the list was picked (the cutout tab's choice). */
    void onFilterSelected(FilterInfo info);

    /** The strength slider moved, 0..100. */
    void onIntensityChanged(int progress);

    /** The panel's confirm button. */
    void onApply();

    /** The strength slider is touched; a presenter with no preview to hold need not say so. */
    default void onTouchStart() {
    }

    /** The strength slider is let go. */
    default void onTouchStop() {
    }
}
