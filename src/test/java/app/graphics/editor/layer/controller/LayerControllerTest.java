package app.graphics.editor.layer.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.common.util.editor.layer.item.BrushLayer;
import app.photo.edit.adjust.LayerConfig;
import app.photo.edit.adjust.LayerAction;
import app.photo.edit.adjust.LayerType;
import app.promo.ui.tab.model.PromoItem;
import norvenix.LayerGLView;
import norvenix.StickerView;

/** The controller between the sticker canvas and the GL layer view (no GL drawing). */
@RunWith(RobolectricTestRunner.class)
public class LayerControllerTest {

    @Test
    public void addedLayerIsSelectedAndSentToTheRendererAndItsRemovalToo() {
        Context context = RuntimeEnvironment.getApplication();
        StickerView canvas = new StickerView(context, null);
        LayerGLView glView = new LayerGLView(context, null);
        glView.initRenderer();
        new LayerController(glView, canvas);
        List<LayerConfig> queued = glView.renderer.pendingOps;

        BrushLayer layer = new BrushLayer(new PromoItem(), Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888));
        canvas.addLayer(layer);

        assertSame(layer, canvas.selectedSticker);
        assertTrue(canvas.getLayersList().contains(layer));
        assertEquals(1, queued.size());
        assertEquals(LayerAction.Add, queued.get(0).getAction());

        // the canvas reports the removal while the layer still has its index; the renderer removes it
        assertTrue(canvas.removeSticker(layer));
        LayerConfig removal = queued.get(queued.size() - 1);
        assertEquals(LayerAction.Remove, removal.getAction());
        assertEquals(0, removal.getIndex());
        assertNull(canvas.selectedSticker);
    }

    @Test
    public void backgroundMaskFitModeChangesTheBackgroundMask() {
        Context context = RuntimeEnvironment.getApplication();
        LayerGLView glView = new LayerGLView(context, null);
        glView.initRenderer();
        LayerController controller = new LayerController(glView, new StickerView(context, null));
        List<LayerConfig> queued = glView.renderer.pendingOps;

        controller.updateBackgroundMaskFitMode(null, 1);

        assertEquals(LayerType.Background, queued.get(queued.size() - 1).getNetwork());
    }
}
