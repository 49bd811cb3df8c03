/*
 * Presents a cut-out as one layer by forwarding geometry, bitmap, alpha, lock and edit calls to a
 * `BrushLayer` built in the constructor, and it can also hold a `BitmapSticker` mask that is
 * painted over it. Each forwarding method first checks `baseLayer` for null and then falls back to
 * the inherited value, zero size, null, or full opacity. The mask is managed separately: `setMask`
 * or `getOrCreateMask` attach it, `removeMask` detaches it, and `draw` paints it after the base
 * layer unless it is hidden. `getOrCreateMask` resets the mask's lock, alpha and matrix on each
 * call, so the mask always starts untransformed over the base.
 */
package app.common.util.editor.layer.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.promo.ui.tab.model.PromoItem;
import photo.editor.model.AdjustItem;
import editor.sticker.layer.BrushStroke;

public class CutoutSticker extends Layer {

    /**
     * The wrapped layer that does the real work. It is a public field that can be reassigned,
     * which is why every override checks it for null.
     */
    public BrushLayer baseLayer;
    /**
     * Null until `setMask` or `getOrCreateMask` runs. It is drawn on top of `baseLayer`.
     */
    public BitmapSticker mask;
    public Paint paint;

    public CutoutSticker(PromoItem item, Bitmap bitmap) {
        baseLayer = new BrushLayer(item, bitmap);
        // The base layer's alpha is taken from this layer's opacity only once, here. Later changes
        // must go through `setAlpha`.
        baseLayer.setAlpha(getOpacity());
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public Bitmap getBitmap() {
        if (baseLayer != null) return baseLayer.getBitmap();
        return null;
    }

    @Override
    public Matrix getMatrix() {
        if (baseLayer != null) return baseLayer.getMatrix();
        return super.getMatrix();
    }

    @Override
    public PromoItem getItem() {
        // Without a base layer, this falls back to the `item` field inherited from `Layer`.
        return baseLayer != null ? baseLayer.getItem() : item;
    }

    @Override
    public int getWidth() {
        if (baseLayer != null) return baseLayer.getWidth();
        return 0;
    }

    @Override
    public int getHeight() {
        if (baseLayer != null) return baseLayer.getHeight();
        return 0;
    }

    @Override
    public int getFlip() {
        if (baseLayer != null) return baseLayer.getFlip();
        return super.getFlip();
    }


    @Override
    public Layer setTransform(@Nullable Matrix matrix) {
        if (baseLayer != null) baseLayer.setTransform(matrix);
        return this;
    }

    @Override
    public void transformPoint(@NonNull PointF point, @NonNull float[] pos, @NonNull float[] res) {
        if (baseLayer != null) baseLayer.transformPoint(point, pos, res);
    }

    @Override
    public void mapPoints(@NonNull float[] point, @NonNull float[] res) {
        if (baseLayer != null) baseLayer.mapPoints(point, res);
    }

    @Override
    public void offset(@NonNull PointF point) {
        if (baseLayer != null) baseLayer.offset(point);
    }

    @Override
    public void mapRect(Matrix matrix, @NonNull RectF rect) {
        if (baseLayer != null) baseLayer.mapRect(matrix, rect);
    }

    @Override
    public boolean isFlipped() {
        if (baseLayer != null) return baseLayer.isFlipped();
        return super.isFlipped();
    }

    @Override
    public float getScaleFor(Matrix matrix) {
        if (baseLayer != null) return baseLayer.getScaleFor(matrix);
        return super.getScaleFor(matrix);
    }

    @Override
    public float getAngle() {
        if (baseLayer != null) return baseLayer.getAngle();
        return super.getAngle();
    }

    @Override
    public int getAlpha() {
        if (baseLayer != null) return baseLayer.getAlpha();
        // With no base layer the cut reports fully opaque, 255.
        return 0xFF;
    }

    @Override
    public void setAlpha(int alpha) {
        if (baseLayer != null) baseLayer.setAlpha(alpha);
        else super.setAlpha(alpha);
    }

    @Override
    public float getMatrixScale(Matrix matrix) {
        if (baseLayer != null) return baseLayer.getMatrixScale(matrix);
        return super.getMatrixScale(matrix);
    }

    @Override
    public float getScale() {
        if (baseLayer != null) return baseLayer.getScale();
        return super.getScale();
    }

    @Override
    public float getMaskScale() {
        if (baseLayer != null) return baseLayer.getMaskScale();
        return super.getMaskScale();
    }

    @Override
    public void setItem(PromoItem item) {
        // A null item keeps the current `this.item`, but the null is still forwarded to the base
        // layer as given.
        if (item != null) this.item = item;
        if (baseLayer != null) baseLayer.setItem(item);
    }

    @Override
    public void recycle() {
        // The inherited state is released before the base layer's resources.
        super.recycle();
        if (baseLayer != null) {
            baseLayer.recycle();
        }
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        // With no base layer this returns false, so a cut without a base is never reported as
        // empty.
        return baseLayer != null && baseLayer.isEmpty();
    }

    @Override
    public void draw(@NonNull Canvas canvas, int frameHeight) {
        // The order matters: the mask is painted after the base, so where they overlap the mask
        // covers it.
        if (baseLayer != null) {
            baseLayer.draw(canvas, frameHeight);
        }
        if (mask != null && !mask.hidden) {
            mask.draw(canvas, frameHeight);
        }
    }

    @Override
    public void setLocked(boolean locked) {
        if (baseLayer != null) baseLayer.setLocked(locked);
    }

    public BrushLayer getBaseLayer() {
        return baseLayer;
    }

    public boolean setEraseMode(boolean want) {
        // Returns whatever the base layer's `commit` reports, or false when there is nothing to
        // commit to.
        if (baseLayer != null) return baseLayer.commit(want);
        return false;
    }

    public void clearErase() {
        if (baseLayer != null) baseLayer.clear();
    }

    public void clearMask() {
        // This clears the base layer's buffers only; the `mask` field is left in place.
        if (baseLayer != null) baseLayer.clearBuffers();
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        if (baseLayer != null) baseLayer.setBitmap(bitmap);
    }

    public void setFrames(List<BrushStroke> frames, BrushStroke backup) {
        if (baseLayer != null) baseLayer.setFrames(frames, backup);
    }

    public void setAdjust(AdjustItem adjust) {
        if (baseLayer != null) baseLayer.setAdjust(adjust);
    }

    public void setMask(BitmapSticker sticker) {
        mask = sticker;
    }

    public BitmapSticker getMask() {
        return mask;
    }

    public void updateBrush() {
        if (baseLayer != null) baseLayer.updateColorFilter();
    }

    public boolean removeMask(Layer layer) {
        // This compares identity, so only the exact instance held in `mask` is detached and true
        // returned.
        if (mask == layer) {
            mask = null;
            return true;
        }
        return false;
    }

    public BitmapSticker getOrCreateMask(Bitmap bitmap) {
        if (mask == null) {
            // The new mask is built around the current base layer with a fresh item, and its
            // `loader` points back to this cut.
            mask = new BitmapSticker(baseLayer, new PromoItem(), bitmap);
            mask.loader = this;
        } else {
            // Reusing the existing mask keeps the same instance, so later `removeMask` calls with
            // it still match.
            mask.setBitmap(bitmap);
        }
        // These three steps run on both paths, so every call leaves the mask locked, at the
        // current opacity, and with an identity matrix.
        mask.setLocked(true);
        mask.setAlpha(getOpacity());
        mask.getMatrix().reset();
        return mask;
    }

    public AdjustItem getAdjust() {
        if (baseLayer != null) return baseLayer.getAdjust();
        return null;
    }

    @Override
    public ColorFilter getColorFilter() {
        if (baseLayer != null) return baseLayer.getColorFilter();
        return null;
    }


    @Override
    public String toString() {
        return "LayerGroup{, baseLayer=" + baseLayer + ", maskLayer=" + mask + '}';
    }

    /** The cut may be moved and edited again (after a template was applied over it). */
    public void unlock() {
        // `setLocked` forwards only to the base layer, so a mask locked by `getOrCreateMask` stays
        // locked.
        setLocked(false);
    }

    /** The cut's mask is drawn again from its bitmap on the next frame. */
    public void reload() {
        if (mask != null) {
            // Does nothing when no mask is attached.
            mask.markDirty();
        }
    }
}
