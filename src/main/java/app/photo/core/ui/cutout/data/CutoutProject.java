package app.photo.core.ui.cutout.data;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import app.sticker.model.EditLayer;
import app.view.ad.item.overlay.render.RenderSpec;
import material.model.StickerMaterial;

/**
 * The cutout project being edited: the templates used on it, its saved layer record and the render
 * spec of its cut. SavedTag is the template saved on the cut; SourceImage the picture it was cut from.
 */
public class CutoutProject {
    public final List<StickerMaterial> items = new ArrayList<>();
    public EditLayer layer = new EditLayer();
    public RenderSpec renderSpec = RenderSpec.empty();

    public List<StickerMaterial> getItems() {
        return items;
    }

    public EditLayer getLayer() {
        return layer;
    }

    public RenderSpec getRenderSpec() {
        return renderSpec;
    }

    public static class SavedTag {
        public StickerMaterial tag;
        public String path;
    }

    public static class SourceImage {
        public Bitmap bitmap;
        public Bitmap source;
        public String tag;
        public String path;

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Bitmap getSource() {
            return source;
        }
    }
}
