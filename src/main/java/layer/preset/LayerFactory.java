/*
 * Builds preset Layer objects, each starting from the same constructor call and then changing
 * parts of the mask's origin. The default and debug layers are built the same way and disable the
 * origin picture. The inverted layer leaves the picture as constructed and only sets the origin's
 * output flag. The background layer is named "background", given index 100, and has its origin
 * picture, size, blur, lut, lut3d, adjust and blend replaced by fresh settings, most of them
 * switched off or zero.
 */
package layer.preset;

import effect.blend.BlendMode;
import app.render.gl.geometry.gles.Quad;
import app.editor.filter.adjust.model.BitmapLayer;
import app.editor.filter.adjust.model.LayerSize;
import app.editor.filter.adjust.model.BlurSettings;
import app.editor.filter.adjust.model.BlurType;
import app.editor.filter.adjust.model.Companion;
import app.editor.filter.adjust.model.GaussianBlurSettings;
import app.editor.filter.adjust.model.Lut3dSettings;
import app.editor.filter.adjust.model.MotionBlurSettings;
import app.editor.filter.adjust.model.RectBlur;
import app.editor.filter.adjust.model.SpinBlurSettings;
import app.gpu.editor.render.layer.Layer;

public final class LayerFactory {
    public static final LayerFactory Companion = new LayerFactory();


    public final Layer createDefaultLayer() {
        Layer layer = new Layer(null, 0, null, 7, null);
        layer.getMask().getOrigin().getPicture().setEnabled(false);
        return layer;
    }

    public final Layer createInvertedLayer() {
        Layer layer = new Layer(null, 0, null, 7, null);
        // Unlike the default layer, the picture's enabled state is left untouched here.
        layer.getMask().getOrigin().setOutput(true);
        return layer;
    }

    public final Layer createBackgroundLayer() {
        Layer layer = new Layer(null, 0, null, 7, null);
        layer.setName("background");
        layer.setIndex(100);
        layer.getMask().getOrigin().getPicture().setEnabled(true);
        // Gives the origin a zero width and height.
        layer.getMask().getOrigin().setSize(new LayerSize(0, 0));
        layer.getMask().getOrigin().setPicture(new BitmapLayer(true, null, new Quad(null, null, null, null, 15, null), false, 8, null));
        layer.getMask().getOrigin().setBlur(new BlurSettings(false, BlurType.None, 0.0f, 0.0f, null, 0, 0, 0.0f, 0.0f, false, 1020, null));
        layer.getMask().getOrigin().setLut(new RectBlur(false, null, new Quad(null, null, null, null, 15, null), 0.0f));
        layer.getMask().getOrigin().setLut3d(new Lut3dSettings(false, null, 0.0f));
        layer.getMask().getOrigin().setAdjust(new Companion(new SpinBlurSettings(false, 0.0f), new MotionBlurSettings(false, 0.0f), new GaussianBlurSettings(false, 0.0f), null, null, null, null, null, 248, null));
        // The blend starts disabled in Normal mode with a zero value.
        layer.getMask().getOrigin().setBlend(new app.editor.filter.adjust.model.BlendSettings(false, BlendMode.Normal, 0.0f, 4, null));
        return layer;
    }

    /**
     * Produces the same state as createDefaultLayer.
     */
    public final Layer createDebugLayer() {
        Layer layer = new Layer(null, 0, null, 7, null);
        layer.getMask().getOrigin().getPicture().setEnabled(false);
        return layer;
    }
}
