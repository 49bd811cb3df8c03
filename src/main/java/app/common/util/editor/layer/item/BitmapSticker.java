/*
 * Draws a sticker bitmap cut to the shape of a brush layer's bitmap, by stacking offscreen canvas
 * layers and joining them with Porter-Duff modes. draw takes blend and opacity from the item's
 * blend params, then calls drawPlain in mode 0 or drawWithColorFilter otherwise. drawSticker is a
 * separate path that also fills an overlay for index 2. Drawing and refreshMask share the dirty
 * flag and maskBitmap. Setters and style changes mark dirty, and in mode 1 refreshMask rebuilds
 * the mask on a background thread, clears dirty and notifies the listener on the UI thread. One
 * reused Paint is reconfigured before each layer or draw.
 */
package app.common.util.editor.layer.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.annotation.NonNull;

import bolts.Task;

import photo.editor.model.AdjustItem;
import app.common.adapter.ColorFilterHelper;
import editor.sticker.layer.AlphaMaskBuilder;
import editor.sticker.layer.LayerIdCounter;
import app.promo.ui.tab.model.PromoItem;
import app.sticker.edit.BitmapCache;

public class BitmapSticker extends Layer {
    /**
     * Fill painted across the whole canvas, under any layer, when the index is 2 in drawSticker
     * and drawWithColorFilter.
     */
    public int overlayColor = Color.parseColor("#8f000000");
    public Bitmap brushBitmap = null;
    public Bitmap stickerBitmap;
    public ColorMatrixColorFilter colorFilter;
    public BrushLayer brushLayer;
    /**
     * Setters, style changes and draw's blend handling set this; only refreshMask in mode 1 clears
     * it, and the cached-mask drawing branches run only while it is false.
     */
    public boolean dirty = false;
    public AdjustItem adjustItem;
    /**
     * 0 draws through drawPlain; any other value uses drawWithColorFilter, and only 1 makes
     * refreshMask build a mask.
     */
    public int mode = 1;
    /**
     * Shared by every draw path; each saveLayer uses the paint's settings at that call, so every
     * path sets xfermode, alpha and filter right before the call that needs them.
     */
    public Paint bitmapPaint;

    public BitmapSticker(BrushLayer brushLayer, PromoItem item, Bitmap stickerBitmap) {
        this.item = item;
        if (item != null) {
            item.type = 7;
        }
        // This runs after the null check, so item must be non-null here; the icon path comes from
        // the brush layer's item.
        this.item.iconPath = brushLayer.item.iconPath;
        this.brushLayer = brushLayer;
        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(true);
        this.stickerBitmap = stickerBitmap;
        // Rendered once here; later brush changes arrive through setBrushBitmap, or through
        // paint() if this field is set back to null.
        this.brushBitmap = brushLayer.paint();
    }

    public Bitmap getBitmap() {
        return stickerBitmap;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public void release() {
        // Only drops the reference and does not recycle the bitmap; stickers made by copy() hold
        // the same bitmap object.
        super.release();
        if (stickerBitmap != null) {
            stickerBitmap = null;
        }
    }

    public void setBitmap(Bitmap bitmap) {
        this.stickerBitmap = bitmap;
        // A new sticker image makes the alpha mask stale, so it is rebuilt in mode 1 or cleared in
        // other modes.
        refreshMask();
    }

    @Override
    public void setBrushBitmap(Bitmap bitmap) {
        this.brushBitmap = bitmap;
        // Only marks dirty and does not rebuild the mask, so the cached-mask branches stay off
        // until refreshMask runs in mode 1.
        dirty = true;
    }

    public PorterDuffXfermode blendXfermode;

    @Override
    public void draw(@NonNull Canvas canvas, int index) {
        if (stickerBitmap == null) {
            return;
        }
        // 改变透明度
        if (item.blendParams != null) {
            blendMode = item.blendParams.getPorterDuffMode();
            if (blendMode != null) {
                this.blendXfermode = new PorterDuffXfermode(blendMode);
            } else {
                this.blendXfermode = null;
            }
            // Opacity is a percentage: 50 gives 50 * 255 / 100 = 127 after integer division.
            bitmapPaint.setAlpha(item.blendParams.opacity * 255 / 100);
            // 改变了样式要刷新遮罩
            dirty = true;
        } else {
            blendXfermode = null;
            bitmapPaint.setAlpha(255);
        }
        // drawPlain and drawWithColorFilter pass this paint to their outer saveLayer, so this
        // blend and alpha decide how the whole composed result lands on the canvas.
        bitmapPaint.setXfermode(blendXfermode);

        if (getMode() == 0) {
            drawPlain(canvas);
        } else {
            drawWithColorFilter(canvas, index);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
        // 改变了样式要刷新遮罩
        refreshMask();
    }

    public void addAdjustItem(AdjustItem adjustItem) {
        if (this.adjustItem == null) {
            this.adjustItem = new AdjustItem();
        }
        // Values go into an AdjustItem held by this sticker instead of the caller's object; this
        // one outranks item.adjustItem in updateColorFilter and getAdjustItem.
        this.adjustItem.copyFrom(adjustItem);
        updateColorFilter();
    }

    /**
     * These transfer modes are created on first use and then reused by every draw path.
     */
    public PorterDuffXfermode srcMode;
    public PorterDuffXfermode srcInMode;
    public PorterDuffXfermode dstOutMode;

    public void drawSticker(@NonNull Canvas canvas, int idx) {
        if (stickerBitmap == null) {
            return;
        }
        // Any of these item settings sets dirty on every call, and nothing in this method clears
        // it, so the cached-mask branch below is skipped while one is set.
        if (item.blendParams != null &&
                item.blendParams.blendIndex != 0) {
            // 有混合模式
            dirty = true;
        } else if (item.filterItem != null) {
            dirty = true;
        } else if (item.adjustItem != null) {
            dirty = true;
        } else if (item.shape != null) {
            dirty = true;
        } else if (item.badge != null) {
            dirty = true;
        }

        final int contentWidth = canvas.getWidth();
        final int contentHeight = canvas.getHeight();
        Paint paint = bitmapPaint;
        bitmapPaint.setAlpha(255);
        bitmapPaint.setColorFilter(null);
        bitmapPaint.setXfermode(null);
        // The outer layer keeps the clears below from wiping what is already on the canvas.
        int saveCount1 = canvas.saveLayer(0, 0, contentWidth, contentHeight, paint, Canvas.ALL_SAVE_FLAG);
        // The overlay is then cut out: the DST_OUT layer ends up holding the brush kept inside the
        // sticker's shape, from the SRC_IN layer over the sticker, and restoring it erases that
        // area from the overlay.
        if (idx == 2) {
            // 外描边
            // 绘制内底色
            canvas.drawColor(overlayColor);
            if (dstOutMode == null) {
                this.dstOutMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            }
            paint.setXfermode(dstOutMode);
            int saveCount2 = canvas.saveLayer(0, 0, contentWidth, contentHeight, paint, Canvas.ALL_SAVE_FLAG);
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            paint.setXfermode(null);
            canvas.drawBitmap(stickerBitmap, getMatrix(), paint);
            // 合成内底色
            if (srcMode == null) {
                this.srcMode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
            }
            if (srcInMode == null) {
                this.srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
            }
            paint.setXfermode(srcInMode);
            int saveCount3 = canvas.saveLayer(0, 0, contentWidth, contentHeight, paint, Canvas.ALL_SAVE_FLAG);
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            paint.setXfermode(null);
            drawBrushLayer(canvas, paint);
            canvas.restoreToCount(saveCount3);
            canvas.restoreToCount(saveCount2);
            canvas.restoreToCount(saveCount1);
        } else {
            // With the mask built and nothing dirty, the brush is drawn with SRC, then the cached
            // mask goes into a SRC_IN layer, so only mask pixels inside the brush's coverage
            // remain.
            if (!dirty && idx != 2 && maskBitmap != null) {
                // 用缓存bitmap就行了
                int saveCount2 = canvas.saveLayer(0, 0, contentWidth, contentHeight, paint, Canvas.ALL_SAVE_FLAG);
                paint.setColorFilter(null);
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                if (srcMode == null) {
                    this.srcMode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
                }
                paint.setXfermode(srcMode);
                drawBrushLayer(canvas, paint);
                if (srcInMode == null) {
                    this.srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
                }
                paint.setXfermode(srcInMode);
                int saveCount3 = canvas.saveLayer(0, 0, contentWidth, contentHeight, paint, Canvas.ALL_SAVE_FLAG);
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                paint.setXfermode(null);

                canvas.drawBitmap(maskBitmap, getMatrix(), paint);

                canvas.restoreToCount(saveCount3);
                canvas.restoreToCount(saveCount2);
            }
        }
    }

    /**
     * 更新颜色滤镜
     */
    public void updateColorFilter() {
        if (adjustItem != null) {
            colorFilter = ColorFilterHelper.create(adjustItem);
            dirty = true;
        } else if (item.adjustItem != null) {
            colorFilter = ColorFilterHelper.create(item.adjustItem);
            dirty = true;
        } else {
            colorFilter = null;
        }
    }

    @Override
    public int getWidth() {
        if (stickerBitmap == null) {
            return 0;
        }
        return stickerBitmap.getWidth();
    }

    @Override
    public int getHeight() {
        if (stickerBitmap == null) {
            return 0;
        }
        return stickerBitmap.getHeight();
    }

    public PorterDuffXfermode dstInMode;

    /**
     * Unlike drawPlain, the inner layer uses DST_IN, so the brush's own pixels are kept and
     * clipped to the sticker's alpha, not the sticker clipped to the brush.
     */
    public final void drawWithColorFilter(Canvas canvas, int index) {
        final int contentWidth = canvas.getWidth();
        final int contentHeight = canvas.getHeight();
        int saveCount1;
        if (index == 2) {
            // 外描边
            // 绘制内底色
            canvas.drawColor(overlayColor);
            bitmapPaint.setColorFilter(colorFilter);
            // The filter sits on the layer paint, so it tints the composed result once on restore,
            // not each bitmap drawn inside.
            saveCount1 = canvas.saveLayer(0, 0, contentWidth, contentHeight, bitmapPaint, Canvas.ALL_SAVE_FLAG);
        } else {
            bitmapPaint.setColorFilter(colorFilter);
            saveCount1 = canvas.saveLayer(0, 0, contentWidth, contentHeight, bitmapPaint, Canvas.ALL_SAVE_FLAG);
        }
        bitmapPaint.setAlpha(255);
        // Clears the new layer so only the brush and sticker drawn next take part in the blend.
        canvas.drawColor(0xffffffff, PorterDuff.Mode.CLEAR);

        if (srcMode == null) {
            this.srcMode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
        }
        bitmapPaint.setColorFilter(null);
        bitmapPaint.setXfermode(srcMode);
        drawBrushLayer(canvas, bitmapPaint);

        if (dstInMode == null) {
            this.dstInMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        }
        bitmapPaint.setXfermode(dstInMode);

        int saveCount2 = canvas.saveLayer(0, 0, contentWidth, contentHeight, bitmapPaint, Canvas.ALL_SAVE_FLAG);
        bitmapPaint.setXfermode(null);
        Matrix matrix = getMatrix();
        canvas.drawBitmap(stickerBitmap, matrix, bitmapPaint);
        canvas.restoreToCount(saveCount2);
        canvas.restoreToCount(saveCount1);
        // Second pass, only with a built mask and nothing dirty: the cached mask is laid over the
        // brush the same way drawSticker does, under the color filter again.
        if (!dirty && index != 2 && maskBitmap != null) {
            bitmapPaint.setColorFilter(colorFilter);
            int saveCount3 = canvas.saveLayer(0, 0, contentWidth, contentHeight, bitmapPaint, Canvas.ALL_SAVE_FLAG);
            bitmapPaint.setColorFilter(null);
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);

            if (srcMode == null) {
                this.srcMode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
            }
            bitmapPaint.setXfermode(srcMode);
            drawBrushLayer(canvas, bitmapPaint);
            if (srcInMode == null) {
                this.srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
            }
            bitmapPaint.setXfermode(srcInMode);
            int saveCount4 = canvas.saveLayer(0, 0, contentWidth, contentHeight, bitmapPaint, Canvas.ALL_SAVE_FLAG);

            bitmapPaint.setXfermode(null);
            matrix = getMatrix();
            canvas.drawBitmap(maskBitmap, matrix, bitmapPaint);
            canvas.restoreToCount(saveCount4);
            canvas.restoreToCount(saveCount3);
        }
    }

    /**
     * 样式
     */
    public int getMode() {
        return mode;
    }

    public OnPageResult listener;

    public void setListener(OnPageResult listener) {
        this.listener = listener;
    }

    // region 遮罩

    public void markDirty() {
        this.dirty = true;
    }

    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    public AlphaMaskBuilder maskBuilder;
    // 遮罩bitmap
    public Bitmap maskBitmap;
    private final Object maskLock = new Object();
    private final Object maskBuildLock = new Object();
    private int maskGeneration;

    public final Bitmap getMaskBitmap() {
        return maskBitmap;
    }

    /**
     * maskBitmap stays null until a background build publishes, so the cached-mask branches are
     * skipped meanwhile. Example: two quick calls take generations 1 and 2; the first build then
     * sees 1 != 2 and drops its mask, though its listener still fires.
     */
    public final void refreshMask() {
        final int generation;
        synchronized (maskLock) {
            // Bumping the counter and clearing the mask under maskLock lets a build still running
            // see that it is stale before it publishes.
            generation = ++maskGeneration;
            this.maskBitmap = null;
        }
        // A rebuild is scheduled in mode 1, stale or not; it clears dirty so draws take the new mask.
        if (mode == 1) {
            dirty = false;
            // Runs on a background thread; builds run one at a time and only the latest request
            // may publish its mask.
            Task.callInBackground(() -> {
                synchronized (maskBuildLock) {
                    if (maskBuilder != null) {
                        // Releases the builder left by an earlier call before starting a new
                        // one.
                        maskBuilder.recycle();
                    }
                    maskBuilder = new AlphaMaskBuilder(10);
                    if (stickerBitmap != null) {
                        maskBuilder.load(stickerBitmap);
                        Bitmap bitmap1 = maskBuilder.buildMaskBitmap();
                        synchronized (maskLock) {
                            // A null result from the builder leaves maskBitmap null.
                            if (bitmap1 != null && generation == maskGeneration) {
                                this.maskBitmap = bitmap1;
                            }
                        }
                        maskBuilder.recycle();
                    }
                }
                return null;
            }).continueWith(task -> {
                if (listener != null) {
                    listener.onResult();
                }
                return null;
            }, Task.UI_THREAD_EXECUTOR);
        } else {
            // Other modes keep no mask and leave dirty unchanged.
            this.maskBitmap = null;
        }
    }

    // endregion

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public Bitmap paint() {
        // Rendered from the brush layer on first use if setBrushBitmap or the constructor left no
        // bitmap.
        if (this.brushBitmap == null && this.brushLayer != null) {
            this.brushBitmap = this.brushLayer.paint();
        }
        return this.brushBitmap;
    }

    @Override
    public int getAlpha() {
        // Reads the shared paint, whose alpha each draw path sets to 255 while drawing.
        return bitmapPaint.getAlpha();
    }

    /**
     * 复制贴纸
     */
    public BitmapSticker copy() {
        // The copy shares brushLayer and the same sticker bitmap object; its brush bitmap is
        // rendered again from brushLayer, so a bitmap set through setBrushBitmap is not carried
        // over.
        BitmapSticker copy = new BitmapSticker(brushLayer, item.copy(), stickerBitmap);
        // Replaces the icon path the constructor took from the brush layer with this sticker's,
        // such as one set by cacheBrushBitmap.
        copy.item.iconPath = this.item.iconPath;
        Matrix m = new Matrix(getMatrix());
        // 复制alpha
        copy.alpha = this.alpha;
        // 复制rotation
        copy.rotation = this.rotation;
        copy.setTransform(m);
        // Set directly, not through setMode, so the copy starts with no mask until refreshMask is
        // called on it.
        copy.mode = this.mode;
        if (this.adjustItem != null) {
            copy.addAdjustItem(this.adjustItem);
        }
        // Overwrites the filter addAdjustItem just built with this sticker's filter object.
        copy.colorFilter = this.colorFilter;
        return copy;
    }

    public void cacheBrushBitmap() {
        if (brushBitmap != null) {
            // Each call takes a new id from LayerIdCounter and stores the brush bitmap under it,
            // so iconPath then names the newest entry.
            item.iconPath = String.valueOf(LayerIdCounter.nextId());
            BitmapCache.getInstance().put(item.iconPath, brushBitmap);
        }
    }

    public void cacheStickerBitmap() {
        if (stickerBitmap != null) {
            item.coverPath = String.valueOf(LayerIdCounter.nextId());
            BitmapCache.getInstance().put(item.coverPath, stickerBitmap);
        }
    }

    public AdjustItem getAdjustItem() {
        if (adjustItem != null) {
            return adjustItem;
        } else if (item.adjustItem != null) {
            return item.adjustItem;
        } else {
            // With no adjust item anywhere, one is created on item and returned, so edits to it
            // are seen by later updateColorFilter calls.
            item.adjustItem = new AdjustItem();
            return item.adjustItem;
        }
    }

    /**
     * Draws with the brush layer's own matrix, not this sticker's; the held brushBitmap wins,
     * otherwise the layer renders one, and paint() is called twice on that path.
     */
    public final void drawBrushLayer(Canvas canvas, Paint paint) {
        if (brushLayer != null) {
            Matrix m = brushLayer.getMatrix();
            if (brushBitmap != null) {
                canvas.drawBitmap(brushBitmap, m, paint);
            } else if (brushLayer.paint() != null) {
                canvas.drawBitmap(brushLayer.paint(), m, paint);
            }
        }
    }

    public Layer getBrushLayer() {
        return brushLayer;
    }

    /**
     * 绘制贴纸
     */
    public final void drawPlain(Canvas canvas) {
        final int contentWidth = canvas.getWidth();
        final int contentHeight = canvas.getHeight();
        bitmapPaint.setColorFilter(colorFilter);
        int saveCount1 = canvas.saveLayer(0, 0, contentWidth, contentHeight, bitmapPaint, Canvas.ALL_SAVE_FLAG);
        bitmapPaint.setAlpha(255);
        bitmapPaint.setColorFilter(null);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        if (srcMode == null) {
            this.srcMode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
        }
        bitmapPaint.setXfermode(srcMode);
        drawBrushLayer(canvas, bitmapPaint);
        if (srcInMode == null) {
            this.srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        }
        bitmapPaint.setXfermode(srcInMode);
        int saveCount2 = canvas.saveLayer(0, 0, contentWidth, contentHeight, bitmapPaint, Canvas.ALL_SAVE_FLAG);
        bitmapPaint.setXfermode(null);
        Matrix matrix = getMatrix();
        canvas.drawBitmap(stickerBitmap, matrix, bitmapPaint);
        canvas.restoreToCount(saveCount2);
        canvas.restoreToCount(saveCount1);
    }

    public interface OnPageResult {
        void onResult();
    }

    /** The cut sticker this is the mask of (set by CutoutSticker.getOrCreateMask), or null. */
    public CutoutSticker loader;

    public CutoutSticker getLoader() {
        return loader;
    }
}
