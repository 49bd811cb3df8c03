/*
 * Places a watermark bitmap at the bottom-right corner of a given rectangle, shrunk to a share of
 * that rectangle's width that depends on the watermark's data type. Three flags steer
 * `updateWatermarkPosition`: `initialized` marks that the first placement is done, `pending` asks
 * for re-placement after a user change, and `flipped` records that a transform differs from the
 * snapshot taken at first placement. `setWatermark` must run before `updateWatermarkPosition`,
 * which reads the watermark's type. `invalidate`, `resetInitialized` and `recycle` reset these
 * flags so the next update places the bitmap again.
 */
package app.common.util.editor.layer.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.feed.holder.WatermarkBean;
import app.feed.holder.DataType;
import app.feed.holder.FontUtils;
import app.promo.ui.tab.model.PromoItem;

public class StickerHolder extends Layer {

    public Bitmap bitmap;
    public Paint paint;
    /**
     * False until the first placement in `updateWatermarkPosition`.
     */
    public boolean initialized = false;
    public WatermarkBean watermark;
    /**
     * Set only by a user-driven `setWatermark`, and cleared by the next placement that runs after
     * initialization.
     */
    public boolean pending = false;
    public boolean flipped = false;
    /**
     * Snapshot of the matrix at first placement, against which `setTransform` compares.
     */
    public Matrix lastMatrix = new Matrix();

    public StickerHolder(PromoItem item, Bitmap bitmap) {
        this.item = item;
        if (item != null) {
            item.type = 8;
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        if (bitmap != null) this.bitmap = bitmap;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        // The old bitmap is recycled, so callers must stop using it after replacing it.
        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            this.bitmap.recycle();
        }
        this.bitmap = bitmap;
    }

    @Override
    public int getWidth() {
        if (bitmap == null) return 0;
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        if (bitmap == null) return 0;
        return bitmap.getHeight();
    }

    @Override
    public void recycle() {
        super.recycle();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
        flipped = false;
        initialized = false;
        pending = false;
    }

    @Override
    public void draw(@NonNull Canvas canvas, int previewHeight) {
        if (bitmap == null) return;
        canvas.save();
        Matrix matrix = getMatrix();
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.restore();
    }

    public void resetInitialized() {
        initialized = false;
    }

    @Nullable
    public WatermarkBean getWatermark() {
        return watermark;
    }

    @Override
    public int getType() {
        return 6;
    }

    public void setWatermark(WatermarkBean watermark, boolean userAction) {
        if (userAction) {
            pending = true;
        }
        this.watermark = watermark;
    }

    @Override
    public boolean isEmpty() {
        // Emptiness depends on whether the fonts are ready, not on whether a bitmap is set.
        return !FontUtils.INSTANCE.isReady();
    }

    public void invalidate() {
        // After a move, a pending re-placement is dropped so the user's position stays. Otherwise
        // the next update redoes the full first placement.
        if (flipped) {
            pending = false;
        } else {
            initialized = false;
        }
    }

    @Override
    public int getAlpha() {
        // Always returns the constant 229, whatever alpha was set.
        return 229;
    }

    @Override
    public Layer setTransform(@Nullable Matrix matrix) {
        // This compares with the first-placement snapshot, not the previous transform, so
        // `flipped` stays true until a transform equal to that snapshot arrives. A null matrix
        // counts as different.
        flipped = !matrixEquals(lastMatrix, matrix);
        super.setTransform(matrix);
        return this;
    }

    public final boolean matrixEquals(Matrix one, Matrix two) {
        return one.equals(two);
    }

    public void updateWatermarkPosition(@Nullable RectF rect) {
        if (rect == null || bitmap == null) return;
        // Example: a rectangle 1000 wide with the `NAME` type gives a maximum of 400. An 800×200
        // bitmap then scales by 0.5 to 400×100, so `dx` is `right` - 400 and `dy` is `bottom` -
        // 100.
        float widthFactor = 0.2f;
        if (watermark.getDataType() == DataType.NAME) {
            widthFactor = 0.4f;
        } else if (watermark.getDataType() == DataType.SOCIAL) {
            widthFactor = 0.5f;
        }
        float width = rect.width();
        float maxWidth = width * widthFactor;
        float bitmapWidth = (float) getWidth();
        float bitmapHeight = (float) getHeight();
        float scaleValue = 1;
        // The bitmap is only ever shrunk; one narrower than the maximum keeps a scale of 1.
        if (bitmapWidth > maxWidth) {
            scaleValue = maxWidth / bitmapWidth;
            bitmapHeight = bitmapHeight * maxWidth / bitmapWidth;
            bitmapWidth = maxWidth;
        }

        float dx = rect.right - bitmapWidth;
        float dy = rect.bottom - bitmapHeight;
        // The scale is applied first and then the translation, so the bitmap's bottom-right corner
        // lands on the rectangle's. The snapshot then lets `setTransform` detect later moves.
        if (!initialized) {
            //初始化确定位置
            getMatrix().reset();
            getMatrix().setScale(scaleValue, scaleValue);
            getMatrix().postTranslate(dx, dy);
            initialized = true;
            lastMatrix.set(getMatrix());
        } else if (pending) {
            pending = false;
            float[] values = new float[9];
            getMatrix().getValues(values);
            values[Matrix.MSCALE_X] = scaleValue;
            values[Matrix.MSCALE_Y] = scaleValue;
            if (!flipped) {
                values[Matrix.MTRANS_X] = dx;
                values[Matrix.MTRANS_Y] = dy;
            } else {
                // This keeps the user's position but clamps it with min(`dx`, x) and min(`dy`, y).
                // For example, x = 700 with `dx` = 600 becomes 600, so the bitmap cannot run past
                // the right or bottom edge.
                float translateX = values[Matrix.MTRANS_X];
                float translateY = values[Matrix.MTRANS_Y];
                translateY = dy < translateY ? dy : translateY;
                translateX = dx < translateX ? dx : translateX;
                values[Matrix.MTRANS_X] = translateX;
                values[Matrix.MTRANS_Y] = translateY;
                //不予变换。
                values[Matrix.MSKEW_X] = 0;
                values[Matrix.MSKEW_Y] = 0;
            }
            getMatrix().setValues(values);
        }
    }
}
