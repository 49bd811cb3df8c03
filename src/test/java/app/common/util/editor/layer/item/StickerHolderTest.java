package app.common.util.editor.layer.item;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.feed.holder.WatermarkUnlockType;
import app.feed.holder.DataType;
import app.feed.holder.WatermarkBean;
import app.promo.ui.tab.model.PromoItem;

@RunWith(RobolectricTestRunner.class)
public class StickerHolderTest {

    @Test
    public void watermarkSitsBottomRightAndKeepsAUserMoveOnRestyle() {
        PromoItem item = new PromoItem();
        StickerHolder holder = new StickerHolder(item, Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888));
        assertEquals(8, item.type);
        holder.setWatermark(new WatermarkBean(DataType.OFFICIAL, 0, 0, WatermarkUnlockType.NONE), false);
        RectF rect = new RectF(0, 0, 1000, 800);

        holder.updateWatermarkPosition(rect);
        float[] v = new float[9];
        holder.getMatrix().getValues(v);
        assertEquals(0.5f, v[Matrix.MSCALE_X], 1e-4f);
        assertEquals(800f, v[Matrix.MTRANS_X], 1e-3f);
        assertEquals(750f, v[Matrix.MTRANS_Y], 1e-3f);

        Matrix moved = new Matrix(holder.getMatrix());
        moved.postTranslate(-700, -650);
        holder.setTransform(moved);
        holder.setWatermark(new WatermarkBean(DataType.NAME, 0, 0, WatermarkUnlockType.NONE), true);
        holder.updateWatermarkPosition(rect);
        holder.getMatrix().getValues(v);
        assertEquals(1f, v[Matrix.MSCALE_X], 1e-4f);
        assertEquals(100f, v[Matrix.MTRANS_X], 1e-3f);
        assertEquals(100f, v[Matrix.MTRANS_Y], 1e-3f);
    }
}
