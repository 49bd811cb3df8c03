package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.common.util.editor.layer.item.BrushLayer;
import app.graphics.editor.layer.controller.LayerController;
import app.promo.ui.tab.model.PromoItem;
import editor.sticker.layer.Frame;

/** Members of the canvas that came from its StickerCanvasView piece: tap hit-test and stroke commit. */
@RunWith(RobolectricTestRunner.class)
public class StickerViewPiecesTest {

    private StickerView canvas() {
        Context context = RuntimeEnvironment.getApplication();
        StickerView canvas = new StickerView(context, null);
        LayerGLView glView = new LayerGLView(context, null);
        glView.initRenderer();
        new LayerController(glView, canvas);
        return canvas;
    }

    @Test
    public void tapPicksTheFocusedStickerFirstThenTheFirstShownInListOrder() {
        StickerView canvas = canvas();
        BrushLayer lower = new BrushLayer(new PromoItem(), Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888));
        BrushLayer upper = new BrushLayer(new PromoItem(), Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888));
        canvas.addLayer(lower);
        canvas.addLayer(upper);
        canvas.downX = 2;
        canvas.downY = 2;

        assertSame(upper, canvas.findSelectedSticker());
        canvas.selectedSticker = null;
        assertSame(lower, canvas.findSelectedSticker());
    }

    @Test
    public void committedStrokeReplacesTheUndoneOnes() {
        StickerView canvas = canvas();
        canvas.addLayer(new BrushLayer(new PromoItem(), Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888)));
        Frame first = new Frame(1, 1, new Matrix());
        Frame undone = new Frame(1, 1, new Matrix());
        Frame stroke = new Frame(1, 1, new Matrix());
        canvas.frames.addAll(Arrays.asList(first, undone));
        canvas.frameIndex = 0;
        canvas.currentFrame = stroke;

        canvas.commitEdit();

        assertEquals(Arrays.asList(first, stroke), canvas.frames);
        assertEquals(1, canvas.frameIndex);
        assertEquals(false, canvas.canRedo());
    }
}
