/*
 * Replays undo and redo steps on the sticker editor from RenderItem records. The boolean flag
 * picks the direction. In undoStep, true removes the item's layer, or for id 21500 only makes the
 * blurry layer visible, and false re-adds it; redoStep uses the reverse mapping. Re-adding
 * dispatches on the panel item id to a bitmap layer, a cutout layer or a sticker/mask layer, and
 * the restored item is cached in LayerHistory. init must run first, because every step uses the
 * editor, history and layer manager fields it sets.
 */
package app.sticker.edit;

import android.graphics.Bitmap;

import norvenix.StickerEditor;

import java.util.Map;

import app.ui.widget.panel.BasePanel;
import app.ui.widget.registry.PanelItem;
import editor.sticker.layer.StickerView;
import app.common.util.editor.layer.item.Layer;
import app.common.util.editor.layer.item.BitmapSticker;
import app.common.util.editor.layer.item.CutoutSticker;
import app.view.ad.item.overlay.render.RenderItem;
import app.ui.cutout.picker.CutoutTypePanel;

public class StickerStepRestorer {

    public StickerEditor editor;
    public LayerHistory history;
    public LayerManager layerManager;

    public void init(
            StickerEditor editView,
            LayerManager manager,
            LayerHistory history) {
        this.editor = editView;
        this.history = history;
        this.layerManager = manager;
    }

    /**
     * Nothing happens for a null item. On the add path a null bitmap also returns early, so
     * nothing is added or cached.
     */
    public void undoStep(RenderItem item, boolean flag, CutoutTypePanel picker, Map<String, PanelItem> map) {
        if (item == null) {
            return;
        }

        PanelItem material = item.panelItem;
        // For example, undoStep with id 21500 and flag true only calls setBlurryVisible(true); the
        // picker is not touched.
        if (flag) {
            if (material.id == 21500) {
                editor.setBlurryVisible(true);
            } else {
                removeItem(picker, material);
            }

        } else {
            Bitmap bitmap = item.getBitmap();
            if (bitmap == null) {
                return;
            }
            if (material.id == 21102) {
                addBitmapLayer(item, map);
            } else if (material.id == 21500) {
                addCutoutLayer(item, bitmap);
            } else {
                addStickerLayer(item, bitmap, true);
            }
            // Runs after every add branch; the sticker branch already caches inside
            // addStickerLayer, so such an item is cached twice.
            this.history.cacheLayer(item);
        }
    }

    public void removeStep(RenderItem item) {
        if (item == null) {
            return;
        }

        PanelItem material = item.panelItem;
        // Updates a layer that already exists instead of adding one; if no layer matches, nothing
        // is applied or cached.
        Layer layer = this.layerManager.findLayerForItem(material);
        if (layer != null) {
            this.layerManager.applyRenderItem(layer, item);
            editor.invalidateStickers();
            // Invalidates immediately and once more on a posted callback, after the current
            // message has been handled.
            editor.post(() -> {
                editor.invalidateStickers();
            });
            this.history.cacheLayer(item);
        }
    }

    public void redoStep(RenderItem item, boolean flag, CutoutTypePanel picker, Map<String, PanelItem> map) {
        if (item == null) {
            return;
        }

        PanelItem material = item.panelItem;
        if (flag) {
            Bitmap bitmap = item.getBitmap();
            if (bitmap == null) {
                return;
            }
            if (material.id == 21102) {
                addBitmapLayer(item, map);
            } else if (material.id == 21500) {
                addCutoutLayer(item, bitmap);
            } else {
                addStickerLayer(item, bitmap, true);
            }

            this.history.cacheLayer(item);
        } else {
            if (material.id == 21500) {
                editor.setBlurryVisible(true);
            } else {
                removeItem(picker, material);
            }
        }
    }

    public final void removeItem(CutoutTypePanel picker, PanelItem material) {
        Layer layer = layerManager.findLayerForItem(material);
        if (layer != null) {
            // The canvas drops it (the editor's removeLayer only hands a layer to the renderer again).
            editor.getStickerView().removeLayer(layer);
        }
        // The panel is looked up independently of the layer, so it is removed even when no layer
        // was found; the picker refreshes only after a panel is removed.
        BasePanel panel = layerManager.findLayerForData(material);
        if (panel != null) {
            layerManager.removePanel(panel);

            picker.refreshItems();
        }
    }

    public void addStickerLayer(RenderItem item, Bitmap bitmap, boolean refresh) {
        PanelItem material = item.panelItem;

        // stickerId 0 creates a new cutout sticker; a nonzero id attaches a mask to the existing
        // cutout with that id.
        if (item.stickerId == 0) {
            CutoutSticker cutoutSticker = new CutoutSticker(item.source, bitmap);
            layerManager.applyRenderItem(cutoutSticker, item);
            editor.getStickerView().addLayer(cutoutSticker);
            layerManager.placeLayerNow(cutoutSticker, material.id);
            editor.addLayer(cutoutSticker);

            // The parent item is added recursively with a null bitmap and goes through the same
            // stickerId check.
            RenderItem backgroundItem = item.parent;
            if (backgroundItem != null) {
                addStickerLayer(backgroundItem, null, refresh);
            }
        } else {
            Layer layer = layerManager.findLayerById(item.stickerId);
            // If the id matches no layer or a layer that is not a CutoutSticker, nothing is added,
            // but invalidation and caching below still run.
            if (layer instanceof CutoutSticker) {
                CutoutSticker cutoutSticker = (CutoutSticker) layer;
                BitmapSticker bitmapSticker = cutoutSticker.getOrCreateMask(item.getSourceBitmap());
                layerManager.applyRenderItem(bitmapSticker, item);
                layerManager.placeLayerNow(bitmapSticker, material.id);
                editor.addLayer(bitmapSticker);
            }
        }

        editor.invalidateStickers();
        this.history.cacheLayer(item);
    }

    public void addBitmapLayer(RenderItem item, Map<String, PanelItem> map) {
        StickerView stickerView = editor.getStickerView();

        // The sticker is built from the source bitmap, then given item.getBitmap() as its
        // displayed bitmap; without a source bitmap nothing is added.
        Bitmap bitmap = item.getSourceBitmap();
        if (bitmap == null) {
            return;
        }
        BitmapSticker layer = stickerView.createBitmapSticker(bitmap);
        layer.setTransform(item.matrix);

        layer.setBitmap(item.getBitmap());
        layer.setFlipped(item.source.flipped);

        // A materialId absent from the map yields null, which is then stored as the info's item.
        PanelItem bitmapItem = map.get(item.source.materialId);

        layer.setItem(item.source.copy());
        layer.updateColorFilter();
        layer.getInfo().setItem(bitmapItem);

        // Placed under the fixed id 21102, the same id that routes undo and redo here.
        layerManager.placeLayerNow(layer, 21102);
        editor.addLayer(layer);
    }

    public final void addCutoutLayer(RenderItem item, Bitmap bitmap) {
        CutoutSticker layer = new CutoutSticker(item.source.copy(), bitmap);
        // Cutouts restored this way get layer type 3. They go through insertLayer rather than
        // addLayer and receive an empty panel; a posted invalidation repaints them after this call
        // returns.
        layer.setLayerType(3);

        editor.insertLayer(layer);
        editor.getStickerView().update();
        layerManager.createEmptyLayerPanel(layer);
        editor.post(() -> {
            editor.invalidateStickers();
        });
    }

}
