package app.editor.filter.adjust;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.editor.filter.adjust.model.EffectRenderParams;
import app.editor.filter.adjust.model.Bounds;
import app.filter.shader.FilterManager;
import effect.blend.BlendMode;

@RunWith(RobolectricTestRunner.class)
public class MagnifierLayerTest {

    @Test
    public void theMagnifierDrawsTheTouchedCircleAtTheMagnifierPoint() {
        MagnifierLayer layer = new MagnifierLayer();
        FilterManager shaders = new FilterManager();
        shaders.getFilterMap().put("MultiplyBlend", 5);
        layer.getBlendNode().setShaderManager(shaders);
        layer.setWidth(400);
        layer.setHeight(400);
        EffectRenderParams params = layer.getComboData().getOrigin();
        // as LayerController.applyBrushPoints fills them: the outer circle at the magnifier point,
        // the inner one (half the size) at the touch point
        Bounds show = params.getErase().getShowRect();
        show.setEnabled(true);
        show.setLeft(100);
        show.setTop(100);
        show.setRight(-1);
        show.setBottom(-3);
        show.setWidth(40);
        show.setHeight(40);
        Bounds touch = params.getErase().getTouchRect();
        touch.setLeft(200);
        touch.setTop(100);
        touch.setWidth(20);
        touch.setHeight(20);
        params.getBlend().setBlendMode(BlendMode.Multiply);
        params.getBlend().setStrength(0.5f);

        layer.update(0f);

        assertTrue(layer.isEnabled());
        // view pixels 80..120 on a 400px target, y pointing down
        assertArrayEquals(new float[]{-0.6f, 0.6f, -0.4f, 0.6f, -0.6f, 0.4f, -0.4f, 0.4f},
                layer.getNetworkStatus().getPositionValues().toArray(), 1e-5f);
        assertArrayEquals(new float[]{0.475f, 0.725f, 0.525f, 0.725f, 0.475f, 0.775f, 0.525f, 0.775f},
                layer.getNetworkStatus().getVertices(), 1e-5f);
        assertArrayEquals(layer.getNetworkStatus().getPositionValues().toArray(),
                layer.getInputFilter().getPositionValues().toArray(), 0f);
        assertFalse(layer.getInputFilter().isUpDownFlip());
        assertFalse(layer.getInputFilter().isLeftRightFlip());
        assertEquals(5, layer.getBlendNode().getProgramHandle());
        assertEquals(0.5f, layer.getBlendNode().strength, 0f);
    }
}
