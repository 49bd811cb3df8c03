package app.view.ad.item.overlay.render;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.common.util.editor.layer.item.CutoutSticker;
import app.common.util.editor.layer.item.Layer;
import app.sticker.edit.LayerHistory;
import app.sticker.edit.LayerManager;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.registry.PanelItem;

/**
 * One step of the sticker editor's undo/redo history (LayerHistory): the kind of step and the
 * snapshot of the layer it concerns. Also makes the snapshot of the whole layer list that the
 * history keeps as its render list.
 */
public class EditRequestBuilder {
    /** kind of step: 1 a layer was added (LayerManager), 0 a layer was changed */
    public int type;
    public RenderItem item;

    /**
     * Snapshots each layer in order with the panel item it is listed under (null when it has no
     * panel); a cutout also takes its linked sticker.
     */
    public static List<RenderItem> create(LayerHistory history, Map<Layer, BasePanel> layerMap,
                                          List<Layer> layers, LayerManager layerManager) {
        List<RenderItem> items = new ArrayList<>();
        if (layers == null) {
            return items;
        }
        for (Layer layer : layers) {
            BasePanel panel = layerMap == null ? null : layerMap.get(layer);
            PanelItem panelItem = panel == null ? null : panel.getItem();
            RenderItem item = layer instanceof CutoutSticker
                    ? RenderItem.fromCutout((CutoutSticker) layer, panelItem, layerManager)
                    : RenderItem.fromLayer(layer, panelItem);
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * A step for one layer, listed under the given panel item; the caller pushes it on the history.
     */
    public static EditRequestBuilder create(LayerHistory history, Layer layer, PanelItem panelItem, int type) {
        EditRequestBuilder builder = new EditRequestBuilder();
        builder.type = type;
        builder.item = RenderItem.fromLayer(layer, panelItem);
        return builder;
    }
}
