package layer.preset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.editor.filter.adjust.model.EffectRenderParams;
import app.gpu.editor.render.layer.Layer;
import effect.blend.BlendMode;

@RunWith(RobolectricTestRunner.class)
public class LayerFactoryTest {

    @Test
    public void backgroundLayerShowsItsPictureWithEveryEffectOff() {
        Layer layer = LayerFactory.Companion.createBackgroundLayer();
        EffectRenderParams params = layer.getMask().getOrigin();

        assertEquals(100, layer.getIndex());
        assertTrue(params.getPicture().isEnabled());
        assertEquals(0, params.getSize().getX());
        assertFalse(params.getBlur().isEnabled());
        assertFalse(params.getLut().isEnabled());
        assertFalse(params.getAdjust().getBrightness().isEnabled());
        assertFalse(params.getBlend().isEnabled());
        assertEquals(BlendMode.Normal, params.getBlend().getBlendMode());
        assertFalse(params.isOutput());
        // the mask half keeps its defaults
        assertFalse(layer.getMask().getMask().getPicture().isEnabled());
    }

    @Test
    public void defaultLayerHidesThePictureAndInvertedLayerIsForOutput() {
        Layer plain = LayerFactory.Companion.createDefaultLayer();
        assertEquals(-1, plain.getIndex());
        assertFalse(plain.getMask().getOrigin().getPicture().isEnabled());

        Layer inverted = LayerFactory.Companion.createInvertedLayer();
        assertTrue(inverted.getMask().getOrigin().isOutput());
        assertTrue(inverted.getMask().getOrigin().getPicture().isEnabled());
    }
}
