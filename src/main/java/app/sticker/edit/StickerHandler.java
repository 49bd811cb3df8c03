/*
 * Holds the editor and layer manager set by bind, which must run first because the other methods
 * dereference them. The manager keeps per-layer temp snapshots. applyBlend writes blend params
 * onto live items, syncItem copies snapshot values back, and handleEffect compares snapshot with
 * live state to decide on an undo entry. In applyBlend and syncItem, ids 21100 and 21101 reach
 * every layer in the manager's map; other ids reach at most one layer.
 */
package app.sticker.edit;

import java.util.Set;

import norvenix.StickerEditor;

import app.ui.widget.registry.PanelItem;
import app.promo.ui.tab.model.PromoItem;
import app.common.util.editor.layer.item.Layer;
import app.common.util.editor.layer.item.CutoutSticker;
import app.blend.ui.dialog.BlendParams;
import app.view.ad.item.overlay.render.EditRequestBuilder;

public class StickerHandler {

    public LayerManager layerManager;
    public StickerEditor stickerView;

    public void handleEffect(LayerHistory layerHistory, PanelItem effect, BlendParams blend) {
        if (effect == null) return;
        // Other ids below 21150 only discard the snapshots.
        if (effect.id != 21102 && effect.id < 21150) {
            layerManager.clearTempData();
            return;
        }

        Layer lastLayer = layerManager.findLayerForItem(effect);
        // Without a layer or snapshot, this returns before the temp data is cleared.
        if (lastLayer == null) return;
        PromoItem curItem = lastLayer.getItem();
        PromoItem lastItem = layerManager.getTempItem(lastLayer);
        if (lastItem == null) return;

        boolean effectChanged;
        // With a snapshot blend, a missing or unequal current blend is a change. Without one, only
        // a blend off opacity 100 or index 0 is a change: opacity 80 at index 0 counts, 100 at
        // index 0 does not.
        if (lastItem.blendParams != null) {
            effectChanged = curItem == null || curItem.blendParams == null || !lastItem.blendParams.equals(curItem.blendParams);
        } else {
            effectChanged = blend != null && (blend.opacity != 100 || blend.blendIndex != 0);
        }

        if (effectChanged) {
            if (curItem != null) curItem.changed = true;
            layerHistory.push(EditRequestBuilder.create(layerHistory, lastLayer, effect, 0));
        }

        layerManager.clearTempData();
    }

    public void bind(StickerEditor stickerView, LayerManager layerManager) {
        this.stickerView = stickerView;
        this.stickerView.resetEditor();
        this.layerManager = layerManager;
    }

    public void applyBlend(BlendParams blend, PanelItem effect) {
        if (effect.id == 21100 || effect.id == 21101) {
            Set<Layer> allLayer = layerManager.getLayerMap().keySet();
            for (Layer lastLayer : allLayer) {
                applyBlendTo(lastLayer, blend);
            }
        } else {
            // Other ids give the blend only to the handling layer; a null one is skipped.
            Layer handigLayer = stickerView.getHandingLayer();
            applyBlendTo(handigLayer, blend);
        }

        stickerView.refreshLayers();
        stickerView.applyBlend(blend, effect);
    }

    public void syncItem(PanelItem effect, boolean fromUser) {
        if (effect == null) return;

        if (effect.id == 21100 || effect.id == 21101) {
            //sync opacity or blend to sticker layers
            Set<Layer> allLayer = layerManager.getLayerMap().keySet();
            for (Layer lastLayer : allLayer) {
                PromoItem lastItem = layerManager.getTempItem(lastLayer);
                if (lastItem == null || lastLayer == null) continue;
                // For these ids fromUser picks which field is restored: opacity when true,
                // blendParams otherwise.
                if (fromUser) {
                    lastLayer.getItem().opacity = lastItem.opacity;
                } else {
                    lastLayer.getItem().blendParams = lastItem.blendParams;
                }
            }
            stickerView.refreshLayers();
        } else if (effect.id == 21102 || effect.id >= 21150) {
            Layer lastLayer = layerManager.findLayerForItem(effect);
            PromoItem lastItem = layerManager.getTempItem(lastLayer);
            if (lastItem != null && lastLayer != null) {
                // Only user syncs restore a cutout's adjustment and reselect it.
                if (fromUser && lastLayer instanceof CutoutSticker) {
                    ((CutoutSticker) lastLayer).setAdjust(lastItem.adjustItem);
                    stickerView.getStickerView().selectLayer(lastLayer);
                }
                lastLayer.getItem().opacity = lastItem.opacity;
                lastLayer.getItem().blendParams = lastItem.blendParams;
                stickerView.refreshLayers();
            }
        }

        // Non-user syncs also pass operation code 2 to the layout.
        if (!fromUser) stickerView.getStickerLayout().applyLayerOperation(layerManager, effect, 2);
        layerManager.clearTempData();
    }

    public final void applyBlendTo(Layer layer, BlendParams blend) {
        if (layer == null) return;
        layer.getItem().blendParams = blend.copy();
    }
}
