package app.editor.filter.adjust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiPassRenderNodeTest {

    @Test
    public void aDisabledNodeHandsItsInputTextureOnWithoutDrawing() {
        MultiPassRenderNode node = new MultiPassRenderNode();
        node.setEnabled(false);

        node.render(new int[]{7}, 100, 100);

        assertEquals(7, node.getOutputTexId());
        assertTrue(node.getRenderTargets().isEmpty());
    }
}
