package app.common.util.editor.layer.item;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayerDrawTest {

    /** A drawable of a fixed size that remembers where it was drawn. */
    static class SizedDrawable extends Drawable {
        final int width;
        final int height;
        Rect drawnBounds;

        SizedDrawable(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public void draw(Canvas canvas) {
            drawnBounds = new Rect(getBounds());
        }

        @Override
        public int getIntrinsicWidth() {
            return width;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    /** A canvas that keeps the matrices concatenated onto it. */
    static class RecordingCanvas extends Canvas {
        final Matrix concatenated = new Matrix();

        @Override
        public void concat(Matrix matrix) {
            concatenated.postConcat(matrix);
            super.concat(matrix);
        }
    }

    @Test
    public void drawableLayerDrawsAtItsIntrinsicSizeUnderTheLayerMatrix() {
        SizedDrawable drawable = new SizedDrawable(40, 30);
        DrawableLayer layer = new DrawableLayer(drawable);
        Matrix moved = new Matrix();
        moved.setTranslate(15f, 25f);
        layer.setTransform(moved);

        RecordingCanvas canvas = new RecordingCanvas();
        layer.draw(canvas, 0);

        assertEquals(new Rect(0, 0, 40, 30), drawable.drawnBounds);
        float[] origin = {0f, 0f};
        canvas.concatenated.mapPoints(origin);
        assertEquals(15f, origin[0], 0.001f);
        assertEquals(25f, origin[1], 0.001f);
    }

    @Test
    public void historyOfARotatedLayerHoldsTheBoxAroundTheRotatedContent() {
        DrawableLayer layer = new DrawableLayer(new SizedDrawable(100, 50));
        Matrix turned = new Matrix();
        turned.setRotate(90f);
        turned.postTranslate(200f, 0f);
        layer.setTransform(turned);
        layer.setAlpha(128);

        HistoryItem history = new HistoryItem();
        history.record(layer);

        assertEquals(50f, history.bounds.width(), 0.001f);
        assertEquals(100f, history.bounds.height(), 0.001f);
        assertEquals(175f, history.getCenter().x, 0.001f);
        assertEquals(50f, history.getCenter().y, 0.001f);
        assertEquals(90f, history.getRotation(), 0.001f);
        assertEquals(1f, history.getScale(), 0.001f);
        assertEquals(128f, history.getAlpha(), 0.001f);
    }
}
