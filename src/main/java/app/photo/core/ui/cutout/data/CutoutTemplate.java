package app.photo.core.ui.cutout.data;

import java.util.ArrayList;
import java.util.List;

import app.common.util.editor.layer.item.Layer;
import material.model.StickerMaterial;

/**
 * The template state of the cutout editor: the template picked, a record of each canvas layer and
 * of the background (with its mask), and the last applied result.
 */
public class CutoutTemplate {
    public List<LayerRecord> items = new ArrayList<>();
    public LayerRecord layer = LayerRecord.create();
    public StickerMaterial selected;
    public CutoutResult result;

    public StickerMaterial getSelected() {
        return selected;
    }

    public void setSelected(StickerMaterial selected) {
        this.selected = selected;
    }

    public void addSticker(LayerRecord record) {
        items.add(record);
    }

    public void setResult(CutoutResult result) {
        this.result = result;
    }

    /** Records the canvas layers as they are now; the sticker manager keeps the same records. */
    public void restoreItems(List<Layer> layers, CutoutStickerManager stickers) {
        items.clear();
        for (Layer layer : layers) {
            items.add(LayerRecord.create(layer, layer.getId()));
        }
        stickers.getItems().clear();
        stickers.getItems().addAll(items);
    }
}
