/*
 * Applies a chosen filter to the target picked by backgroundItem's id and records the edit in a
 * LayerHistory. setup must run first: it stores the editor, overlay and layer manager and
 * snapshots whether the editor shows a background. applyBackground asks isChanged, which uses
 * sameFilter to compare the new filter with the one already on the target. If nothing would
 * change, it only clears the layer manager's temp data and fires the callback. Otherwise it writes
 * the filter onto the background, the cutout layers and their masks, or a single layer, pushes one
 * history entry, then clears temp data and fires the callback.
 */
package app.sticker.edit;

import norvenix.MessageOverlay;
import norvenix.StickerEditor;

import app.sticker.model.FilterItem;
import app.promo.ui.tab.model.PromoItem;
import app.view.ad.item.overlay.render.EditRequestBuilder;
import app.common.util.editor.layer.item.Layer;
import app.common.util.editor.layer.item.CutoutSticker;
import app.ui.widget.registry.PanelItem;

public class BackgroundFilterApplier {
    public PanelItem backgroundItem;
    public StickerEditor editView;
    public MessageOverlay messageOverlay;
    public LayerManager layerManager;
    public boolean hasBackground;

    public void setup(PanelItem backgroundItem, StickerEditor editView, MessageOverlay messageOverlay, LayerManager manager) {
        this.backgroundItem = backgroundItem;
        this.editView = editView;
        this.messageOverlay = messageOverlay;
        // A snapshot taken at setup; if the editor's background visibility changes later, nothing
        // here sees it until setup runs again.
        this.hasBackground = editView.isShowBackground();
        this.layerManager = manager;
    }

    /**
     * Returns false for a null filter and true for id 21100. For 21101 it compares against the
     * background element's filter, and for 21102 or ids from 21150 up against the layer's temp
     * item. The result is true unless that comparison finds them the same. Example: id 21101, both
     * type 0 with equal id but progress 40 vs 60, sameFilter is false, so this returns true. Any
     * other id, or a missing layer or temp item, also returns true.
     */
    public boolean isChanged(FilterItem filterItem, PanelItem panelItem) {
        if (filterItem == null) {
            return false;
        }
        boolean changed = false;
        if (panelItem.id == 21100) {
            return true;
        } else if (panelItem.id == 21101) {
            changed = sameFilter(filterItem, editView.getBackgroundLayerElement().filterItem);
        } else if (panelItem.id >= 21150 || panelItem.id == 21102) {
            Layer layer = layerManager.findLayerForItem(panelItem);
            PromoItem promoItem = layerManager.getTempItem(layer);
            if (promoItem != null && layer != null) {
                changed = sameFilter(filterItem, promoItem.filterItem);
            }
        }
        return !changed;
    }

    public void resetTemp() {
        layerManager.clearTempData();
    }

    public void applyBackground(LayerHistory history, String tag, FilterItem filterItem, boolean reuse, FinishCallback finishCallback) {
        // A null filter returns false here, so the branches below, which call filterItem.copy(),
        // are never reached with null.
        if (!isChanged(filterItem, backgroundItem)) {
            resetTemp();
            if (finishCallback != null) {
                finishCallback.onFinish();
            }
            return;
        }
        // 21100: background and every cutout layer, 21101: background, other types: the matching layer
        switch (backgroundItem.id) {
            case 21100:
                // Cutout layers are updated below even when no background is shown.
                if (hasBackground) {
                    editView.setBackgroundFilterData(filterItem);
                }
                for (Layer element : editView.getLayersList()) {
                    if (element instanceof CutoutSticker) {
                        element.getItem().filterItem = filterItem.copy();
                        Layer source = ((CutoutSticker) element).getMask();
                        if (source != null) {
                            source.getItem().filterItem = filterItem.copy();
                        }
                    }
                }
                // The 21100 entry is built from the whole layer map and is pushed whether or not a
                // background is shown.
                history.push(EditRequestBuilder.forBackground(history, hasBackground, editView, tag, layerManager.getLayerMap()));
                break;
            case 21101:
                // Without a shown background this branch changes nothing and pushes no history
                // entry.
                if (hasBackground) {
                    editView.setBackgroundFilterData(filterItem);
                    PromoItem promoItem = editView.createBackgroundElement(tag);
                    promoItem.reuse = reuse;
                    history.push(EditRequestBuilder.forPromo(history, promoItem));
                }
                break;
            default:
                Layer layer = layerManager.findLayerForItem(backgroundItem);
                // An item with no matching layer leaves the edit and history untouched.
                if (layer != null) {
                    layer.getItem().filterItem = filterItem;
                    history.push(EditRequestBuilder.create(history, layer, backgroundItem, 0));
                }
        }
        // Temp data is cleared and the callback fired on both the unchanged and the applied path.
        resetTemp();
        if (finishCallback != null) {
            finishCallback.onFinish();
        }
    }

    /**
     * A layer is removed from the editor only when it carries a filter; null or unfiltered layers
     * are left alone.
     */
    public void detachFilter(Layer element) {
        if (element == null) {
            return;
        }
        if (element.getItem().filterItem != null) {
            editView.removeLayer(element);
        }
    }

    public interface FinishCallback {
        void onFinish();
    }

    /**
     * A null first filter counts as the same. With a null second filter, the first counts as the
     * same only if its id is its type's default: 200070 for type 0, 1000 otherwise. Otherwise type
     * and id must match, and type 0 also needs equal progress. Example: a is type 1, id 1000, and
     * b is null, so this returns true.
     */
    public final boolean sameFilter(FilterItem a, FilterItem b) {
        if (a == null) {
            return true;
        }
        // without a second filter, only the default id of the type counts as the same
        if (b == null) {
            if (a.type == 0) {
                return a.id == 200070;
            } else {
                return a.id == 1000;
            }
        }

        if (a.type != b.type) {
            return false;
        }
        if (a.id != b.id) {
            return false;
        }
        if (a.type == 0) {
            return a.progress == b.progress;
        } else {
            return true;
        }
    }
}
