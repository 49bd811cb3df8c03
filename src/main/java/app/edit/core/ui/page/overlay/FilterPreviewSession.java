/*
 * Shows a filter preview in a sticker editor and then either commits it or rolls it back. The
 * first `preview` call captures the editor's background bitmap, and each later call renders the
 * chosen lookup filter from that bitmap on a background thread. `apply` switches between the
 * original and the filtered bitmap, `restore` puts the original back, and `applyTo` pushes an edit
 * into the layer history. Each of those three ends in `release`. `preview` must run first, because
 * every other step reads the background it captures.
 */
package app.edit.core.ui.page.overlay;

import android.graphics.Bitmap;

import bolts.Task;

import norvenix.StickerEditor;

import com.bramerel.edit.free.CameraApp;

import photo.editor.gl.OffscreenEgl;
import photo.editor.gl.GpuImageRenderer;
import app.filter2.FilterCache;
import app.filter2.FilterInfo;
import app.filter2.LookupImageFilter;
import app.sticker.edit.LayerHistory;
import app.promo.ui.tab.model.PromoItem;
import app.view.ad.item.overlay.render.EditRequestBuilder;
import material.model.StickerMaterial;

public class FilterPreviewSession {

    /**
     * Captured on the first preview and kept until release; every render starts from it, so
     * filters never stack.
     */
    public Bitmap backgroundBitmap;
    /**
     * Latest filtered render; null while the original filter is chosen or before any render
     * finishes.
     */
    public Bitmap currentBitmap;

    /**
     * Raised by each preview call; a callback only updates the editor if its captured value still
     * equals this.
     */
    private int previewGeneration;

    public interface Callback {
        void onResult(Bitmap bitmap);
    }

    // Renders the filter off the UI thread and hands the result back on the UI thread.
    public final void applyEffect(final FilterInfo info, float alpha, Bitmap bitmap, final Callback callback) {
        // Read on the caller's thread; the offscreen surface gets the source's size, so the
        // capture keeps its dimensions.
        final int height = bitmap.getHeight();
        final int width = bitmap.getWidth();
        // Returns null when no loader is produced or any exception is thrown, so the callback then
        // receives null.
        Task.callInBackground(() -> {
            try {
                LookupImageFilter lookupImageFilter = FilterCache.INSTANCE.createLocalLoader(CameraApp.getGlobalContext(),
                        info);
                if (lookupImageFilter != null) {
                    lookupImageFilter.setPercent(alpha);
                    GpuImageRenderer processingLayer = new GpuImageRenderer(lookupImageFilter);
                    processingLayer.setScaleType(GpuImageRenderer.ScaleType.CENTER_CROP);
                    final OffscreenEgl mRenderer = new OffscreenEgl(width, height);
                    try {
                        mRenderer.setRenderer(processingLayer);
                        processingLayer.setImage(bitmap, false);
                        return mRenderer.capture();
                    } finally {
                        // The effect, layer and renderer are released whether or not rendering
                        // succeeds.
                        lookupImageFilter.destroy();
                        processingLayer.deleteImage();
                        mRenderer.release();
                    }
                }
            } catch (Exception ignore) {
            }
            return null;
        }).continueWith(task -> {
            // Exceptions are caught inside the background work, so a failed render normally
            // reaches this point as a null result rather than a fault.
            if (!task.isCancelled() && !task.isFaulted()) {
                Bitmap result = task.getResult();
                callback.onResult(result);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void applyTo(LayerHistory canvas, StickerEditor history, StickerMaterial info) {
        // Commits only when a filtered bitmap exists; with the original filter chosen, nothing is
        // pushed.
        if (currentBitmap != null) {
            history.clearEdit();
            PromoItem item = history.createBackgroundElement("");
            item.name = info.title;
            canvas.push(EditRequestBuilder.create(canvas, item));
        }
        // Cleared before release so the committed bitmap is not recycled.
        currentBitmap = null;
        release();
    }

    public final void release() {
        // Only the filtered render is recycled; the background bitmap is just dropped.
        if (currentBitmap != null && !currentBitmap.isRecycled()) {
            currentBitmap.recycle();
            currentBitmap = null;
        }
        backgroundBitmap = null;
    }

    public void apply(StickerEditor canvas, boolean original) {
        // Compare view: true shows the background, false shows the filtered result if one exists
        // and otherwise leaves the editor unchanged.
        if (original) {
            canvas.setBitmap(backgroundBitmap);
        } else if (currentBitmap != null) {
            canvas.setBitmap(currentBitmap);
        }
    }

    public void preview(StickerEditor canvas, FilterInfo info, float intensity) {
        if (backgroundBitmap == null) {
            backgroundBitmap = canvas.getBackgroundBitmap();
        }
        // Example: two quick calls take generations 1 and 2; if render 1 finishes last, it sees
        // previewGeneration 2 and is discarded.
        final int generation = ++previewGeneration;
        // Identity comparison; choosing the original still raises the generation, so any render
        // still in flight is ignored.
        if (info == FilterCache.INSTANCE.getOriginalFilter()) {
            currentBitmap = null;
            canvas.setBitmap(backgroundBitmap);
        } else {
            applyEffect(info, intensity, backgroundBitmap, bitmap -> {
                // Results arrive in completion order, so only the latest request may update the
                // preview, and a failed render keeps the current one.
                if (generation != previewGeneration || bitmap == null) {
                    return;
                }
                currentBitmap = bitmap;
                canvas.setBitmap(currentBitmap);
            });
        }
    }

    public void restore(StickerEditor canvas) {
        if (backgroundBitmap != null) {
            canvas.setBitmap(backgroundBitmap);
        }
        // Runs after the editor is switched back, so the recycled filtered bitmap is no longer
        // displayed.
        release();
    }

}
