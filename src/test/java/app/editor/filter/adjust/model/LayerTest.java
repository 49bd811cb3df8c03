package app.editor.filter.adjust.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.render.gl.geometry.gles.Quad;
import effect.blend.BlendMode;

@RunWith(RobolectricTestRunner.class)
public class LayerTest {

    @Test
    public void defaultMaskGivesEnabledNormalLayerAtFullStrength() {
        BlendSettings blendSettings = new BlendSettings(false, null, 0.2f, 7, null);

        assertTrue(blendSettings.isEnabled());
        assertEquals(BlendMode.Normal, blendSettings.getBlendMode());
        assertEquals(1.0f, blendSettings.getStrength(), 0f);
    }

    @Test
    public void rectBlurLayerStartsHiddenWhateverItsEnabledFlag() {
        RectBlur blur = new RectBlur(true, null, new Quad(), 4f);

        assertTrue(blur.isEnabled());
        assertFalse(blur.isVisible());
        assertNull(blur.getBitmap());
        assertEquals(4f, blur.getRadius(), 0f);
    }

    @Test(expected = NullPointerException.class)
    public void bitmapLayerRefusesMissingQuad() {
        new BitmapLayer(true, null, null, true);
    }
}
