package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.common.util.editor.layer.item.BrushLayer;
import app.common.util.editor.layer.item.Layer;
import app.common.util.editor.layer.item.StickerHolder;
import app.graphics.editor.layer.controller.LayerController;
import app.photo.edit.adjust.LayerConfig;
import app.photo.edit.adjust.LayerAction;
import app.promo.ui.tab.model.PromoItem;

@RunWith(RobolectricTestRunner.class)
public class StickerCanvasViewTest {

    @Test
    public void sendBackwardWalksTheStickerDownBehindTheOthersAndTheRendererSwapsInStep() {
        Context context = RuntimeEnvironment.getApplication();
        StickerCanvasView canvas = new StickerCanvasView(context, null);
        LayerGLView glView = new LayerGLView(context, null);
        glView.initRenderer();
        canvas.glDataHelper = new LayerController(glView, new StickerView(context, null));
        List<LayerConfig> queued = glView.renderer.pendingOps;
        Bitmap bitmap = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        StickerHolder holder = new StickerHolder(new PromoItem(), bitmap);
        Layer a = new BrushLayer(new PromoItem(), bitmap);
        Layer b = new BrushLayer(new PromoItem(), bitmap);
        Layer c = new BrushLayer(new PromoItem(), bitmap);
        canvas.stickers.addAll(Arrays.asList(holder, a, b, c));
        queued.clear();

        canvas.sendBackward(c);

        // the holder below is not a sticker it goes behind: c stops at the first sticker's slot
        assertEquals(Arrays.asList(holder, c, a, b), canvas.stickers);
        assertEquals(2, queued.size());
        assertEquals(LayerAction.Switch, queued.get(0).getAction());
        assertEquals(3, queued.get(0).getIndex());
        assertEquals(1, queued.get(1).getId());

        canvas.sendBackward(holder);
        assertEquals(Arrays.asList(holder, c, a, b), canvas.stickers);
        assertEquals(2, queued.size());
    }

    @Test
    public void aTapWhereTwoStickersOverlapPicksTheTopOne() {
        Context context = RuntimeEnvironment.getApplication();
        StickerCanvasView canvas = new StickerCanvasView(context, null);
        Bitmap bitmap = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        Layer below = new BrushLayer(new PromoItem(), bitmap);
        Layer above = new BrushLayer(new PromoItem(), bitmap);
        canvas.stickers.addAll(Arrays.asList(below, above));
        canvas.downX = 2;
        canvas.downY = 2;

        assertSame(above, canvas.findSelectedSticker());
    }
}
