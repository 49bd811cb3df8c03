/*
 * Hosts the photo editing canvas: it inflates a preview image, a crosshair, a GL view and two
 * sticker views, and routes editing calls to stickerView, which points at one of the two sticker
 * views according to layerMode. setLayerMode runs setupStickerView, which installs the scale and
 * drag listeners and, in layer mode, creates the LayerController that blend, filter, adjust and
 * shape calls go to. onLayout and those listeners keep layer matrices aligned with the background
 * image matrix, carrying the last offset, scale and matrix from one layout to the next.
 * renderBitmap builds a full-resolution export on the CPU; requestBitmap and requestLayerBitmap
 * ask the GL view for it instead.
 */
package norvenix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.List;

import app.graphics.curve.geom.PointF2;
import app.render.export.ExportRenderer;
import app.filter2.FilterCache;
import app.filter2.FilterInfo;
import app.filter.lib.core.model.factory.FilterFactory;
import photo.editor.model.AdjustItem;
import app.ui.widget.registry.PanelItem;
import app.common.util.editor.anim.SimpleAnimationListener;
import app.sticker.model.FilterItem;
import app.graphics.editor.layer.controller.LayerController;
import app.sticker.edit.LayerManager;
import app.blend.ui.dialog.BlendParams;
import app.camera.filter.panel.ShapeParams;
import app.photo.core.editor.listener.LayerDragListener;
import app.photo.core.editor.listener.StringDecoder;
import app.promo.ui.tab.model.PromoItem;
import app.editor.photo.ui.adjust.overlay.StickerAdjustRenderer;
import app.rotate.listener.BitmapConsumer;
import app.rotate.model.RotateParams;
import editor.sticker.layer.EditListener;
import editor.sticker.layer.BrushStroke;
import editor.sticker.layer.StickerView;
import app.common.util.editor.layer.item.BitmapSticker;
import app.common.util.editor.layer.item.CutoutSticker;
import app.common.util.editor.layer.item.Layer;
import app.common.util.editor.layer.item.StickerHolder;
import app.imaging.bitmap.DensityUtils;

public class StickerEditView extends FrameLayout {
    /**
     * Background bitmap last given to setBackgroundImage. renderBitmap copies it as the base of
     * the export, setPreviewMode shows it in previewImage, and showAliasOverlay hands it to the
     * adjust renderer. When it is null or recycled, renderBitmap starts from the bundled
     * transparent background instead.
     */
    public Bitmap sourceBitmap;

    /**
     * Transfer modes created on first use by drawMaskedLayer and drawCroppedLayer and then reused
     * on later draws; srcXfermode is shared by both helpers, while dstInXfermode belongs to the
     * masked path and srcInXfermode to the cropped path.
     */
    public PorterDuffXfermode srcXfermode;
    public PorterDuffXfermode dstInXfermode;
    public PorterDuffXfermode srcInXfermode;

    /**
     * Decides which sticker view stickerView points at and gates the methods that reach
     * layerGLView or layerController. It is false while the constructor runs, so initView always
     * starts with addOneView; only setLayerMode changes it, and that call also reruns
     * setupStickerView.
     */
    public boolean layerMode = false;
    public LayerGLView layerGLView;
    /**
     * Created in setupStickerView, and only in layer mode, with a new instance on each such call.
     * Switching layer mode off leaves the old controller in place, which refreshAll still reaches
     * because it checks for null rather than checking layerMode.
     */
    public LayerController layerController;

    public ImageView previewImage;
    public CrosshairCircleView crosshairView;
    public FrameLayout stickerContainer;
    /**
     * The two inflated sticker views. stickerView points at whichever is active; setHairEnable is
     * the one method here that updates both of them whatever the mode.
     */
    public norvenix.StickerView addOneView;
    public norvenix.StickerView layerStickerView;
    public StickerView stickerView;
    /**
     * Handing group layer saved by storeHandingGroup or fitStickerToView when its type is not 3;
     * isLayerDirty selects it again and clears it, so it is restored at most once per save.
     */
    public Layer lastHandingLayer;

    /**
     * Created on demand by showAliasOverlay. applyBackgroundEffect and applyPendingBackground
     * either render through it or release it, and set it to null in every path, so setEffectParams
     * and setRotateParams need a showAliasOverlay call after each of those.
     */
    public StickerAdjustRenderer stickerAdjustRenderer;

    /**
     * Image translation, scale and full matrix recorded at the previous layout. onLayout compares
     * the new values with them to tell a shift from a rescale. The starting values of -1 and 0 are
     * never compared, because onLayout reads them only once layoutReady is true.
     */
    public int lastOffsetX = -1;
    public int lastOffsetY = -1;
    public float lastScale = (float) 0.0;
    public final Matrix lastImageMatrix = new Matrix();

    /**
     * False until a layout has recorded the image matrix. setBackgroundImage sets it to false so
     * that the next changed layout only records the new image's matrix and does not move layers by
     * the difference from the old image.
     */
    public boolean layoutReady = false;

    /**
     * Scratch space for onLayout: matrixValues receives the nine matrix entries, and tempMatrix
     * receives the inverse of the previous image matrix when the scale changes.
     */
    public final float[] matrixValues = new float[9];

    public Matrix tempMatrix = new Matrix();

    /**
     * Reads the bitmap behind a drawable resource on each call. renderBitmap draws only on a
     * mutable ARGB_8888 copy of it, never on the returned bitmap itself.
     */
    private Bitmap getTransparentBackground() {
        return ((BitmapDrawable) getResources().getDrawable(R.drawable.auv)).getBitmap();
    }

    /**
     * Static accessors for the sticker view and crosshair; the animation listener in
     * hideLayerAnimated reaches the crosshair through crosshairViewOf.
     */
    public static StickerView stickerViewOf(StickerEditView stickerEditView) {
        return stickerEditView.stickerView;
    }

    public static CrosshairCircleView crosshairViewOf(StickerEditView stickerEditView) {
        return stickerEditView.crosshairView;
    }

    /**
     * Returns null when there is no sticker view, whereas getEditRendererBean returns a fresh
     * AdjustItem in the same case, so callers of this one must handle null.
     */
    public AdjustItem getBackgroundEditRendererBean() {
        return stickerView == null ? null : stickerView.getBackgroundEditRendererBean();
    }

    public CutoutSticker getCurrentEffectsSticker() {
        return this.stickerView.getCurrentEffectsSticker();
    }

    public AdjustItem getEditRendererBean() {
        return stickerView == null ? new AdjustItem() : stickerView.getEditRendererBean();
    }

    /**
     * Narrows the sticker view's handing group layer to a CutoutSticker; a missing view, no
     * selection or any other layer type all give null. applyLayerState compares this result with
     * the background mask by identity.
     */
    public CutoutSticker getHandingGroupLayer() {
        if (stickerView == null) {

            return null;
        }
        Layer layer = stickerView.getHandingGroupLayer();
        if (layer instanceof CutoutSticker) {
            return (CutoutSticker) layer;
        }
        return null;
    }

    public Layer getHandingLayer() {
        if (stickerView == null) {
            return null;
        }
        return stickerView.getHandingLayer();
    }

    public StickerView getStickerView() {
        return this.stickerView;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && stickerView != null) {
            stickerView.resetMatrix();
            // The values are read after resetMatrix so that they describe the refitted image
            // rather than the one before the layout.
            stickerView.getImageMatrix().getValues(matrixValues);

            int currentX = (int) matrixValues[Matrix.MTRANS_X];
            int currentY = (int) matrixValues[Matrix.MTRANS_Y];
            float currentScale = matrixValues[Matrix.MSCALE_X];
            // The image's top-left translation is passed for both corners of the clip rect.
            stickerView.setClipRect(currentX, currentY, currentX, currentY);

            List<Layer> layers = stickerView.getLayersList();
            if (layers != null) {

                // On the first changed layout there is no earlier matrix to compare with, so the
                // layers stay where they are and the layout is only marked as ready.
                if (layoutReady) {
                    for (Layer layer : layers) {
                        Matrix m = layer.getMatrix();
                        // The scales are compared exactly as floats, so any difference at all
                        // takes the remapping path and refreshes the layer through the controller
                        // instead of shifting it.
                        if (currentScale != lastScale) {
                            // 缩放变化了
                            // 先转换到bitmap坐标系，再转换到screen坐标系
                            if (lastImageMatrix != null) {
                                // Layer matrices map into screen space. Appending the inverse of
                                // the old image matrix takes them back to bitmap space, and
                                // appending the new matrix maps them forward again. With an old
                                // scale of 0.5 and a new scale of 1, both with zero translation, a
                                // screen x of 100 becomes bitmap x 200 and then screen x 200.
                                lastImageMatrix.invert(tempMatrix);
                                m.postConcat(tempMatrix);
                                m.postConcat(stickerView.getImageMatrix());
                            }

                            // removeLayer only asks the controller to refresh the layer's source,
                            // and does that only in layer mode, so the remapped matrix is kept
                            // either way.
                            removeLayer(layer);
                        } else {
                            stickerView.moveLayer(layer, currentX - lastOffsetX,
                                    currentY - lastOffsetY);

                        }

                    }
                } else {
                    layoutReady = true;
                }
            }

            // The state is recorded after the layers have moved, so the next layout measures its
            // shift from this layout rather than from an older one.
            lastOffsetX = currentX;
            lastOffsetY = currentY;
            lastScale = currentScale;
            lastImageMatrix.set(stickerView.getImageMatrix());

            stickerView.invalidateView();
            return;
        }
        // Bounds unchanged: the current image matrix and clip rect are recorded without moving any
        // layer, and layoutReady is set so that the next changed layout has a baseline to compare
        // with.
        stickerView.getImageMatrix().getValues(matrixValues);

        int currentX = (int) matrixValues[Matrix.MTRANS_X];
        int currentY = (int) matrixValues[Matrix.MTRANS_Y];
        float currentScale = matrixValues[Matrix.MSCALE_X];
        stickerView.setClipRect(currentX, currentY, currentX, currentY);

        lastOffsetX = currentX;
        lastOffsetY = currentY;
        lastScale = currentScale;
        lastImageMatrix.set(stickerView.getImageMatrix());

        stickerView.invalidateView();
        layoutReady = true;
    }

    public void setApplyTemplateFlag(boolean applyTemplate) {
        stickerView.setApplyTemplateFlag(applyTemplate);
    }

    public void setBackgroundDeleteEnable(boolean enable) {
        if (stickerView == null) {
            return;
        }
        stickerView.setBackgroundDeleteEnable(enable);
    }

    public void setBackgroundEditRendererBean(AdjustItem editRendererBean) {
        if (stickerView == null) {
            return;
        }
        stickerView.setBackgroundEditRendererBean(editRendererBean);
    }

    public void setBackgroundFilterData(FilterItem filterItem) {
        stickerView.setBackgroundFilterData(filterItem);
    }

    public void setBackgroundLayerSelectEnable(boolean enable) {
        if (stickerView == null) {
            return;
        }
        stickerView.setBackgroundLayerSelectEnable(enable);
    }

    public void setBorder(boolean border) {
        if (stickerView == null) {
            return;
        }
        stickerView.setBorder(border);
    }

    public void setBringToFrontCurrentSticker(Layer layer) {
        stickerView.setBringToFrontCurrentSticker(layer);
    }

    public void setDeleteIconEnable(boolean enable) {
        if (stickerView == null) {
            return;
        }
        stickerView.setDeleteIconEnable(enable);
    }

    public void setDrawMode(int mode) {
        if (stickerView == null) {
            return;
        }
        stickerView.setDrawMode(mode);
    }

    public void setEditRendererBean(AdjustItem editRendererBean) {
        if (stickerView == null) {
            return;
        }
        stickerView.setEditRendererBean(editRendererBean);
    }

    public void setEnableDoubleClickTip(boolean enable) {
        stickerView.setEnableDoubleClickTip(enable);
    }

    public void setEnableSingleClickTip(boolean enable) {
        stickerView.setEnableSingleClickTip(enable);
    }

    public void setEraserType(int type) {
        stickerView.setEraserType(type);
    }

    /**
     * The colour array goes to the GL view only in layer mode; otherwise it is ignored.
     */
    public void setGLBackgroundColor(float[] fArr) {
        if (this.layerMode) {
            this.layerGLView.setGLBackgroundColor(fArr);
        }
    }

    /**
     * Enabling hair mode hides the copy and delete icons on both sticker views; disabling it shows
     * them again. Either view may be missing, and a missing one is skipped.
     */
    public void setHairEnable(boolean enable) {
        if (this.addOneView != null) {
            this.addOneView.setCopyIconEnable(!enable);
            this.addOneView.setDeleteIconEnable(!enable);
        }

        if (this.layerStickerView != null) {
            this.layerStickerView.setCopyIconEnable(!enable);
            this.layerStickerView.setDeleteIconEnable(!enable);
        }

    }

    /**
     * Selecting a layer goes through selectSticker; isLayerDirty also passes null to it to clear
     * the selection.
     */
    public void setHandlingLayer(Layer layer) {
        stickerView.selectSticker(layer);
    }

    public void setIcons(boolean showIcons) {
        if (stickerView == null) {
            return;
        }
        stickerView.setIcons(showIcons);
    }

    public void setLayerOperationListener(EditListener editListener) {
        stickerView.setLayerOperationListener(editListener);
    }

    /**
     * onReset runs right after the lock flag is set, so the sticker view reacts to the new lock
     * state at once.
     */
    public void setLockedHandlingLayer(boolean locked) {
        stickerView.setLockedHandlingLayer(locked);
        stickerView.onReset();
    }

    public void setLockedLayersEdit(boolean editable) {
        if (stickerView == null) {
            return;
        }
        stickerView.setEditable(editable);
    }

    public void setOperationIconTurnDownEnable(boolean enable) {
        stickerView.setOperationIconTurnDownEnable(enable);
    }

    public void setPenSize(int level) {
        // level is a percentage of the pen size range above the minimum size
        int dimensionForLevel = BrushStroke.sSmallSize + BrushStroke.sDiffSize * level / 100;
        this.stickerView.setPenSize(dimensionForLevel);
        this.crosshairView.setRadius(dimensionForLevel / 2);
    }

    public void setPenType(int type) {
        stickerView.setPenType(type);
    }

    /**
     * Has an effect only in layer mode. Preview shows the source bitmap over an INVISIBLE GL view,
     * which keeps its layout place; leaving preview hides the image with GONE, drops its bitmap
     * reference and shows the GL view again.
     */
    public void setPreviewMode(boolean preview) {
        if (!this.layerMode) {
            return;
        }
        if (preview) {
            previewImage.setVisibility(View.VISIBLE);
            previewImage.setImageBitmap(sourceBitmap);

            layerGLView.setVisibility(View.INVISIBLE);
        } else {
            previewImage.setVisibility(View.GONE);
            previewImage.setImageBitmap(null);

            layerGLView.setVisibility(View.VISIBLE);
        }

    }

    public void setTemplateMode(int mode) {
        stickerView.setTemplateMode(mode);
    }

    public void setWatermarkClickEnable(boolean enable) {
        stickerView.setWatermarkClickEnable(enable);
    }

    /** Lets the canvas take touches (handle, drag and select) or not. */
    public void setTouchable(boolean touchable) {
        stickerView.setHandlingEnabled(touchable);
    }

    public void setZoomable(boolean zoomable) {
        stickerView.setZoomable(zoomable);
    }

    /**
     * Forwards a curve of the given type to the adjust renderer, which showAliasOverlay must have
     * created first.
     */
    public void setEffectParams(int type, PointF2[] points) {
        stickerAdjustRenderer.updateCurve(type, points);
    }

    public StickerEditView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public StickerEditView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflates the layout and chooses the initial sticker view; the listeners are installed
        // later by setLayerMode.
        initView(context);
    }

    /**
     * Draws the brush layer's bitmap masked by the sticker's painted bitmap, as one offscreen
     * layer. The outer saveLayer takes the blend mode, opacity and colour filter that
     * drawLayerWithEffect set on paint, so they apply when that layer is restored. Inside it, the
     * first drawing goes onto a cleared layer, then an inner DST_IN layer draws
     * bitmapSticker.paint(), so only the first drawing's pixels under the painted alpha remain.
     */
    public final void drawMaskedLayer(Canvas canvas, BitmapSticker bitmapSticker, Matrix matrix,
                                 Paint paint, float scale, int centerX, int centerY, float offsetX, float offsetY) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        int save = canvas.saveLayer(0.0f, 0.0f, width, height, paint, 31);
        paint.setAlpha(255);
        // Clears the offscreen layer to transparent and resets alpha and colour filter, so the
        // inner drawing is not affected by the outer layer's settings.
        canvas.drawColor(-1, PorterDuff.Mode.CLEAR);
        if (srcXfermode == null) {
            srcXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
        }
        paint.setColorFilter(null);
        paint.setXfermode(srcXfermode);
        drawLayerBitmap(canvas, bitmapSticker, paint, matrix, scale, centerX, centerY, offsetX, offsetY);
        if (dstInXfermode == null) {
            dstInXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        }
        paint.setXfermode(dstInXfermode);
        // The inner layer is saved while paint carries DST_IN, and the transfer mode is then
        // removed so that the painted bitmap draws normally inside it and acts as a mask only when
        // restored.
        int save2 = canvas.saveLayer(0.0f, 0.0f, (float) width, (float) height, paint, 31);
        paint.setXfermode(null);
        Bitmap sourceBitmap = bitmapSticker.paint();
        // Every layer drawn for export uses the same mapping: its own matrix, then the inverse
        // display scale about the view centre, then minus the offset computed in renderBitmap.
        matrix.set(bitmapSticker.getMatrix());
        matrix.postScale(scale, scale, centerX, centerY);
        matrix.postTranslate(-offsetX, -offsetY);

        canvas.drawBitmap(sourceBitmap, matrix, paint);
        canvas.restoreToCount(save2);
        // Restoring the inner layer first applies the mask; restoring the outer one then
        // composites the result with the blend mode and opacity.
        canvas.restoreToCount(save);
    }

    /**
     * A null bitmap is ignored and all earlier state stays. Otherwise the background adjust item
     * is replaced, which may set it to null, and the transparent flag and bitmap go to the sticker
     * view. layoutReady is cleared before the relayout so the next layout records the new image's
     * matrix without moving existing layers.
     */
    public void setBackgroundImage(Bitmap bitmap,
                                   AdjustItem editRendererBean, boolean transparent) {
        if (bitmap == null) {

            return;
        }
        this.stickerView.setViewVisibility(View.VISIBLE);
        this.sourceBitmap = bitmap;
        this.stickerView.getBackgroundLayerElement().adjustItem = editRendererBean;
        this.stickerView.setTransparentBackground(transparent);
        this.stickerView.setBgImageBitmap(bitmap);
        if (transparent) {
            this.stickerView.setTransparentBackgroundResId(R.drawable.fc);
            this.stickerView.refresh();
        }
        this.layoutReady = false;
        this.stickerView.requestRelayout();
    }

    /**
     * Draws a layer's bitmap into its own offscreen layer. The blend mode is set on paint before
     * saveLayer, so it applies when that layer is composited, while the layer's alpha and colour
     * filter apply to the drawing inside it. A CutoutSticker then has its mask drawn on top
     * through drawLayerWithEffect, which reuses and overwrites matrix. A layer with no bitmap
     * draws nothing, not even its mask.
     */
    public final void drawLayer(Canvas canvas, Layer layer, Matrix matrix,
                           Paint paint, float scale, int centerX, int centerY, float offsetX, float offsetY) {
        if (layer == null) {
            return;
        }
        Bitmap bitmap = layer.getBitmap();
        if (bitmap == null) {
            return;
        }
        BlendParams blendParams = layer.getItem().blendParams;
        if (blendParams != null) {
            PorterDuff.Mode blendType = blendParams.getPorterDuffMode();
            if (blendType != null) {
                // Each call creates a new PorterDuffXfermode from the layer's blend mode; a null
                // mode leaves plain source-over drawing.
                paint.setXfermode(new PorterDuffXfermode(blendType));
            } else {
                paint.setXfermode(null);
            }
        } else {
            paint.setXfermode(null);
        }
        paint.setAlpha(255);
        paint.setColorFilter(null);
        int save = canvas.saveLayer(0.0f, 0.0f, (float) canvas.getWidth(),
                (float) canvas.getHeight(), paint,
                Canvas.ALL_SAVE_FLAG);
        matrix.set(layer.getMatrix());
        matrix.postScale(scale, scale, centerX, centerY);
        matrix.postTranslate(-offsetX, -offsetY);
        paint.setColorFilter(layer.getColorFilter());
        paint.setAlpha(layer.getAlpha());
        paint.setXfermode(null);
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.restoreToCount(save);
        if (layer instanceof CutoutSticker) {
            drawLayerWithEffect(canvas, ((CutoutSticker) layer).getMask(),
                    matrix, paint, scale, centerX, centerY, offsetX, offsetY);
        }
    }

    /**
     * Adds the layer through attachLayer without originCutout, so it is fitted within a third of
     * the clip rect.
     */
    public void addLayer(Layer layer) {
        this.attachLayer(layer, false);
    }

    /**
     * Fits the layer inside half the default size while never enlarging it. With a default size of
     * 400, a 100 by 50 layer gives min(2, 4) = 2, which is above 1, so the scale stays 1; an 800
     * by 400 layer gives min(0.25, 0.5) = 0.25. A clip rect of zero width passes 0.
     */
    public void fitLayer(Layer layer) {
        Rect stickerClipRect = this.stickerView.getStickerClipRect();
        float defaultSize = DensityUtils.getDefaultSize(this.getContext());
        float scale = 1.0f;
        if (stickerClipRect.width() != 0) {
            float halfSize = defaultSize / 2.0f;
            float min = Math.min(halfSize / layer.getWidth(), halfSize / layer.getHeight());
            if (!(min > 1.0f)) {

                scale = min;
            }
        } else {

            scale = 0.0f;
        }
        this.stickerView.addStickerDeferred(layer, 1, scale);
    }

    /**
     * Works only in layer mode. Levels 21100 and 21101 do nothing, 21102 applies the blend to the
     * handing layer, and any other level applies it to the background.
     */
    public void handleLayerAction(BlendParams blendParams, PanelItem panelItem) {
        if (!this.layerMode) {
            return;
        }
        switch (panelItem.level) {
            case 21101:
                break;
            case 21100:
                break;
            case 21102:
                this.layerController.applyHandingLayerBlend(blendParams);
                break;
            default:
                this.layerController.applyBackgroundBlend(blendParams);
                break;
        }
    }

    public void addSticker(Layer layer) {
        stickerView.addLayer(layer);
    }

    /**
     * The result has the size of the source bitmap, or of the bundled transparent background when
     * no source is usable, because it is drawn on a copy. The background mask goes first, then
     * every layer, then the watermark if asked for. It is synchronized, as are renderPreview and
     * createWatermarkBitmap.
     */
    public synchronized Bitmap renderBitmap(boolean includeWatermark) {
        boolean transparentBackground = this.stickerView.getTransparentBackground();

        Bitmap copy;
        if (this.sourceBitmap == null || this.sourceBitmap.isRecycled()) {
            // With no usable source bitmap, the export starts from a mutable copy of the bundled
            // transparent background. transparentBackground is set to true so the source-drawing step below is
            // skipped; that step would otherwise draw a missing bitmap.
            copy = getTransparentBackground().copy(Bitmap.Config.ARGB_8888, true);
            transparentBackground = true;
        } else {
            copy = this.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
            copy.setHasAlpha(true);
        }

        Canvas canvas = new Canvas(copy);
        if (!transparentBackground) {
            ColorFilter colorFilter = this.stickerView.getColorFilter();
            int imageAlphaVal = this.stickerView.getImageAlphaVal();

            Paint paint = new Paint();
            paint.setAlpha(imageAlphaVal);
            if (colorFilter != null) {
                paint.setColorFilter(colorFilter);
            }
            // The copy is cleared and the source drawn again with the view's alpha and colour
            // filter, so the export matches what is shown instead of keeping the unfiltered opaque
            // pixels.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            canvas.drawBitmap(this.sourceBitmap, 0,
                    0, paint);
        }
        float[] fArr = new float[9];
        Matrix matrix = new Matrix(this.stickerView.getImageMatrix());
        matrix.getValues(fArr);

        // The divisor is the current on-screen scale, so scale maps view space back to bitmap pixels.
        // With a display scale of 0.5, scale is 2.0.
        float scale = 1.0f / fArr[0];
        // With a view width of 1000, an image scale of 0.5 and an x translation of 100, centerX is
        // 500 and the rescaled x translation is 2*100-500 = -300. A screen x of 300 then maps to
        // 2*300-500+300 = 400, which is the bitmap pixel shown there, since 0.5*400+100 = 300.
        int centerX = this.getWidth() / 2;
        int centerY = this.getHeight() / 2;
        // Scaling around the view centre instead of the origin leaves a translation in the matrix.
        // offsetX and offsetY below read that translation, and each draw call subtracts it so the layers
        // line up with the bitmap's top-left corner.
        matrix.postScale(scale, scale, centerX, centerY);
        matrix.getValues(fArr);
        // offsetX and offsetY are the x and y translation after the rescale. Every layer is drawn with its
        // own matrix, then postScale(scale) about the same centre, then postTranslate(-offsetX, -offsetY), so
        // all layers share this one mapping.
        float offsetX = fArr[2];
        float offsetY = fArr[5];
        Paint paint = new Paint();
        // One matrix and one paint are passed through every draw helper; each helper sets the
        // matrix and the paint state it needs before drawing.
        Matrix matrix2 = new Matrix();
        this.drawLayerWithEffect(canvas,
                (BitmapSticker) this.stickerView.getBackgroundLayerMask(),
                matrix2, paint, scale, centerX, centerY, offsetX, offsetY);
        List<Layer> layers = this.stickerView.getLayersList();
        // The list is walked from its last entry to its first, so the layer at index 0 is drawn
        // last and ends up on top.
        for (int i = layers.size() - 1; i >= 0; --i) {
            Layer layer = layers.get(i);
            this.drawLayer(canvas, layer, matrix2, paint, scale, centerX,
                    centerY, offsetX, offsetY);

        }
        if (includeWatermark) {
            this.drawWatermark(canvas, matrix2, paint, scale, centerX, centerY, offsetX, offsetY);

        }
        Bitmap bitmap2 = copy;

        return bitmap2;
    }

    /**
     * In layer mode the layer sticker view and GL view are shown, a new LayerController is built
     * over them and the GL renderer is initialised; otherwise only addOneView is shown. Both
     * listeners read the stickerView field when an event arrives, so after a mode switch they act
     * on the newly chosen view.
     */
    public final void setupStickerView() {
        if (this.layerMode) {
            // 设置 StickerView
            this.layerStickerView.setVisibility(View.VISIBLE);
            this.addOneView.setVisibility(View.INVISIBLE);
            this.layerController = new LayerController(this.layerGLView,
                    this.layerStickerView);
            this.layerGLView.setVisibility(View.VISIBLE);
            this.layerGLView.initRenderer();
            this.stickerView = this.layerStickerView;
        } else {
            this.layerGLView.setVisibility(View.INVISIBLE);
            this.layerStickerView.setVisibility(View.INVISIBLE);
            this.addOneView.setVisibility(View.VISIBLE);
            this.stickerView = this.addOneView;
        }
        this.stickerView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.stickerView.setHandlingEnabled(true);
        // A pinch scales the background mask, the watermark and every layer about the same focus
        // point, then re-syncs the clip rect and asks for a relayout. When the layer list is null,
        // the clip sync and relayout are skipped as well.
        this.stickerView.setOnScaleChangeListener((scale, focusX, focusY) ->
        {

            if (stickerView == null) {
                return;
            }
            Layer backgroundLayerMask = stickerView.getBackgroundLayerMask();
            if (backgroundLayerMask != null) {
                stickerView.scaleLayer(backgroundLayerMask, scale, scale, focusX,
                        focusY);

            }
            Layer watermarkLayer = stickerView.getWatermarkLayer();
            if (watermarkLayer != null) {
                stickerView.scaleLayer(watermarkLayer, scale, scale, focusX, focusY);

            }
            List<Layer> allStickers = stickerView.getLayersList();
            if (allStickers == null) {
                return;
            }
            for (Layer sticker : allStickers) {
                stickerView.scaleLayer(sticker, scale, scale,
                        focusX, focusY);
            }
            this.syncStickerMatrix();
            stickerView.requestRelayout();
        });
        this.stickerView.setOnViewDragListener(new LayerDragListener() {
            @Override
            public void onDrag(float dx, float dy) {
                // A drag of 0,0 returns at once; any other drag moves the background mask, the
                // watermark and every layer by the same delta, so they stay in step with the
                // image.
                if (dx == 0.0f && dy == 0.0f) {
                    return;
                }
                if (stickerView == null) {
                    return;
                }
                Layer backgroundLayerMask = stickerView.getBackgroundLayerMask();
                if (backgroundLayerMask != null) {
                    stickerView.moveLayer(backgroundLayerMask, dx, dy);
                }
                Layer watermarkLayer = stickerView.getWatermarkLayer();
                if (watermarkLayer != null) {
                    stickerView.moveLayer(watermarkLayer, dx, dy);
                }
                List<Layer> allStickers = stickerView.getLayersList();
                if (allStickers == null) {
                    return;
                }
                for (Layer sticker : allStickers) {
                    stickerView.moveLayer(sticker, dx, dy);
                }
                stickerView.requestRelayout();
            }

            @Override
            public void onDragStart(float dx, float dy) {
            }
        });
    }

    public void updateLayers() {
        stickerView.update();
    }

    public boolean canUndo() {
        return this.stickerView.hasPreviousFrame();
    }

    /**
     * Dispatches an action code to the sticker view: match the image scale, move up, move down,
     * fit to the view, set the z index to 0, or move to the front. Unknown codes are ignored.
     */
    public void onLayerAction(Layer layer, int i) {
        if (stickerView == null) {
            return;
        }
        switch (i) {
            case 22023:
                stickerView.matchImageScale(layer);
                break;
            case 22029:
                stickerView.moveLayerUp(layer);
                break;
            case 22030:
                stickerView.moveLayerDown(layer);
                break;
            case 22031:
                stickerView.fitLayerToView(layer);
                break;
            case 22027:
                stickerView.setLayerZIndex(layer, 0);
                break;
            case 22028:
                stickerView.moveToFront(layer);
                break;
            default:
                break;
        }
    }

    /**
     * Works only in layer mode and only when a background mask exists. Action 1 stores and applies
     * the temp item's adjust item, action 2 its blend params, action 3 its filter through
     * applyLayerBlend, and action 4 its shape through setLayerShape. Other actions change nothing.
     */
    public final void applyMaskAction(LayerManager layerManager, int i) {
        if (!this.layerMode) {
            return;
        }
        Layer backgroundLayerMask = stickerView.getBackgroundLayerMask();
        if (backgroundLayerMask != null) {
            PromoItem item = layerManager.getTempItem(backgroundLayerMask);
            ShapeParams shapeParams = null;
            FilterItem filterBean;
            switch (i) {
                case 2:
                    if (item != null && item.blendParams != null) {
                        // The temp item's blend params are stored on the mask through copy() and
                        // sent to the controller with index -1.
                        backgroundLayerMask.getItem().blendParams = item.blendParams.copy();
                        this.layerController.applyLayerBlend(backgroundLayerMask,
                                item.blendParams, -1);

                        break;
                    }
                    // Without blend params in the temp item, the mask's stored params are cleared
                    // and a default BlendParams is sent in their place.
                    backgroundLayerMask.getItem().blendParams = null;
                    this.layerController.applyLayerBlend(backgroundLayerMask,
                            new BlendParams(), -1);
                    break;
                case 1:
                    if (item != null && item.adjustItem != null) {
                        backgroundLayerMask.getItem().adjustItem = item.adjustItem.copy();
                        this.layerController.applyBackgroundMaskAdjust(item.adjustItem);
                        break;
                    }
                    // Without an adjust item, the stored one is cleared and a default AdjustItem
                    // is sent in its place.
                    backgroundLayerMask.getItem().adjustItem = null;
                    this.layerController.applyBackgroundMaskAdjust(new AdjustItem());
                    break;
                case 3:
                    if (item != null) {
                        filterBean = item.filterItem;
                    } else {
                        filterBean = null;
                    }
                    this.applyLayerBlend(backgroundLayerMask, filterBean);
                    break;
                case 4:
                    if (item != null) {
                        shapeParams = item.shape;
                    }
                    this.setLayerShape(backgroundLayerMask, shapeParams);
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * Skipped outside layer mode and when the background is transparent. Action 1 applies the
     * background adjust item or a default one, action 3 applies its filter, and action 4 applies
     * its shape and stores it on the background element, or a default shape with the stored shape
     * cleared. Other actions change nothing.
     */
    public final void applyBackgroundAction(LayerManager layerManager, int i) {
        if (!this.layerMode) {
            return;
        }
        if (this.stickerView.getTransparentBackground()) {
            return;
        }
        PromoItem backgroundItem = layerManager.getBackgroundLayerData();
        switch (i) {
            case 1:
                if (backgroundItem != null) {
                    AdjustItem editRendererBean = backgroundItem.adjustItem;
                    if (editRendererBean != null) {
                        this.stickerView.setBackgroundEditRendererBean(editRendererBean);
                        break;
                    }
                }
                this.stickerView.setBackgroundEditRendererBean(new AdjustItem());
                break;
            case 3:

                if (backgroundItem != null) {
                    FilterItem filterItem = backgroundItem.filterItem;
                    if (filterItem != null) {
                        // A filter of type 0 is looked up in FilterCache by id and applied with
                        // its stored progress. Any other type is built by FilterFactory and added
                        // at index -1 as a non-mask item. A missing filter item applies no filter
                        // at strength 1.
                        if (filterItem.type == 0) {
                            FilterInfo filterInfo =
                                    FilterCache.INSTANCE.getFilterById(filterItem.id);
                            this.layerController.applyFilter(filterInfo, backgroundItem.filterItem.progress);

                        } else {
                            app.filter.lib.core.model.adjust.FilterItem effectFilterParams =
                                    FilterFactory.createFilter(CameraApp.getGlobalContext(), backgroundItem.filterItem.id);
                            this.layerController.addFilterItem(-1,
                                    false, effectFilterParams);
                        }

                    } else {
                        this.layerController.applyFilter(null, 1.0f);
                    }
                } else {

                    this.layerController.applyFilter(null, 1.0f);
                }

                break;
            case 4:
                if (backgroundItem != null && backgroundItem.shape != null) {
                    this.layerController.applyBackgroundShape(backgroundItem.shape);
                    this.getStickerView().getBackgroundLayerElement().shape = backgroundItem.shape;
                    break;
                }
                this.layerController.applyBackgroundShape(new ShapeParams());
                this.getStickerView().getBackgroundLayerElement().shape = null;
                break;
        }
    }

    /**
     * Uses the larger of the width and height ratios, so the layer covers the clip rect on both
     * axes. A 900 by 600 rect with a 300 by 100 layer gives max(3, 6) = 6, or 1800 by 600. A clip
     * rect of zero width passes 0.
     */
    public void fitLayerToRect(Layer layer) {
        Rect stickerClipRect = this.stickerView.getStickerClipRect();
        float max = (float) 0;
        if (stickerClipRect.width() != 0) {
            max = Math.max(((((float) stickerClipRect.width()) / ((float) 1)) / (float) layer.getWidth()), ((((float) stickerClipRect.height()) / ((float) 1)) / (float) layer.getHeight()));
        }
        this.stickerView.addStickerDeferred(layer, 1, max);
    }

    public void attachLayer(Layer layer, boolean originCutout) {
        float min;
        if (originCutout) {
            // With originCutout, scale 0 is passed together with mode 32 instead of a computed fit.
            min = (float) 0;
            this.stickerView.addStickerDeferred(layer, 32, min);
        } else {
            Rect stickerClipRect = this.stickerView.getStickerClipRect();
            float min2 = (float) 0;
            if (stickerClipRect.width() != 0) {
                // Without originCutout, a new layer fits within a third of the clip rect on both axes. A 900
                // by 600 rect with a 300 by 100 layer gives min(1, 2) = 1.
                min2 = Math.min(((((float) stickerClipRect.width()) / ((float) 3)) / (float) layer.getWidth()), ((((float) stickerClipRect.height()) / ((float) 3)) / (float) layer.getHeight()));
            }
            // A clip rect of zero width leaves the scale at 0.
            this.stickerView.addStickerDeferred(layer, 1, min2);
        }


    }

    /**
     * Calls the synchronized renderBitmap while holding the same monitor, which Java allows
     * because the lock is reentrant.
     */
    public synchronized Bitmap renderPreview() {
        return renderBitmap(false);
    }

    public void refreshLayers() {
        stickerView.refresh();
    }

    public void clearStickers() {
        stickerView.clearStickers();
    }

    public void invalidateView() {
        stickerView.invalidateView();
    }

    /**
     * Returns an empty ARGB_8888 bitmap sized to the watermark at export scale, or null when there
     * is no watermark or it is hidden. With a display scale of 0.5 and a watermark x scale of 0.8,
     * wmScale is 0.8 * 2 = 1.6, so a 200 pixel wide watermark gives width 320. The int casts
     * truncate. Nothing is drawn on the bitmap here.
     */
    @Nullable
    public synchronized Bitmap createWatermarkBitmap() {
        StickerHolder watermark = (StickerHolder) stickerView.getWatermarkLayer();
        if (watermark == null || watermark.hidden) {
            return null;
        }

        float[] values = new float[9];
        stickerView.getImageMatrix()
                .getValues(values);

        float srcScale = 1.0f / values[Matrix.MSCALE_X];

        Bitmap bitmap = watermark.getBitmap();
        watermark.getMatrix()
                .getValues(values);
        float wmScale = values[Matrix.MSCALE_X] * srcScale;
        int width = (int) (bitmap.getWidth() * wmScale);
        int height = (int) (bitmap.getHeight() * wmScale);
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Works only in layer mode. A null layer sends the shape to the background, the background
     * mask gets a crop flagged true, and any other layer gets a crop flagged false.
     */
    public void setLayerShape(Layer layer, ShapeParams shapeParams) {
        if (!this.layerMode) {
            return;
        }
        if (layer == null) {
            this.layerController.applyBackgroundShape(shapeParams);
        } else if (layer == stickerView.getBackgroundLayerMask()) {
            this.layerController.applyCropLayer(layer, shapeParams, true);
        } else {
            this.layerController.applyCropLayer(layer, shapeParams, false);
        }
    }

    /**
     * The GL view resumes only in layer mode, but a render is requested whenever a controller
     * exists.
     */
    public void refreshAll() {
        if (this.layerMode) {
            this.layerGLView.resumeRendering();
        }
        if (this.layerController != null) {
            this.layerController.requestRender();
        }
    }

    public void changeLayerOrder(Layer layer, int i) {
        stickerView.setLayerZIndex(layer, i);
    }

    /**
     * Outside layer mode this returns without calling the callback.
     */
    public void requestBitmap(boolean includeWatermark, ExportRenderer.BitmapCallback bitmapCallback) {
        if (!this.layerMode) {
            return;
        }
        this.layerGLView.exportAllLayers(includeWatermark, bitmapCallback);
    }

    /**
     * The inflated layout is attached to this view. Because layerMode is false while the
     * constructor runs, stickerView starts as addOneView.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.a0d, this);
        previewImage = findViewById(R.id.afb);
        addOneView = findViewById(R.id.a4o);
        crosshairView = findViewById(R.id.adn);
        stickerContainer = findViewById(R.id.td);
        layerStickerView = findViewById(R.id.a4n);
        layerGLView = findViewById(R.id.lf);


        if (layerMode) {
            stickerView = layerStickerView;
        } else {
            stickerView = addOneView;
        }
    }

    /**
     * Level 21101 applies the filter through the controller only. Level 21100 records and applies
     * it on the background, when opaque, and its mask, then on every layer and every cutout mask.
     * Any other level filters just the given layer. A null filterInfo still gives each element a
     * FilterItem but leaves its id and progress unchanged. The view is redrawn afterwards in every
     * case except a null panelItem.
     */
    public void updateLayerEffect(Layer layer,
                                  FilterInfo filterInfo, float f,
                                  PanelItem panelItem) {
        if (panelItem == null) {
            return;
        }
        switch (panelItem.level) {
            case 21101:
                this.layerController.applyFilter(filterInfo, f);
                break;
            case 21100:
                if (!this.stickerView.getTransparentBackground()) {
                    if (this.stickerView.getBackgroundLayerElement().filterItem == null) {
                        this.stickerView.getBackgroundLayerElement().filterItem = new FilterItem();
                    }
                    if (filterInfo != null) {
                        this.stickerView.getBackgroundLayerElement().filterItem.id = filterInfo.id;
                        // The stored progress comes from filterInfo.percent, while the controller
                        // is given f, so the two can differ.
                        this.stickerView.getBackgroundLayerElement().filterItem.progress = filterInfo.percent;
                    }
                    this.layerController.applyFilter(filterInfo, f);
                    Layer backgroundLayerMask = this.stickerView.getBackgroundLayerMask();
                    if (backgroundLayerMask != null) {
                        this.layerController.setLayerFilter(backgroundLayerMask, filterInfo, f);
                    }
                }
                List<Layer> layersList = this.stickerView.getLayersList();
                for (int i = 0; i < layersList.size(); i++) {
                    Layer layer2 = layersList.get(i);
                    if (layer2.getItem().filterItem == null) {
                        layer2.getItem().filterItem = new FilterItem();
                    }
                    if (filterInfo != null) {
                        layer2.getItem().filterItem.id = filterInfo.id;
                        layer2.getItem().filterItem.progress = filterInfo.percent;
                    }
                    this.layerController.setLayerFilter(layer2, filterInfo, f);
                    if (layer2 instanceof CutoutSticker) {
                        BitmapSticker maskSticker = ((CutoutSticker) layer2).getMask();
                        if (maskSticker != null) {
                            this.layerController.setLayerFilter(maskSticker,
                                    filterInfo, f);
                        }
                    }
                }


                break;
            default:
                this.layerController.setLayerFilter(layer, filterInfo, f);


                break;

        }
        stickerView.invalidateView();

    }

    /**
     * Has three paths. A null consumer makes the sticker view visible and releases the renderer 50
     * ms later, if one exists. apply renders into the consumer and drops the reference without
     * releasing it here. Otherwise the view is shown and the release is posted.
     */
    public void applyBackgroundEffect(boolean apply, BitmapConsumer bitmapConsumer) {
        if (bitmapConsumer == null) {
            stickerView.setViewVisibility(View.VISIBLE);
            this.postDelayed(() -> {
                if (null != stickerAdjustRenderer) {
                    stickerAdjustRenderer.release();
                }
                stickerAdjustRenderer = null;
            }, 50);
            return;
        }
        if (apply) {
            stickerAdjustRenderer.render(stickerView, bitmapConsumer);
            stickerAdjustRenderer = null;
        } else {
            stickerView.setViewVisibility(View.VISIBLE);
            // When not applying, the release is posted to run after the current frame. stickerAdjustRenderer
            // must be non-null when this runs.
            this.post(() -> {
                stickerAdjustRenderer.release();
                stickerAdjustRenderer = null;
            });
        }
    }

    /**
     * Same as setBackgroundImage with a null adjust item, so the background element's adjust item
     * is cleared.
     */
    public void showBackgroundImage(Bitmap bitmap, boolean transparent) {
        setBackgroundImage(bitmap, null, transparent);
    }

    /**
     * Sets a layer's filter from a FilterItem, which may be null, and returns at once if no
     * controller exists. A null item, or a type 0 item whose id is not in FilterCache, clears the
     * filter at strength 1. Type 0 otherwise uses the cached filter and its progress; any other
     * type builds an effect with FilterFactory and adds it at the layer's index, flagged by
     * whether the layer is a BitmapSticker.
     */
    public final void applyLayerBlend(Layer layer, FilterItem filterItem) {
        LayerController layerController2 = layerController;
        if (layerController2 == null) {
            return;
        }
        FilterItem filterItem2 = filterItem;

        if (filterItem2 == null) {
            layerController2.setLayerFilter(layer, null, 1.0f);
        } else if (filterItem2.type == 0) {
            FilterInfo filterInfo = FilterCache.INSTANCE.getFilterById(filterItem.id);
            if (filterInfo == null) {
                layerController.setLayerFilter(layer, null, 1.0f);
            } else {
                layerController.setLayerFilter(layer, filterInfo, filterItem.progress);
            }
        } else {
            int layerIndex = getLayerIndex(layer);
            boolean isBitmapSticker = layer instanceof BitmapSticker;
            app.filter.lib.core.model.adjust.FilterItem effectFilterParams =
                    FilterFactory.createFilter(CameraApp.getGlobalContext(), filterItem.id);
            layerController.addFilterItem(layerIndex, isBitmapSticker, effectFilterParams);
        }
    }

    public boolean hasBackground() {
        return !stickerView.getTransparentBackground();
    }

    /**
     * Draws the watermark last, with its own alpha and matrix and no blend mode or colour filter;
     * a missing or hidden watermark adds nothing.
     */
    public final void drawWatermark(Canvas canvas, Matrix matrix, Paint paint,
                               float scale, int centerX, int centerY, float offsetX, float offsetY) {
        StickerHolder watermarkSticker = (StickerHolder) this.stickerView.getWatermarkLayer();

        if (watermarkSticker != null && !watermarkSticker.hidden) {
            Bitmap bitmap = watermarkSticker.getBitmap();
            paint.setAlpha(255);
            paint.setColorFilter(null);
            int save = canvas.saveLayer(0.0f, 0.0f, (float) canvas.getWidth(),
                    (float) canvas.getHeight(), paint,
                    Canvas.ALL_SAVE_FLAG);
            matrix.set(watermarkSticker.getMatrix());
            matrix.postScale(scale, scale, centerX, centerY);
            matrix.postTranslate(-offsetX, -offsetY);
            paint.setAlpha(watermarkSticker.getAlpha());
            paint.setXfermode(null);
            canvas.drawBitmap(bitmap, matrix, paint);
            canvas.restoreToCount(save);
        }
    }

    /**
     * Same three paths as applyBackgroundEffect: a null consumer shows the view and releases the
     * renderer after 50 ms, apply renders and drops it, and otherwise the view is shown and the
     * release is posted.
     */
    public void applyPendingBackground(boolean apply, BitmapConsumer bitmapConsumer) {
        if (bitmapConsumer == null) {
            stickerView.setViewVisibility(View.VISIBLE);
            this.postDelayed(() -> {
                if (null != stickerAdjustRenderer) {
                    stickerAdjustRenderer.release();
                }
                stickerAdjustRenderer = null;
            }, 50);
            return;
        }
        if (apply) {
            stickerAdjustRenderer.render(stickerView, bitmapConsumer);
            stickerAdjustRenderer = null;
        } else {
            stickerView.setViewVisibility(View.VISIBLE);
            this.post(() -> {
                stickerAdjustRenderer.release();
                stickerAdjustRenderer = null;
            });
        }
    }

    public void syncStickerMatrix() {
        // Runs from the view's message queue, so the clip rect takes the image matrix as it stands
        // when the message runs, not at call time.
        this.post(() -> {
            float[] optionParent = new float[9];
            stickerView.getImageMatrix().getValues(optionParent);
            int transX = (int) optionParent[Matrix.MTRANS_X];
            int transY = (int) optionParent[Matrix.MTRANS_Y];
            stickerView.setClipRect(transX, transY, transX, transY);
        });

    }

    /**
     * Creates the adjust renderer on first use and passes it the current sticker view, source
     * bitmap and view size on every call.
     */
    public void showAliasOverlay() {
        if (stickerAdjustRenderer == null) {
            stickerAdjustRenderer = new StickerAdjustRenderer(stickerContainer);
        }
        stickerAdjustRenderer.setInput(stickerView, sourceBitmap, this.getWidth(), this.getHeight());
    }

    /**
     * Works only in layer mode, and there only asks the controller to refresh the layer's source;
     * the layer stays in the sticker view's list.
     */
    public void removeLayer(Layer layer) {
        if (!this.layerMode) {
            return;
        }
        this.layerController.refreshLayerSource(layer);
    }

    /**
     * Setting the mode reruns setupStickerView, which shows the matching views, repoints
     * stickerView and installs the listeners again.
     */
    public void setLayerMode(boolean enable) {
        layerMode = enable;
        setupStickerView();
    }

    /**
     * Saves the handing group layer, unless its type is 3, for isLayerDirty to restore, then
     * clears the selection.
     */
    public void storeHandingGroup() {
        Layer handingGroupLayer = this.stickerView.getHandingGroupLayer();
        if (handingGroupLayer != null && handingGroupLayer.type != 3) {
            this.lastHandingLayer = handingGroupLayer;
        }
        this.stickerView.onDeselect();
    }

    /**
     * Returns when layerManager is null. Level 21101 updates the background only, 21100 the
     * background, its mask, every layer and every cutout mask, and 21102 the mask only. Any other
     * level finds the layer for the panel item and updates just that one, or does nothing if none
     * is found.
     */
    public void applyLayerOperation(LayerManager layerManager, PanelItem panelItem, int i) {
        if (layerManager == null) {
            return;
        }
        switch (panelItem.level) {
            case 21101:
                this.applyBackgroundAction(layerManager, i);
                break;
            case 21100:
                this.applyBackgroundAction(layerManager, i);
                this.applyMaskAction(layerManager, i);
                List<Layer> layersList = this.stickerView.getLayersList();
                for (int index = 0; index < layersList.size(); index++) {
                    Layer layer = layersList.get(index);
                    this.applyLayerData(layerManager, layer, i);
                    if (layer instanceof CutoutSticker) {
                        BitmapSticker maskSticker = ((CutoutSticker) layer).getMask();
                        if (maskSticker != null) {
                            this.applyLayerData(layerManager, maskSticker, i);
                        }
                    }
                }

                break;
            case 21102:
                this.applyMaskAction(layerManager, i);
                break;
            default:
                Layer layer = layerManager.findLayerForItem(panelItem);
                if (layer == null) {
                    return;
                }
                this.applyLayerData(layerManager, layer, i);
                break;
        }
    }

    public BitmapSticker createStickerLayer(CutoutSticker cutoutSticker, Bitmap bitmap) {
        return this.stickerView.createStickerFromCutout(cutoutSticker, bitmap);
    }

    /**
     * Takes the matrix from the sticker's brush layer and the bitmap from the sticker, or from the
     * brush layer when the sticker has none. Without a brush layer, or with no bitmap on either,
     * nothing is drawn. The paint's transfer mode is set to null before drawing.
     */
    public final void drawLayerBitmap(Canvas canvas, BitmapSticker bitmapSticker,
                                 Paint paint, Matrix matrix, float scale, int centerX, int centerY, float offsetX, float offsetY) {
        Bitmap b = bitmapSticker.getBitmap();
        Layer handler = bitmapSticker.getBrushLayer();
        if (handler != null) {
            if (null == b) {
                b = handler.getBitmap();
            }
            if (null == b) {
                return;
            }
            matrix.set(handler.getMatrix());
            matrix.postScale(scale, scale, centerX, centerY);
            matrix.postTranslate(-offsetX, -offsetY);
            paint.setXfermode(null);

            canvas.drawBitmap(b, matrix, paint);
        }

    }

    /**
     * Works only in layer mode; the index comes from getLayerIndex, so a layer that is not found
     * is sent as -1.
     */
    public void requestLayerBitmap(Layer layer, ExportRenderer.BitmapCallback bitmapCallback) {
        if (!this.layerMode) {
            return;
        }
        this.layerGLView.exportOneLayerWithoutWatermark(getLayerIndex(layer), bitmapCallback);
    }

    public void refreshHandles() {
        if (!this.layerMode) {
            return;
        }
        this.layerController.resetRender();
    }

    /**
     * Sends the layer to the controller's visibility update; a null layer or non-layer mode does
     * nothing.
     */
    public void reorderLayer(Layer layer) {
        if (layer == null) {
            return;
        }
        if (!this.layerMode) {
            return;
        }
        this.layerController.updateLayerVisibility(layer);

    }

    /**
     * A CutoutSticker is checked first and takes its index from indexOfLayer. A BitmapSticker gets
     * the position of the first list entry whose tag equals its id. Null, any other type, or no
     * match gives -1.
     */
    public int getLayerIndex(Layer layer) {
        if (layer == null) {
            return -1;
        }
        if (layer instanceof CutoutSticker) {
            return this.stickerView.indexOfLayer(layer);
        }
        if (layer instanceof BitmapSticker) {
            List<Layer> layersList = this.stickerView.getLayersList();
            for (int i = 0; i < layersList.size(); i++) {
                if (layersList.get(i).getTag() == layer.getId()) {
                    return i;
                }
            }
        }
        return -1;
    }

    public boolean hasPreviousFrame() {
        return stickerView.hasPreviousFrame();
    }

    public void setRotateParams(RotateParams rotateParams) {
        stickerAdjustRenderer.setParams(rotateParams);
    }

    /**
     * Saves the handing group layer as storeHandingGroup does, but keeps it selected, then adds
     * the cutout at the cover scale used by fitLayerToRect.
     */
    public void fitStickerToView(CutoutSticker cutoutSticker) {
        Layer handingGroupLayer = this.stickerView.getHandingGroupLayer();
        if (handingGroupLayer != null && handingGroupLayer.type != 3) {
            this.lastHandingLayer = handingGroupLayer;
        }
        Rect stickerClipRect = this.stickerView.getStickerClipRect();
        float max = 0;
        if (stickerClipRect.width() != 0) {
            float f1 = (float) 1;
            max = Math.max((((float) stickerClipRect.width()) * f1) / (float) cutoutSticker.getWidth(), (((float) stickerClipRect.height()) * f1) / (float) cutoutSticker.getHeight());
        }
        stickerView.addStickerDeferred(cutoutSticker, 1, max);
    }

    /**
     * Works only in layer mode. The index starts as indexOfLayer and, for a BitmapSticker, is
     * replaced by getLayerIndex, which also passes the sticker to the adjust step. Actions 1 to 4
     * handle adjust, blend, filter and shape as in applyMaskAction, but use this layer's index
     * instead of -1.
     */
    public final void applyLayerData(LayerManager layerManager, Layer layer, int i) {
        if (!this.layerMode) {
            return;
        }
        PromoItem layerItem = layerManager.getTempItem(layer);
        int layerId = stickerView.indexOfLayer(layer);
        BitmapSticker bitmapSticker = null;
        if (layer instanceof BitmapSticker) {
            BitmapSticker bitmapSticker2 = (BitmapSticker) layer;
            layerId = getLayerIndex(layer);
            bitmapSticker = bitmapSticker2;
        }

        switch (i) {
            case 1:
                if (layerItem != null && layerItem.adjustItem != null) {
                    layer.getItem().adjustItem = layerItem.adjustItem.copy();
                    this.layerController.applyLayerAdjust(layerItem.adjustItem, layerId, bitmapSticker);
                    break;
                } else {
                    layer.getItem().adjustItem = null;
                    this.layerController.applyLayerAdjust(new AdjustItem(), layerId, bitmapSticker);
                    break;
                }
            case 2:
                if (layerItem != null && layerItem.blendParams != null) {
                    layer.getItem().blendParams = layerItem.blendParams.copy();
                    this.layerController.applyLayerBlend(layer, layerItem.blendParams, layerId);

                    break;
                } else {
                    layer.getItem().blendParams = null;
                    this.layerController.applyLayerBlend(layer, new BlendParams(), layerId);
                    break;
                }
            case 3:
                applyLayerBlend(layer, layerItem != null ? layerItem.filterItem : null);

                break;
            case 4:
                ShapeParams shapeParams;
                if (layerItem != null) {
                    shapeParams = layerItem.shape;

                } else {
                    shapeParams = null;

                }
                setLayerShape(layer, shapeParams);
                break;
            default:
                break;
        }

    }

    /**
     * Works only in layer mode. When the handing group is the background mask, by identity, the
     * background mask fit mode is updated; in every other case the general mask fit mode is.
     */
    public void applyLayerState(BitmapSticker bitmapSticker, int i) {
        if (!this.layerMode) {
            return;
        }
        if (this.getHandingGroupLayer() == this.stickerView.getBackgroundLayerMask()) {
            this.layerController.updateBackgroundMaskFitMode(bitmapSticker, i);
        } else {
            this.layerController.updateMaskFitMode(bitmapSticker, i);
        }

    }

    public BitmapSticker createBitmapLayer(Bitmap bitmap) {
        return this.stickerView.createBitmapSticker(bitmap);
    }

    public void refreshLayer(Layer layer) {
        stickerView.refreshLayer(layer);
    }

    /**
     * Passes both arguments to the sticker view's rotateLayer; does nothing when there is no
     * sticker view.
     */
    public void setLayerWatermark(int i, StringDecoder stringDecoder) {
        if (stickerView == null) {
            return;
        }
        stickerView.rotateLayer(i, stringDecoder);
    }

    /**
     * Sets the blend mode, opacity and colour filter on paint before either helper runs, so the
     * helper's outer saveLayer picks them up. Opacity is a percentage: 50 gives 50*255/100 = 127
     * in integer arithmetic. Mode 0 uses drawCroppedLayer and any other mode drawMaskedLayer; a
     * null sticker draws nothing.
     */
    public final void drawLayerWithEffect(Canvas canvas, BitmapSticker bitmapSticker,
                                     Matrix matrix, Paint paint, float scale, int centerX, int centerY,
                                     float offsetX, float offsetY) {
        if (bitmapSticker == null) {
            return;
        }
        PromoItem item = bitmapSticker.getItem();
        BlendParams blendParams = item.blendParams;
        if (blendParams != null) {
            PorterDuff.Mode blendType = blendParams.getPorterDuffMode();
            if (blendType != null) {
                paint.setXfermode(new PorterDuffXfermode(blendType));
            } else {
                paint.setXfermode(null);
            }
            paint.setAlpha((item.blendParams.opacity * 255) / 100);
        } else {
            paint.setXfermode(null);
            paint.setAlpha(255);
        }
        paint.setColorFilter(bitmapSticker.getColorFilter());
        if (bitmapSticker.getMode() == 0) {
            drawCroppedLayer(canvas, bitmapSticker, matrix, paint, scale, centerX, centerY,
                    offsetX, offsetY);
        } else {
            this.drawMaskedLayer(canvas, bitmapSticker, matrix,
                    paint, scale, centerX, centerY, offsetX, offsetY);
        }

    }

    /**
     * Fades the crosshair over 300 ms and then sets it to GONE. The animation does not keep its
     * end state by default, so without that the crosshair would show again at full alpha.
     */
    public void hideLayerAnimated() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                StickerEditView.crosshairViewOf(StickerEditView.this).setVisibility(View.GONE);
            }
        });
        this.crosshairView.startAnimation(alphaAnimation);
    }

    public void bringLayerForward(Layer layer) {
        stickerView.moveLayerUp(layer);
    }

    public void applyForward(Layer layer) {
        if (!this.layerMode) {
            return;
        }
        this.layerController.updateLayerEdit(layer);
    }

    /**
     * Works only in layer mode. Level 21100 adds the effect to the background, when opaque, and
     * its mask, then to each layer by list position and to each cutout's mask. Level 21101 adds it
     * to the background only. Any other level adds it to the given layer at its getLayerIndex
     * position, flagged by BitmapSticker.
     */
    public void applyLayerFilter(Layer layer, app.filter.lib.core.model.adjust.FilterItem effectFilterParams, PanelItem panelItem) {
        if (panelItem == null) {
            return;
        }
        if (layerMode) {
            switch (panelItem.level) {
                case 21100:
                    if (!this.stickerView.getTransparentBackground()) {
                        layerController.addFilterItem(-1, false, effectFilterParams);
                        if (this.stickerView.getBackgroundLayerMask() != null) {
                            layerController.addFilterItem(-1, true, effectFilterParams);
                        }
                    }
                    List<Layer> layersList = this.stickerView.getLayersList();
                    for (int i = 0; i < layersList.size(); i++) {
                        Layer layer2 = layersList.get(i);
                        layerController.addFilterItem(i, false, effectFilterParams);
                        if (layer2 instanceof CutoutSticker
                                && ((CutoutSticker) layer2).getMask() != null) {
                            layerController.addFilterItem(i, true, effectFilterParams);
                        }
                    }
                    break;
                case 21101:
                    layerController.addFilterItem(-1, false, effectFilterParams);
                    break;
                default:
                    int layerIndex = getLayerIndex(layer);
                    boolean z = layer instanceof BitmapSticker;
                    layerController.addFilterItem(layerIndex, z, effectFilterParams);
                    break;
            }
        }
    }

    public void showCrosshair() {
        this.crosshairView.setVisibility(View.VISIBLE);
    }

    public boolean isDirtyState() {
        return stickerView.isDirty();
    }

    /**
     * Same structure as drawMaskedLayer, but the inner layer is restored with SRC_IN, so the
     * painted bitmap's pixels are kept only where the brush layer drawing has alpha.
     */
    public final void drawCroppedLayer(Canvas canvas, BitmapSticker bitmapSticker, Matrix matrix, Paint paint, float scale, int centerX, int centerY, float offsetX, float offsetY) {

        int width = canvas.getWidth();
        int height = canvas.getHeight();
        int saveLayer = canvas.saveLayer(0.0f, 0.0f, (float) width, (float) height, paint, Canvas.ALL_SAVE_FLAG);
        paint.setAlpha(255);
        paint.setColorFilter(null);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (this.srcXfermode == null) {
            this.srcXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
        }
        paint.setXfermode(this.srcXfermode);
        this.drawLayerBitmap(canvas, bitmapSticker, paint, matrix, scale, centerX, centerY, offsetX, offsetY);
        if (this.srcInXfermode == null) {
            this.srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        }
        paint.setXfermode(this.srcInXfermode);
        int saveLayer2 = canvas.saveLayer(0.0f, 0.0f, (float) width, (float) height, paint, Canvas.ALL_SAVE_FLAG);
        Bitmap bitmap = bitmapSticker.paint();
        matrix.set(bitmapSticker.getMatrix());
        matrix.postScale(scale, scale, centerX, centerY);
        matrix.postTranslate(-offsetX, -offsetY);
        paint.setXfermode(null);

        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.restoreToCount(saveLayer2);
        canvas.restoreToCount(saveLayer);

    }

    /**
     * Restores the layer saved by storeHandingGroup or fitStickerToView and returns true, clearing
     * the saved layer so a second call finds nothing. With nothing saved, the selection is cleared
     * and false is returned.
     */
    public boolean isLayerDirty() {
        Layer layer = lastHandingLayer;
        if (layer != null) {
            stickerView.selectSticker(layer);
            lastHandingLayer = null;
            return true;
        }
        stickerView.selectSticker(null);
        return false;
    }

    public void redo() {
        stickerView.redo();
    }

    public boolean isEditing() {
        return stickerView.isEditing();
    }
}
