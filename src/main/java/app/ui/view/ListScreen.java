/*
 * Screen contract over a Layer list: add, remove, select and reorder layers, save, touch and sync
 * hooks, a LayerManager and PromoItem getter, and show, hide, refresh.
 */
package app.ui.view;

import app.common.util.editor.layer.item.Layer;
import app.promo.ui.tab.model.PromoItem;
import app.sticker.edit.LayerManager;
import app.ui.widget.marker.PanelControl;
import java.util.List;

public interface ListScreen extends PanelControl {
    void onShow();
    @Override
    void onHide();

    void onAdd(Layer layer);
    void onRemove(Layer layer);
    List<Layer> getItems();
    void onSelect(Layer layer);
    void onReorder();

    void onSave();
    void onTouch();
    LayerManager getLayerManager();
    void onSync();

    PromoItem getPromo();

    void onRefresh();
}
