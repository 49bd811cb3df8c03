/*
 * Snapshot of an editor layer for the overlay renderer, holding the layer index, its matrix, a
 * copy of its PromoItem source and, for bitmap stickers, the brush id and mode. fromLayer builds
 * one from any Layer, while fromCutout also snapshots the cutout's mask sticker as parent, finding
 * that mask's panel through the LayerManager.
 */
package app.view.ad.item.overlay.render;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import app.ui.widget.registry.PanelItem;
import app.ui.widget.panel.BasePanel;
import app.common.util.editor.layer.item.Layer;
import app.common.util.editor.layer.item.BitmapSticker;
import app.common.util.editor.layer.item.CutoutSticker;
import app.sticker.edit.LayerManager;
import app.promo.ui.tab.model.PromoItem;

public class RenderItem {
    public int index;
    public int operation;
    public int stickerId;
    public PromoItem source;
    public Matrix matrix;
    public PanelItem panelItem;
    public RenderItem parent;

    /**
     * Returns null for a null layer; stickerId and operation stay 0 unless the layer is a
     * BitmapSticker.
     */
    public static RenderItem fromLayer(Layer item, PanelItem panelItem) {
        if (item == null) {
            return null;
        }
        RenderItem result = new RenderItem();
        result.index = item.getIndex();
        if (item instanceof BitmapSticker) {
            result.stickerId = ((BitmapSticker) item).getBrushLayer().getId();
            result.operation = ((BitmapSticker) item).getMode();
        }
        result.panelItem = panelItem;
        // The matrix is wrapped in a new Matrix so later edits to the layer do not move this
        // snapshot.
        result.matrix = new Matrix(item.getMatrix());
        if (item.getItem() != null) {
            result.source = item.getItem().copy();
        }
        return result;
    }

    public static RenderItem fromCutout(CutoutSticker cutout, PanelItem panelItem, LayerManager layerManager) {
        if (cutout == null) {
            return null;
        }
        RenderItem result = new RenderItem();
        result.index = cutout.getIndex();
        BitmapSticker sticker = cutout.getMask();
        if (sticker != null) {
            // The parent snapshot is built only when the mask has a panel; otherwise parent stays
            // null.
            BasePanel panel = layerManager.getLayerPanel(sticker);
            if (panel != null) {
                result.parent = fromLayer(sticker, panel.getItem());
            }
        }
        result.panelItem = panelItem;
        result.operation = 0;
        result.matrix = new Matrix(cutout.getMatrix());
        if (cutout.getItem() != null) {
            result.source = cutout.getItem().copy();
        }
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public Bitmap getBitmap() {
        return source.getCoverBitmap();
    }

    public Bitmap getSourceBitmap() {
        return source.getIconBitmap();
    }

    /**
     * Duplicates every field except parent, which stays null; source must be non-null here because
     * it is copied directly.
     */
    public RenderItem copy() {
        RenderItem duplicate = new RenderItem();
        duplicate.matrix = new Matrix(matrix);
        duplicate.panelItem = panelItem;
        duplicate.source = source.copy();
        duplicate.operation = operation;
        duplicate.index = index;
        duplicate.stickerId = stickerId;
        return duplicate;
    }
}
