/*
 * Holds one editable brush layer: a bitmap, pending erase strokes drawn over it, and color
 * adjustment and blend settings taken from the linked item. Strokes are supplied through setFrames
 * and previewed in draw, where they punch transparent holes through an offscreen layer. commit
 * then bakes them into a fresh copy of the bitmap, either straight from the stroke paths through
 * mergeLayers or from an alpha mask through eraseWithMask. That mask comes from renderBuffer,
 * which draws the strokes into one of four ALPHA_8 buffers that allocateBuffers must create first.
 * strokePaint, path and matrixValues are scratch state shared by every drawing method.
 */
package app.common.util.editor.layer.item;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.blend.ui.dialog.BlendParams;
import app.sticker.edit.BitmapCache;
import app.promo.ui.tab.model.PromoItem;
import editor.sticker.layer.LayerIdCounter;
import editor.sticker.layer.BrushStroke;
import photo.editor.model.AdjustItem;
import app.common.adapter.ColorFilterHelper;

public class BrushLayer extends Layer {
    public int bufferIndex = 0;

    public Bitmap buffer3;

    public BlurMaskFilter blurMaskFilter;

    public PorterDuffXfermode blendXfermode;

    public PorterDuffXfermode clearXfermode;

    public ColorMatrixColorFilter colorFilter;

    public Bitmap eraseMask;

    public Bitmap content;

    public Bitmap buffer0, buffer1, buffer2;

    public Paint paint;

    public Paint strokePaint;

    public Path path = new Path();

    public Matrix viewMatrix = new Matrix();

    public List<BrushStroke> frames = new ArrayList<>();

    public BrushStroke frame;

    public AdjustItem adjust;

    public final float[] matrixValues = new float[9];

    /**
     * strokePaint is only created when a bitmap is given, so a layer built with null content can't
     * draw or erase strokes.
     */
    public BrushLayer(PromoItem promo, Bitmap bitmap) {
        this.blurMaskFilter = new BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL);
        this.item = promo;
        this.paint = new Paint();
        this.paint.setAntiAlias(true);

        if (bitmap == null)
            return;

        this.content = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.updateColorFilter();

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(Color.RED);
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public void recycle() {
        super.recycle();
        content = null;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public Bitmap getBitmap() {
        return content;
    }

    /**
     * Converts the item's opacity percentage to 0 to 255 with integer division, for example 50
     * gives 12750 / 100 = 127.
     */
    @Override
    public int getAlpha() {
        if (item.blendParams != null)
            return item.blendParams.opacity * 0xff / 100;
        return 0xff;
    }

    /**
     * The value is copied into a layer-owned AdjustItem, so later edits to the caller's object
     * don't reach this layer until it calls setAdjust again.
     */
    public void setAdjust(AdjustItem value) {
        if (this.adjust == null) {
            this.adjust = new AdjustItem();
        }
        this.adjust.copyFrom(value);
        this.updateColorFilter();
    }

    /**
     * Clears every pixel of a content copy where the mask has alpha, because a CLEAR xfermode
     * ignores the source colour. A flipped item gets a horizontally mirrored mask, scaled by -1
     * and shifted right by the mask width. The old content is left untouched, and the buffers,
     * including the mask itself, are dropped afterwards.
     */
    public boolean eraseWithMask() {
        if (eraseMask == null)
            return false;

        Bitmap out = this.content.copy(Bitmap.Config.ARGB_8888, true);
        if (!out.hasAlpha())
            out.setHasAlpha(true);

        Canvas canvas = new Canvas(out);

        if (clearXfermode == null) {
            clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        }
        strokePaint.setXfermode(clearXfermode);

        if (item.flipped) {
            Matrix flipMatrix = new Matrix();
            flipMatrix.setScale(-1, 1);
            flipMatrix.postTranslate(eraseMask.getWidth(), 0);
            canvas.drawBitmap(eraseMask, flipMatrix, strokePaint);
        } else {
            canvas.drawBitmap(eraseMask, 0, 0, strokePaint);
        }

        this.content = out;
        this.clearBuffers();
        return true;
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        this.content = bitmap;
    }

    /**
     * While strokes are pending, content and strokes go into one offscreen layer, so the CLEAR
     * strokes erase only this layer's pixels and not what lies beneath it. Otherwise the blend
     * mode and opacity sit on the paint passed to saveLayer and so apply to the whole composited
     * layer. The inner draw then resets alpha and xfermode so they don't apply twice.
     */
    @Override
    public void draw(@NonNull Canvas canvas, int count) {
        if (content == null)
            return;

        final int w = canvas.getWidth();
        final int h = canvas.getHeight();
        paint.setColorFilter(null);

        if ((frames != null && !frames.isEmpty()) || frame != null) {
            int layer = canvas.saveLayer(0, 0, w, h, paint);
            canvas.save();

            paint.setColorFilter(colorFilter);
            paint.setXfermode(null);
            Matrix viewMatrix = getMatrix();
            canvas.drawBitmap(content, viewMatrix, paint);
            canvas.restore();

            if (frames != null) {
                for (BrushStroke frame : frames) {
                    drawFrame(canvas, frame);
                }
            }

            drawFrame(canvas, frame);
            canvas.restoreToCount(layer);
            return;
        }

        if (item.blendParams != null) {
            blendMode = item.blendParams.getPorterDuffMode();
            if (blendMode != null) {
                blendXfermode = new PorterDuffXfermode(blendMode);
            } else {
                blendXfermode = null;
            }
            paint.setAlpha(item.blendParams.opacity * 0xff / 100);
        } else {
            blendXfermode = null;
            paint.setAlpha(0xff);
        }

        paint.setXfermode(blendXfermode);

        int layer = canvas.saveLayer(0, 0, w, h, paint);
        paint.setAlpha(0xff);
        paint.setColorFilter(colorFilter);
        paint.setXfermode(null);
        Matrix viewMatrix = getMatrix();
        canvas.drawBitmap(content, viewMatrix, paint);
        canvas.restoreToCount(layer);
    }

    /**
     * true applies the mask from renderBuffer, false bakes the pending stroke paths; both return
     * false when there is nothing to apply.
     */
    public boolean commit(boolean reset) {
        if (reset) {
            return this.eraseWithMask();
        } else {
            return mergeLayers();
        }
    }

    public final void drawFrame(Canvas canvas, BrushStroke frame) {
        if (frame == null)
            return;

        // The xfermode is created once and set on every call, since allocateBuffers and
        // eraseWithMask also change it on the shared strokePaint.
        if (clearXfermode == null) {
            clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        }
        strokePaint.setXfermode(clearXfermode);

        // height 0 selects a blurred soft edge and 1 a hard edge; any other value keeps the mask
        // filter left by the previous stroke.
        if (frame.height == 0) {
            strokePaint.setMaskFilter(blurMaskFilter);
        } else if (frame.height == 1) {
            strokePaint.setMaskFilter(null);
        }

        // The stroke width is scaled by the length of the combined matrix's X axis, so it follows
        // zoom and is not shrunk by rotation.
        Matrix frameMatrix = relativeMatrix(this.getMatrix(), frame.matrix);
        frameMatrix.getValues(matrixValues);
        float strokeWidth = frame.width
                * (float) Math.hypot(matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSKEW_Y]);
        strokePaint.setStrokeWidth(strokeWidth);
        frame.path.transform(frameMatrix, this.path);
        canvas.drawPath(this.path, strokePaint);
    }

    @Override
    public int getWidth() {
        return content == null ? 0 : content.getWidth();
    }

    @Override
    public int getHeight() {
        return content == null ? 0 : content.getHeight();
    }

    /**
     * Early return happens only when all four buffers exist; if any one is missing, all four are
     * recreated as ALPHA_8 copies of the content. Clearing the xfermode lets drawInverseFrame,
     * which sets none, paint opaque alpha into them.
     */
    public void allocateBuffers() {
        this.strokePaint.setXfermode(null);

        if (content == null)
            return;

        if (buffer0 != null && buffer1 != null && buffer2 != null && buffer3 != null)
            return;

        buffer0 = content.copy(Bitmap.Config.ALPHA_8, true);
        buffer1 = content.copy(Bitmap.Config.ALPHA_8, true);
        buffer2 = content.copy(Bitmap.Config.ALPHA_8, true);
        buffer3 = content.copy(Bitmap.Config.ALPHA_8, true);
    }

    /**
     * The canvas gets the inverse view matrix, so drawFrame's view times inverse stroke matrix
     * reduces to the inverse stroke matrix and the strokes land in content pixel coordinates. The
     * draw filter clears the anti-alias and bitmap-filter flags, so baked edges are hard. Returns
     * false when no strokes are pending.
     */
    public boolean mergeLayers() {
        if ((frames == null || frames.isEmpty()) && frame == null) {
            return false;
        }

        Bitmap out = this.content.copy(Bitmap.Config.ARGB_8888, true);
        if (!out.hasAlpha())
            out.setHasAlpha(true);

        Canvas canvas = new Canvas(out);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG, 0));

        Matrix viewMatrix = this.getMatrix(),
                inverse = new Matrix();
        viewMatrix.invert(inverse);
        canvas.setMatrix(inverse);

        if ((frames != null && !frames.isEmpty())) {
            for (BrushStroke frame : frames) {
                drawFrame(canvas, frame);
            }

            frames = null;
        }

        if (frame != null) {
            drawFrame(canvas, frame);
        }

        canvas.concat(viewMatrix);

        this.frames = null;
        this.frame = null;
        this.content = out;
        return true;
    }

    /**
     * A layer-owned adjustment takes priority over the item's; also makes sure blendParams is
     * non-null, since draw and getAlpha only read it through a null check.
     */
    public void updateColorFilter() {
        if (item.blendParams == null) {
            item.blendParams = new BlendParams();
        }

        if (adjust != null) {
            colorFilter = ColorFilterHelper.create(adjust);
        } else {
            if (item.adjustItem != null) {
                colorFilter = ColorFilterHelper.create(item.adjustItem);
            } else {
                colorFilter = null;
            }
        }
    }

    /**
     * The list is copied element by element into this layer's own list, so the strokes themselves
     * are shared with the caller. A null or empty argument leaves this.frames cleared. The scratch
     * stroke is copied into a reused object so that it can be mutated.
     */
    public void setFrames(List<BrushStroke> frames, BrushStroke scratch) {
        if (this.frames != null) {
            this.frames.clear();
        }

        if (frames != null) {
            if (!frames.isEmpty()) {
                if (this.frames == null) {
                    this.frames = new ArrayList<>();
                }
                this.frames.addAll(frames);
            }
        }

        if (scratch == null) {
            this.frame = null;
        } else {
            if (this.frame == null)
                this.frame = scratch.copy();
            else
                this.frame.copyFrom(scratch);
        }
    }

    @Override
    public boolean isVisible() {
        return item.visible;
    }

    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    public void clear() {
        if (frames != null) {
            frames.clear();
        }
        frame = null;
        clearBuffers();
    }

    // Draws the frame's path mapped back through the inverse of its own matrix
    public final void drawInverseFrame(Canvas canvas, BrushStroke frame) {
        if (frame == null)
            return;

        frame.matrix.getValues(matrixValues);
        // The stroke width is divided by the stroke matrix scale so that it stays the recorded
        // width once the path is mapped back.
        float strokeWidth = frame.width / getScaleFor(frame.matrix);
        strokePaint.setStrokeWidth(strokeWidth);

        if (frame.height == 0) {
            strokePaint.setMaskFilter(blurMaskFilter);
        } else if (frame.height == 1) {
            strokePaint.setMaskFilter(null);
        }

        viewMatrix.reset();
        frame.matrix.invert(viewMatrix);

        frame.path.transform(viewMatrix, this.path);
        canvas.drawPath(this.path, strokePaint);
    }

    /**
     * Also drops eraseMask, because it always points at one of the four buffers.
     */
    public final void clearBuffers() {
        buffer0 = null;
        buffer1 = null;
        buffer2 = null;
        buffer3 = null;
        eraseMask = null;
    }

    /**
     * Returns matrix multiplied by the inverse of refer, which maps points from refer's space into
     * matrix's space; for example, with matrix a translation by (8,0) and refer a translation by
     * (5,0), the result is a translation by (3,0). It returns null if either argument is null.
     */
    public Matrix relativeMatrix(Matrix matrix, Matrix refer) {
        if (refer == null || matrix == null) {
            return null;
        }
        Matrix invert = new Matrix();
        refer.invert(invert);
        Matrix result = new Matrix(matrix);
        result.preConcat(invert);
        return result;
    }

    @Override
    public void setVisible(boolean visible) {
        item.visible = visible;
    }

    // Renders the frames into the next of the four alpha buffers in turn
    public Bitmap renderBuffer(BrushStroke scratch, List<BrushStroke> frames) {
        Bitmap out = null;

        // The index cycles through the buffers, for example bufferIndex 5 picks buffer1;
        // allocateBuffers must have run, or the chosen buffer is null.
        switch (bufferIndex % 4) {
            case 0:
                out = buffer0;
                break;
            case 1:
                out = buffer1;
                break;
            case 2:
                out = buffer2;
                break;
            case 3:
                out = buffer3;
                break;
        }

        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        if (frames != null) {
            for (BrushStroke frame : frames) {
                drawInverseFrame(canvas, frame);
            }
        }

        drawInverseFrame(canvas, scratch);
        bufferIndex++;
        // The rendered buffer becomes the mask that the next eraseWithMask applies.
        this.eraseMask = out;
        return out;
    }

    /**
     * Prefers the layer-owned adjustment; otherwise it returns the item's, creating one on the
     * item if it is missing.
     */
    public AdjustItem getAdjust() {
        if (adjust != null) {
            return adjust;
        }
        if (item.adjustItem == null) {
            item.adjustItem = new AdjustItem();
        }
        return item.adjustItem;
    }

    /**
     * Stores the current content in the shared cache under a freshly generated id, which is also
     * saved as the item's cover path.
     */
    public void saveToCache() {
        if (content != null) {
            item.coverPath = String.valueOf(LayerIdCounter.nextId());
            BitmapCache.getInstance().put(item.coverPath, content);
        }
    }
}
