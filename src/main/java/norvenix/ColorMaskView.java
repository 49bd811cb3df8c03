/*
 * Shows a private copy of a source bitmap, centred and fitted inside the view, blended with an
 * optional mask and an optional overlay. Unless showOriginal is set, each draw paints the
 * brightness-filtered source into a layer. It then draws the mask, followed by either the overlay
 * or the source again, with DST_ATOP, so that the later images decide which pixels survive.
 * composeBitmap repeats the same steps at the source's own pixel size to produce a standalone
 * result. setBitmap must run before anything is drawn, and reset() frees the source and overlay
 * bitmaps.
 */
package norvenix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.core.util.Preconditions2;

public final class ColorMaskView extends View {

    public Bitmap sourceBitmap;
    /**
     * Becomes a colour scale of (27 + 2b) / 127, so 50 gives 1.0, 0 about 0.21 and 100 about 1.79;
     * alpha is left unchanged.
     */
    public int brightness;
    public ColorMatrixColorFilter colorFilter;
    /**
     * destRect is worked out on the first draw that has a source and is then reused until reset()
     * clears this flag, even if the size or bitmap changes.
     */
    public boolean destRectComputed;

    /**
     * When true, onDraw shows only the unfiltered source with no mask or overlay.
     */
    public boolean showOriginal;

    public Bitmap overlayBitmap;

    public Bitmap maskBitmap;
    public final Paint paint;

    /**
     * DST_ATOP keeps what is already in the layer only where the new image is opaque, and shows
     * the new image where the layer is empty.
     */
    public final PorterDuffXfermode dstAtopXfermode;
    public final Rect destRect;

    public final Rect srcRect;

    public ColorMaskView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Preconditions2.checkNotNullParameter(context, "context");
        this.paint = new Paint();
        this.dstAtopXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);
        this.destRect = new Rect();
        this.srcRect = new Rect();
        // 50 maps to a scale of 1, matching the null filter, so the image stays unfiltered until
        // brightness changes.
        this.brightness = 50;
        init();
    }

    public final void init() {
        setWillNotDraw(false);
    }

    public final void disableMaskOnly() {
        this.showOriginal = false;
        invalidate();
    }

    public final void enableMaskOnly() {
        this.showOriginal = true;
        invalidate();
    }

    public final void setBrightness(int brightness) {
        this.brightness = brightness;
        float scale = (27 + brightness * 2.0f) / 127;
        ColorMatrix colorMatrix = new ColorMatrix();
        // Only the red, green and blue channels are scaled, and results are clamped to the channel
        // range.
        colorMatrix.setScale(scale, scale, scale, 1.0f);
        this.colorFilter = new ColorMatrixColorFilter(colorMatrix);
        invalidate();
    }

    public final void setMaskBitmap(Bitmap bitmap) {
        Preconditions2.checkNotNullParameter(bitmap, "mask");
        this.maskBitmap = bitmap;
    }

    public static /* synthetic */ void setOverlay$default(ColorMaskView colorMaskView, Bitmap bitmap, int brightness, int bottomLevel, int mask, Object obj) {
        // Bit 2 of mask substitutes the current brightness and bit 4 substitutes 0 for bottomLevel
        // before the real call.
        if ((mask & 2) != 0) {
            brightness = colorMaskView.brightness;
        }
        if ((mask & 4) != 0) {
            bottomLevel = 0;
        }
        colorMaskView.setOverlay(bitmap, brightness, bottomLevel);
    }

    public final void setBitmap(Bitmap bitmap) {
        Preconditions2.checkNotNullParameter(bitmap, "bitmap");
        // The argument is copied into a mutable ARGB_8888 bitmap owned by this view; the previous
        // copy is recycled first, and the caller keeps its own bitmap.
        if (!Preconditions2.areEqual(this.sourceBitmap, bitmap)) {
            Bitmap bitmap2 = this.sourceBitmap;
            if (bitmap2 != null) {
                bitmap2.recycle();
            }
            this.sourceBitmap = null;
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            this.sourceBitmap = bitmap.copy(config, true);
            Rect rect = this.srcRect;
            rect.setEmpty();
            this.srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
    }

    public final void setOverlay(Bitmap overlay, int brightness, int bottomLevel) {
        if (brightness != this.brightness) {
            this.brightness = brightness;
            float scale = (27 + brightness * 2.0f) / 127;
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setScale(scale, scale, scale, 1.0f);
            this.colorFilter = new ColorMatrixColorFilter(colorMatrix);
        }
        Bitmap bitmap = this.overlayBitmap;
        // The old overlay is recycled only if it is a different, still-live bitmap; the new one is
        // stored as given, so this view may later recycle it.
        if (bitmap != overlay && Preconditions2.areEqual(bitmap != null ? Boolean.valueOf(bitmap.isRecycled()) : null, false)) {
            Bitmap bitmap2 = this.overlayBitmap;
            if (bitmap2 != null) {
                bitmap2.recycle();
            }
            this.overlayBitmap = null;
        }
        this.overlayBitmap = overlay;
        invalidate();
    }

    public final void reset() {
        Bitmap bitmap = this.sourceBitmap;
        // Frees the source and overlay unless they are already recycled; the mask is kept, and
        // clearing the filter draws the source unfiltered until setBrightness runs.
        if (Preconditions2.areEqual(bitmap != null ? Boolean.valueOf(bitmap.isRecycled()) : null, false)) {
            Bitmap bitmap2 = this.sourceBitmap;
            if (bitmap2 != null) {
                bitmap2.recycle();
            }
            this.sourceBitmap = null;
        }
        Bitmap bitmap3 = this.overlayBitmap;
        if (Preconditions2.areEqual(bitmap3 != null ? Boolean.valueOf(bitmap3.isRecycled()) : null, false)) {
            Bitmap bitmap4 = this.overlayBitmap;
            if (bitmap4 != null) {
                bitmap4.recycle();
            }
            this.overlayBitmap = null;
        }
        this.colorFilter = null;
        this.destRectComputed = false;
    }

    /**
     * Returns a new bitmap the size of the source, or null when there is none; mask and overlay
     * are drawn at the origin without scaling, so they line up only when their size matches the
     * source.
     */
    public final Bitmap composeBitmap() {
        Bitmap bitmap = this.sourceBitmap;
        if (bitmap == null) {
            return null;
        }
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
        Canvas canvas = new Canvas(createBitmap);
        int saveLayer = canvas.saveLayer(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight(), null);
        Paint paint = this.paint;
        paint.reset();
        paint.setColorFilter(this.colorFilter);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        paint.reset();
        // The filtered source survives only where the mask is opaque; the overlay, or the
        // unfiltered source if there is no overlay, is then applied the same way.
        paint.setXfermode(this.dstAtopXfermode);
        Bitmap bitmap2 = this.maskBitmap;
        if (bitmap2 != null) {
            canvas.drawBitmap(bitmap2, 0.0f, 0.0f, paint);
        }
        Bitmap bitmap3 = this.overlayBitmap;
        if (bitmap3 != null) {
            canvas.drawBitmap(bitmap3, 0.0f, 0.0f, paint);
        } else {
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        }
        canvas.restoreToCount(saveLayer);
        return createBitmap;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        Preconditions2.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        Bitmap bitmap = this.sourceBitmap;
        if (bitmap != null) {
            if (!this.destRectComputed) {
                // Fit the bitmap centred inside the view, keeping its aspect ratio
                this.destRectComputed = true;
                this.destRect.setEmpty();
                // For a 1080x1920 view and a 3000x4000 bitmap, the ratio is 1.33 against 1.78, so
                // the image is inset 240px top and bottom, giving (0, 240, 1080, 1680).
                float ratio = bitmap.getHeight() * 1.0f / bitmap.getWidth();
                float height = getBottom() - getTop();
                float width = getRight() - getLeft();
                if (1.0f * height / width <= ratio) {
                    int inset = (int) ((width - height / ratio) / 2);
                    this.destRect.set(inset, 0, getWidth() - inset, getHeight());
                } else {
                    int inset = (int) ((height - width * ratio) / 2);
                    this.destRect.set(0, inset, getWidth(), getHeight() - inset);
                }
            }
            if (this.showOriginal) {
                Paint paint = this.paint;
                paint.reset();
                canvas.drawBitmap(bitmap, this.srcRect, this.destRect, paint);
                return;
            }
            // A layer keeps the DST_ATOP steps confined to these draws, so the canvas content
            // beneath the view is untouched.
            int saveLayer = canvas.saveLayer(0.0f, 0.0f, getWidth(), getHeight(), null);
            Paint paint2 = this.paint;
            paint2.reset();
            paint2.setColorFilter(this.colorFilter);
            canvas.drawBitmap(bitmap, this.srcRect, this.destRect, paint2);
            paint2.reset();
            paint2.setXfermode(this.dstAtopXfermode);
            Bitmap bitmap2 = this.maskBitmap;
            if (bitmap2 != null) {
                canvas.drawBitmap(bitmap2, this.srcRect, this.destRect, paint2);
            }
            Bitmap bitmap3 = this.overlayBitmap;
            if (bitmap3 != null) {
                canvas.drawBitmap(bitmap3, this.srcRect, this.destRect, paint2);
            } else {
                canvas.drawBitmap(bitmap, this.srcRect, this.destRect, paint2);
            }
            canvas.restoreToCount(saveLayer);
        }
    }
}
