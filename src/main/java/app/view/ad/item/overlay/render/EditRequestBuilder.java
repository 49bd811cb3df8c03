package app.view.ad.item.overlay.render;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.common.util.editor.layer.item.BitmapSticker;
import app.core.ui.page.record.helper.panel.AdjustEditStep;
import app.common.util.editor.layer.item.CutoutSticker;
import app.common.util.editor.layer.item.Layer;
import app.promo.ui.tab.model.PromoItem;
import app.sticker.edit.LayerHistory;
import app.sticker.edit.LayerManager;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.registry.PanelItem;
import norvenix.StickerEditor;

/**
 * One step of the sticker editor's undo/redo history (LayerHistory): the kind of step and the
 * snapshot of the layer it concerns. Also makes the snapshot of the whole layer list that the
 * history keeps as its render list.
 */
public class EditRequestBuilder {
    /** kind of step: 1 a layer was added (LayerManager), 0 a layer was changed */
    public int type;
    public RenderItem item;
    /** the background element a background step restores (BackgroundFilterApplier, StickerEffects) */
    public RenderSpec spec;
    /** the layers a whole-scene step restores */
    public List<RenderItem> items;
    /** an adjust step (type 101): the background state before and after it */
    public AdjustEditStep adjustStep;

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

    /**
     * An adjust step (type 101, CameraEditPage): from the history's current state to the given
     * background element, which becomes the current state.
     */
    public static EditRequestBuilder create(LayerHistory history, PromoItem element) {
        EditRequestBuilder builder = new EditRequestBuilder();
        builder.type = 101;
        builder.adjustStep = new AdjustEditStep();
        builder.adjustStep.before = history.renderSpec;
        builder.adjustStep.after = RenderSpec.create(element);
        history.renderSpec = builder.adjustStep.after;
        return builder;
    }

    /**
     * A step for the background element alone (a background filter or shape change); the element
     * is the copy the caller made for it.
     */
    public static EditRequestBuilder forPromo(LayerHistory history, PromoItem element) {
        EditRequestBuilder builder = new EditRequestBuilder();
        builder.spec = RenderSpec.create(element);
        return builder;
    }

    /**
     * A whole-scene step (panel 21100): the background element when there is a background, then
     * every layer and each cutout's mask with the panel item it is listed under, as
     * LayerManager.prepareTempData snapshots the scene.
     */
    public static EditRequestBuilder forBackground(LayerHistory history, boolean hasBackground,
                                                   StickerEditor editor, String tag,
                                                   Map<Layer, BasePanel> layerMap) {
        EditRequestBuilder builder = new EditRequestBuilder();
        builder.spec = hasBackground ? RenderSpec.create(editor.createBackgroundElement(tag)) : RenderSpec.empty();
        builder.items = new ArrayList<>();
        for (Layer layer : editor.getLayersList()) {
            addSnapshot(builder.items, layer, layerMap);
            if (layer instanceof CutoutSticker) {
                BitmapSticker mask = ((CutoutSticker) layer).getMask();
                if (mask != null) {
                    addSnapshot(builder.items, mask, layerMap);
                }
            }
        }
        return builder;
    }

    private static void addSnapshot(List<RenderItem> items, Layer layer, Map<Layer, BasePanel> layerMap) {
        BasePanel panel = layerMap == null ? null : layerMap.get(layer);
        RenderItem item = RenderItem.fromLayer(layer, panel == null ? null : panel.getItem());
        if (item != null) {
            items.add(item);
        }
    }
}
