/*
 * Shows a bitmap in an OpenGL texture view laid over a sticker view, applies tone-curve and
 * adjustment filters to it live, and hands the filtered result back through a consumer. setInput
 * sizes the GL view and stores the bitmap, and the first updateCurve or setParams call uploads it
 * to the renderer, which then hides the sticker view. Filter changes are queued onto the
 * renderer's thread, and filter objects are created once and reused. render reads the pixels back,
 * or skips the read when nothing changed, and applyBitmap then shows the sticker view again and
 * removes the GL view.
 */
package app.editor.photo.ui.adjust.overlay;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import bolts.Task;

import app.gpu.image.filter.LayerCompositor;
import app.gpu.image.filter.ImageSurfaceRenderer;
import app.gpu.image.view.GlRendererTextureView;
import app.graphics.curve.geom.ExifOrientation;
import app.graphics.curve.geom.FitConfig;
import app.graphics.curve.geom.PointF2;
import app.graphics.curve.geom.OriginSizeRect;
import app.gpu.image.tonecurve.SaturationCurveFilter;
import app.gpu.image.tonecurve.SharpenFilter;
import app.gpu.image.tonecurve.VignetteFilter;
import app.gpu.tonecurve.HighlightsFilter;
import app.gpu.tonecurve.ContrastFilter;
import app.gpu.image.tonecurve.WhiteBalanceRenderer;
import app.gpu.tonecurve.SplineToneCurveRenderer;
import editor.sticker.layer.StickerView;
import app.rotate.listener.BitmapConsumer;
import app.rotate.model.RotateParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class StickerAdjustRenderer {
    public FrameLayout container;
    public GlRendererTextureView glView;
    public ImageSurfaceRenderer renderer;

    public Bitmap bitmap;
    /**
     * True between setInput and the first updateCurve or setParams call; whichever comes first
     * uploads the bitmap, so it is uploaded only once per setInput.
     */
    public boolean bitmapPending = false;
    public RotateParams rotateParams;
    public SplineToneCurveRenderer toneCurveFilter;

    /**
     * Set by any curve edit and cleared only by release; while true, render always reads pixels
     * back, even when rotateParams reports no change.
     */
    public boolean drawing = false;
    public StickerView stickerView;
    public WhiteBalanceRenderer whiteBalanceRenderer;
    public SharpenFilter sharpenFilter;
    public VignetteFilter abstractFunction;
    public ContrastFilter contrastFilter;
    public SaturationCurveFilter saturationCurveFilter;
    public HighlightsFilter companion;

    /**
     * setupSize dereferences the bitmap, so it must be non-null here; the bitmap itself is
     * uploaded later, by updateCurve or setParams.
     */
    public void setInput(StickerView stickerView,  Bitmap bitmap, int width, int height) {
        setupSize(bitmap, width, height);
        this.bitmap = bitmap;
        this.bitmapPending = true;
        this.stickerView = stickerView;
    }

    /**
     * Scaling by -1 on y mirrors rows about the x axis, and createBitmap shifts the result back
     * into positive coordinates, so a 100×50 input stays 100×50 with row 0 becoming row 49.
     */
    public final Bitmap flipVertically(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.reset();
        matrix.postScale(1, -1);
       return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public void updateCurve(int i, PointF2[] pointArr) {
        this.drawing = true;
        if (this.bitmapPending) {
            bitmapPending = false;
            FitConfig fit = FitConfig.DEFAULT;
            // Runs once the renderer has taken the bitmap; it hides the sticker view on the UI
            // thread after 50 ms, so the GL preview replaces it rather than both being drawn.
            Function0<Unit> function0 = () -> {
                Task.call(() -> {
                    this.glView.postDelayed(()->{
                        stickerView.setViewVisibility(View.INVISIBLE);
                    }, 50L);
                    return null;
                },Task.UI_THREAD_EXECUTOR);
                return null;
            };
            renderer.setBitmap(bitmap, ExifOrientation.UP, fit, function0);
        }
        this.renderer.queueCapture(()-> {
            // The tone curve is created on first use with identity curves, points (0,0) and
            // (255,255), so channels not yet edited leave colours unchanged.
            if (this.toneCurveFilter == null) {
                PointF2[] rgbPoints = {new PointF2(0.0f, 0.0f), new PointF2(255.0f, 255.0f)};
                PointF2[] greenPoints = {new PointF2(0.0f, 0.0f), new PointF2(255.0f, 255.0f)};
                PointF2[] bluePoints = {new PointF2(0.0f, 0.0f), new PointF2(255.0f, 255.0f)};
                this.toneCurveFilter = new SplineToneCurveRenderer(rgbPoints, greenPoints, bluePoints);
            }
            LayerCompositor filterRenderer = this.renderer.getRenderer();
            // The contains check keeps the filter from being added twice on repeated edits, and it
            // also restores the filter after setParams has cleared the filter list.
            if (!filterRenderer.getFilters().contains(this.toneCurveFilter)) {
                filterRenderer.addFilter(this.toneCurveFilter);
            }
            // Channel index: 0 sets the combined RGB curve and 1 to 3 set red, green and blue; any
            // other value only makes sure the filter is attached.
            if (i == 0) {
                this.toneCurveFilter.setRgbPoints(pointArr);
            } else if (i == 1) {
                this.toneCurveFilter.setRedPoints(pointArr);
            } else if (i == 2) {
                this.toneCurveFilter.setGreenPoints(pointArr);
            } else if (i == 3) {
                this.toneCurveFilter.setBluePoints(pointArr);
            }
        }, 2);
    }

    /**
     * Runs on the UI thread; when consumer is null, as render passes for unchanged params, capture
     * is never touched, so a null capture is fine there.
     */
    public final void applyBitmap(StickerView stickerView,  BitmapConsumer myWebViewClient, Bitmap capture) {
        Task.call(() -> {
            if (myWebViewClient != null) {
                myWebViewClient.accept(flipVertically(capture));
            }
            stickerView.setViewVisibility(View.VISIBLE);
            // The 50 ms delay lets the sticker view draw again before the GL view is taken out, so
            // the photo does not blank between the two.
            container.postDelayed(() -> {
                this.container.removeAllViews();
                this.container.setVisibility(View.GONE);
            }, 50L);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
        // (The first commit cleared a listener of the filter renderer here on the renderer's queue;
        // the renderer, LayerCompositor, holds none.)
    }

    public void setParams( RotateParams rotateParams) {
        this.rotateParams = rotateParams;
        // Same one-time upload as in updateCurve; whichever method is called first after setInput
        // performs it.
        if (this.bitmapPending) {
            this.bitmapPending = false;
           FitConfig fit = FitConfig.DEFAULT;
            Function0<Unit> function0 = () -> {
                Task.call(() -> {
                    this.glView.postDelayed(()->{
                        stickerView.setViewVisibility(View.INVISIBLE);
                    }, 50L);
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
                return null;
            };
            this.renderer.setBitmap(bitmap, ExifOrientation.UP, fit, function0);
        }
        this.renderer.queueStart(() -> {
            LayerCompositor filterRenderer = this.renderer.getRenderer();
            // The list is rebuilt from scratch on every call, so a slider moved back to neutral
            // drops its filter; this also removes the tone curve until updateCurve adds it again.
            filterRenderer.getFilters().clear();
            RotateParams rotateParams1 = rotateParams;
            if (rotateParams1 != null) {
                // Each filter is added only when its value differs from the neutral value tested:
                // strength 0, contrast 1, saturation 0, brightness 1, rotation 0, temperature
                // 5000 (the params' translateX, scale, skew, zoom, rotation, maxDistance: the six
                // adjust sliders 10201-10206 of BeautyPanel).
                if (rotateParams1.translateX != 0.0f) {
                    // The constructor value only applies the first time, so the setter below is
                    // needed to carry each later value into the reused filter.
                    if (this.companion == null) {
                        this.companion = new HighlightsFilter(rotateParams1.translateX);
                    }
                    this.companion.setHighlights(rotateParams1.translateX);
                    filterRenderer.addFilter(this.companion);
                }
                if (rotateParams1.scale != 1.0f) {
                    if (this.contrastFilter == null) {
                        this.contrastFilter = new ContrastFilter(rotateParams1.scale);
                    }
                    this.contrastFilter.setContrast(rotateParams1.scale);
                    filterRenderer.addFilter(this.contrastFilter);
                }
                if (rotateParams1.skew != 0.0f) {
                    if (this.sharpenFilter == null) {
                        this.sharpenFilter = new SharpenFilter(rotateParams1.skew);
                    }
                    this.sharpenFilter.setSharpness(rotateParams1.skew);
                    filterRenderer.addFilter(this.sharpenFilter);
                }
                if (rotateParams1.zoom != 1.0f) {
                    if (this.saturationCurveFilter == null) {
                        this.saturationCurveFilter = new SaturationCurveFilter(rotateParams1.zoom);
                    }
                    this.saturationCurveFilter.setSaturation(rotateParams1.zoom);
                    filterRenderer.addFilter(this.saturationCurveFilter);
                }
                if (rotateParams1.rotation != 0.0f) {
                    if (this.abstractFunction == null) {
                        // The 0.4 passed here is fixed at construction; later calls only update
                        // the alpha through setAlpha.
                        this.abstractFunction = new VignetteFilter(0.4f, rotateParams1.rotation);
                    }
                    this.abstractFunction.setAlpha(rotateParams1.rotation);
                    filterRenderer.addFilter(this.abstractFunction);
                }
                if (rotateParams1.maxDistance != 5000.0f) {
                    if (this.whiteBalanceRenderer == null) {
                        // Created with 5000 and 0, then setTemperature applies the actual slider
                        // value, so the constructor's temperature is always overwritten before
                        // drawing.
                        this.whiteBalanceRenderer = new WhiteBalanceRenderer(5000.0f, 0.0f);
                    }
                    this.whiteBalanceRenderer.setTemperature(rotateParams1.maxDistance);
                    filterRenderer.addFilter(this.whiteBalanceRenderer);
                }
            }
        });
    }

    public StickerAdjustRenderer(FrameLayout container) {
        this.container = container;
        this.renderer = new ImageSurfaceRenderer();
        this.glView = new GlRendererTextureView(container.getContext());
        glView.setEGLContextClientVersion(2);
        glView.setEGLConfigChooser(8, 8, 8, 8, 16, 8);
        glView.setRenderer(renderer);
        glView.setRenderMode(1);
        glView.setPreserveEGLContextOnPause(true);
    }

    /**
     * There are three outcomes: curve edits or changed params read pixels back and deliver them,
     * unchanged params restore the sticker view without delivering anything, and missing params do
     * nothing at all.
     */
    public void render(StickerView stickerView,  BitmapConsumer myWebViewClient) {
        if (this.drawing) {
            Function1<? super Bitmap, Unit> function1 = (Function1<Bitmap, Unit>) capture->{
                applyBitmap(stickerView, myWebViewClient, capture);
                return null;
            };
            this.renderer.readPixels(function1);
            return;
        }
        if (this.rotateParams == null) {
            return;
        }
        if (!this.rotateParams.isChanged()) {
            applyBitmap(stickerView, null, null);
            return;
        }
        // Clearing rotateParams makes a second render call without a new setParams return early
        // instead of reading again.
        this.rotateParams = null;
        Function1<? super Bitmap, Unit> function1  = (Function1<Bitmap, Unit>) capture->{
            applyBitmap(stickerView, myWebViewClient, capture);
            return null;
        };
        this.renderer.readPixels(function1);
    }

    public void setupSize(Bitmap capture, int width, int height) {
       OriginSizeRect originSizeRect = new OriginSizeRect(0, 0,width,height);
       OriginSizeRect rectF22 =  new OriginSizeRect(0, 0,capture.getWidth(),capture.getHeight());
        // The bitmap rect is mapped into the width×height box; for an aspect-preserving fit, a
        // 2000×1000 bitmap in a 1080×1080 box gives 1080×540.
        rectF22 = rectF22.transform(rectF22.computeFitMatrix(originSizeRect, FitConfig.DEFAULT));
        // Removing views first stops addView from throwing when the GL view is already a child, as
        // it is after an earlier setupSize.
        this.container.removeAllViews();
        this.container.addView(this.glView);
        this.container.setVisibility(View.VISIBLE);
        // addView without layout params gives the child FrameLayout defaults, so this cast holds,
        // and centering plus the rounded fit size places the preview over the photo.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.glView.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = Math.round(rectF22.getWidth());
        layoutParams.height = Math.round(rectF22.getHeight());
        this.glView.setLayoutParams(layoutParams);
    }

    public void release() {
        TextureView textureView = this.glView;
        if (textureView != null) {
            textureView.setVisibility(View.INVISIBLE);
        }
        this.container.removeAllViews();
        this.container.setVisibility(View.GONE);
        this.rotateParams = null;
        // After this the renderer is null, and updateCurve, setParams and render all dereference
        // it, so release has to be the last call made on this object.
        this.renderer = null;
        this.toneCurveFilter = null;
        this.drawing = false;
    }
}
