package app.photo.core.ui.cutout.data;

import android.graphics.Matrix;

import app.common.util.editor.layer.item.Layer;
import app.view.ad.item.overlay.render.RenderSpec;

/**
 * A snapshot of one canvas layer of the cutout editor (its place and opacity when taken), so that a
 * template session left without applying can put the layer back. The template's background record
 * keeps the background mask's record in path.
 */
public class LayerRecord {
    public Layer layer;
    public int id;
    public RenderSpec spec;
    public final Matrix matrix = new Matrix();
    public int alpha = 0xFF;
    /** On the background record: the record of the background mask (null: no mask). */
    public LayerRecord path;

    /** An empty background record. */
    public static LayerRecord create() {
        return new LayerRecord();
    }

    public static LayerRecord create(Layer layer, int id) {
        LayerRecord record = new LayerRecord();
        record.layer = layer;
        record.id = id;
        if (layer != null) {
            record.matrix.set(layer.getMatrix());
            record.alpha = layer.getAlpha();
        }
        return record;
    }

    public static LayerRecord create(Layer layer, RenderSpec spec) {
        LayerRecord record = create(layer, layer != null ? layer.getId() : 0);
        record.spec = spec;
        return record;
    }

    /** Puts the layer back where and as opaque as it was when recorded. */
    public void restore() {
        if (layer != null) {
            layer.getMatrix().set(matrix);
            layer.setAlpha(alpha);
        }
    }
}
