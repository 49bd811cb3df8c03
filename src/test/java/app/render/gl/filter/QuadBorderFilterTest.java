package app.render.gl.filter;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuadBorderFilterTest {

    @Test
    public void borderColourIsSplitIntoNormalisedChannels() {
        QuadBorderFilter border = new QuadBorderFilter();

        border.setColor(Color.argb(51, 255, 0, 102));

        assertEquals(0.2f, border.alphaUniform.getValue(), 1e-6f);
        assertEquals(1f, border.redUniform.getValue(), 1e-6f);
        assertEquals(0f, border.greenUniform.getValue(), 1e-6f);
        assertEquals(0.4f, border.blueUniform.getValue(), 1e-6f);
        // the shader program is looked up under the border's own name
        assertEquals("ColorBorder", border.getShaderName());
    }
}
