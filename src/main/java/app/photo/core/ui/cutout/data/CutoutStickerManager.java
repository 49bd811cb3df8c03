package app.photo.core.ui.cutout.data;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import app.common.util.editor.layer.item.BitmapSticker;
import app.common.util.editor.layer.item.CutoutSticker;
import app.common.util.editor.layer.item.Layer;
import app.promo.ui.tab.model.PromoItem;
import app.sticker.model.EditLayer;
import app.view.ad.item.overlay.render.RenderSpec;
import norvenix.StickerEditor;

/**
 * The stickers of the cutout editor's template session: the layer records taken, the project layer
 * loaded, and the cut stickers made from a picture.
 */
public class CutoutStickerManager {
    public final List<LayerRecord> items = new ArrayList<>();
    public EditLayer layer;

    public List<LayerRecord> getItems() {
        return items;
    }

    public void loadLayer(EditLayer layer) {
        this.layer = layer;
    }

    /** A cut layer of the given type made from the picture, added to the editor; its sticker is returned. */
    public BitmapSticker createSticker(StickerEditor editor, int type, Bitmap bitmap) {
        CutoutSticker cutout = new CutoutSticker(new PromoItem(), bitmap);
        cutout.setLayerType(type);
        cutout.initLayer();
        editor.addLayer(cutout);
        return editor.getStickerLayout().createStickerLayer(cutout, bitmap);
    }

    /** The cut layer drawn for the spec's element, or null. */
    public Layer findLayer(RenderSpec spec) {
        if (spec == null || spec.element == null) {
            return null;
        }
        for (LayerRecord record : items) {
            if (record.layer instanceof CutoutSticker && record.layer.getItem() == spec.element) {
                return record.layer;
            }
        }
        return null;
    }
}
