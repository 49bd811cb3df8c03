package app.render.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.gpu.editor.render.layer.Layer;
import app.photo.edit.adjust.LayerConfig;
import app.photo.edit.adjust.LayerAction;
import app.photo.edit.adjust.LayerType;
import app.photo.edit.adjust.NamedLayer;
import app.render.gl.geometry.gles.Quad;

/** The renderer's operation queue and what an edit does to its layers (no GL drawing). */
@RunWith(RobolectricTestRunner.class)
public class ExportRendererTest {

    private static LayerConfig op(LayerAction action, LayerType type, int index) {
        LayerConfig op = new LayerConfig();
        op.setLayerType(new Layer(null, 0, null, 7, null));
        op.setAction(action);
        op.setNetwork(type);
        op.setIndex(index);
        return op;
    }

    @Test
    public void backgroundEditTakesOnlyTheChangedValuesAndIsNeverBlended() {
        ExportRenderer renderer = new ExportRenderer();
        LayerConfig edit = op(LayerAction.Modify, LayerType.Background, -1);
        Layer config = edit.getLayerType();
        config.getMask().getOrigin().getPicture().setEnabled(false);
        config.getMask().getOrigin().getLut3d().setIntensity(0.4f);
        config.getMask().getOrigin().getBlend().setEnabled(true);
        edit.getImageEditHolder().getBefore().getPicture().setFlag(true);
        renderer.addOperation(edit);

        assertFalse(renderer.processOperations());

        NamedLayer background = renderer.getBackground();
        assertFalse(background.getFlags().getOrigin().getPicture().isEnabled());
        assertFalse(background.isEnabled());
        assertEquals(0f, background.getFlags().getOrigin().getLut3d().getIntensity(), 0f);
        assertFalse(background.getFlags().getOrigin().getBlend().isEnabled());
        // with its picture off the background fills the frame: the whole view, y downwards
        Quad view = background.getQuad().toView(100, 50);
        assertEquals(0f, view.getLeftTop().getY(), 0f);
        assertEquals(100f, view.getRightBottom().getX(), 0f);
        assertEquals(50f, view.getRightBottom().getY(), 0f);
    }

    @Test
    public void layersSwitchAnAddEndsTheRoundAndBadIndicesAreIgnored() {
        ExportRenderer renderer = new ExportRenderer();
        NamedLayer a = new NamedLayer("a", 1);
        NamedLayer b = new NamedLayer("b", 2);
        renderer.getLayers().add(a);
        renderer.getLayers().add(b);
        LayerConfig swap = op(LayerAction.Switch, LayerType.Common, 0);
        swap.setId(1);
        renderer.addOperation(swap);
        renderer.addOperation(op(LayerAction.Remove, LayerType.Common, 5));
        renderer.addOperation(op(LayerAction.Add, LayerType.Common, 0));
        renderer.addOperation(op(LayerAction.Remove, LayerType.Common, 0));

        assertTrue(renderer.processOperations());

        assertSame(b, renderer.getLayers().get(0));
        assertSame(a, renderer.getLayers().get(1));
        assertEquals(1, renderer.pendingOps.size());
        assertEquals(3, renderer.processedEdits.size());
    }

    @Test
    public void exportOfALayerNoLongerThereEndsWithoutRendering() {
        ExportRenderer renderer = new ExportRenderer();
        renderer.addOperation(op(LayerAction.ExportOneLayerWithoutWatermark, LayerType.Common, 2));
        renderer.processOperations();

        renderer.renderOneLayer(renderer.exportLayerIndex);

        assertFalse(renderer.exportOneLayer);
    }
}
