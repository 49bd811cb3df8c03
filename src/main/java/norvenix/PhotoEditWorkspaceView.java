/*
 * Stacks photo editing layers inflated from one layout: a sticker layer over the background image,
 * two crop views, a portrait mask view, a frame view, a spiral view and a graffiti view created on
 * first use. backgroundBitmap holds the current image. applyBitmap sets it, each mode reads it on
 * entry, and modes that produce a result write it back through setBitmap. Crop, freestyle crop and
 * hand writing deselect or hide the sticker layer on entry and show it again on exit. Graffiti
 * history events enable or dim the undo and redo buttons handed in for hand writing.
 */
package norvenix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.normetra.cameraorpcts.R;

import java.util.List;

import app.base.core.edit.option.CutOptions;
import app.graphics.curve.geom.PointF2;
import app.promo.ui.tab.model.CropType;
import app.promo.ui.tab.model.PromoItem;
import app.common.util.editor.layer.item.CutoutSticker;
import app.common.util.editor.layer.item.Layer;
import editor.sticker.layer.EditListener;
import app.main.core.feature.graffiti.HistoryStateListener;
import app.main.core.feature.graffiti.GraffitiView;
import app.rotate.model.RotateParams;
import app.rotate.listener.BitmapConsumer;
import app.common.util.editor.anim.SimpleAnimationListener;
import app.cropper.core.view.TransformableImageView;

public class PhotoEditWorkspaceView extends FrameLayout {

    //相关控件
    public ImageView redoButton, undoButton;
    /**
     * Parent for the graffiti view, which is added here at full size the first time it is needed.
     */
    public FrameLayout stickerContainer;
    public NinePatchFrameView frameEditView;
    /**
     * Created lazily in initGraffitiView; only its showOutline flag is read here.
     */
    public CutOptions payOptions;
    /**
     * Current image. applyBitmap replaces it only with a non-null bitmap, and the crop, spiral,
     * frame, portrait and hand-writing modes all start from it.
     */
    public Bitmap backgroundBitmap;
    public View previewButton;

    //画笔尺寸指示
    public CrosshairCircleView crosshairView;
    public BitmapCropView bitmapCropView;
    public CropView freestyleCropView;
    public View placeholderView;
    public MessageOverlay progressView;
    public MaskBlurView portraitEditView;
    public StickerEditView stickerLayout;
    public GraffitiView graffitiView;
    public SpiralView spiralEditView;

    /**
     * True from enterHandWriteMode until finishHandWriteMode.
     */
    public boolean handWriting = false;
    public PreviewTouchListener previewTouchListener;
    public RotateParams rotateParams;
    public TransformableImageView.TransformListener transformListener;

    /**
     * One fixed object is given to the freestyle crop view, so the outer listener can be swapped
     * through setTransformListener without rebinding. Only rotation changes are passed on; start
     * and end events are dropped.
     */
    public TransformableImageView.TransformListener forwardingTransformListener = new TransformableImageView.TransformListener() {
        @Override
        public void onTransformChanged(float rotationDegree) {
            if (transformListener != null) {
                transformListener.onTransformChanged(rotationDegree);
            }
        }

        @Override
        public void onTransformStart() {}

        @Override
        public void onTransformEnd(float rotationDegree) {}
    };

    public PhotoEditWorkspaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Most methods use these fields without null checks, so the inflated layout must contain every
     * one of these views.
     */
    public final void initView(Context context, @Nullable AttributeSet attrs) {
        FrameLayout.inflate(context, R.layout.na, this);
        stickerLayout = findViewById(R.id.aqw);
        bitmapCropView = findViewById(R.id.lg);
        freestyleCropView = findViewById(R.id.b4g);
        placeholderView = findViewById(R.id.nw);
        progressView = findViewById(R.id.a8z);
        portraitEditView = findViewById(R.id.aef);
        previewButton = findViewById(R.id.b6m);
        frameEditView = findViewById(R.id.sy);
        spiralEditView = findViewById(R.id.aq6);

        // 配置贴纸编辑视图
        stickerLayout.setZoomable(false);
        stickerLayout.setTouchable(false);
        stickerLayout.getStickerView().setEditable(false);

        stickerContainer = findViewById(R.id.ti);
        crosshairView = findViewById(R.id.th);

        // Press and release of the preview button map to onDown and onUp. Returning true claims
        // the whole gesture so the UP event arrives. CANCEL also calls onUp, so the listener is
        // not left in the pressed state when the gesture is taken away.
        previewButton.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (previewTouchListener != null) {
                        previewTouchListener.onDown();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (previewTouchListener != null) {
                        previewTouchListener.onUp();
                    }
                    break;
            }
            return true;
        });
    }

    /**
     * Applies the frame to the current background, so an image must be set first.
     */
    public void applyFrameBitmap() {
        frameEditView.applyFrame(backgroundBitmap);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    /**
     * Returns null when the sticker layout is absent.
     */
    public CutoutSticker getCurrentSelectSticker() {
        return stickerLayout != null
                ? stickerLayout.getHandingGroupLayer()
                : null;
    }

    /**
     * Creates params on demand. applyAdjustment nulls the field, so the next call after it returns
     * a fresh object.
     */
    public RotateParams getAdjustBean() {
        if (rotateParams == null) {
            rotateParams = new RotateParams();
        }
        return rotateParams;
    }

    /**
     * Stores the params and also passes them to the sticker layer, which must therefore exist.
     */
    public void setAdjustBean(RotateParams adjustBean) {
        rotateParams = adjustBean;
        stickerLayout.setRotateParams(adjustBean);
    }

    public Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }

    public NinePatchFrameView getFrameEditView() {
        return frameEditView;
    }

    public MaskBlurView getPortraitEditView() {
        return portraitEditView;
    }

    public SpiralView getSpiralEditView() {
        return spiralEditView;
    }

    public StickerEditView getStickerLayout() {
        return stickerLayout;
    }

    public List<Layer> getStickerList() {
        return getStickerLayout().getStickerView().getLayersList();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * The common write-back path for crop, freestyle crop, hand writing and sticker commit; the
     * border is always off and a null bitmap is ignored.
     */
    public void setBitmap(Bitmap bitmap) {
        applyBitmap(bitmap, false);
    }

    public void setBorder(boolean showBorder) {
        if (stickerLayout != null) {
            stickerLayout.setBorder(showBorder);
            stickerLayout.setIcons(showBorder);
        }
    }

    public void addSticker(Layer layer) {
        this.stickerLayout.addLayer(layer);
    }

    public void setBringToFrontCurrentSticker(Layer layer) {
        this.stickerLayout.setBringToFrontCurrentSticker(layer);
    }

    public void placeSticker(Layer layer) {
        stickerLayout.fitLayer(layer);
    }

    public void replaceSticker(Layer layer) {
        stickerLayout.fitLayerToRect(layer);
    }

    // ==================== 裁剪功能 ====================

    public void rotateFreestyleCrop(float rotateProgress) {
        freestyleCropView.rotateImage(rotateProgress);
    }

    public void applyFreestyleCrop() {
        freestyleCropView.flipImage();
    }

    public void cancelCrop() {
        freestyleCropView.cancelAnimations();
    }

    public void confirmCrop() {
        freestyleCropView.recreateCropImageView();
    }

    public void setCropType(CropType type) {
        bitmapCropView.setCrop(type);
    }

    public void setIfHairOrNot(boolean ifHair) {
        stickerLayout.setHairEnable(ifHair);
    }

    /**
     * Like the other graffiti setters, this needs initGraffitiView to have run, because
     * graffitiView stays null until then.
     */
    public void setGraffitiViewPen(Bitmap bitmap) {
        graffitiView.setPen(GraffitiView.Pen.HAND);
        graffitiView.setPaintSize(45f);
        graffitiView.setColor(bitmap);
    }

    public void setPenColor(Bitmap bitmap) {
        graffitiView.setColor(bitmap);
    }

    public void setOnPreviewListener(PreviewTouchListener listener) {
        previewTouchListener = listener;
    }

    // ==================== 贴纸操作 ====================

    public void setOnStickerOperationListener(EditListener listener) {
        stickerLayout.setLayerOperationListener(listener);
    }

    public void clearAll() {
        stickerLayout.clearStickers();
    }

    public void addStickerLayer(Layer newSticker) {
        stickerLayout.addLayer(newSticker);
    }

    public void setTransformListener(TransformableImageView.TransformListener listener) {
        this.transformListener = listener;
    }

    /**
     * Clears the sticker selection first so no handles show over the crop. The crop result comes
     * back through setBitmap and replaces the background.
     */
    public void enterCropMode() {
        stickerLayout.setHandlingLayer(null);
        stickerLayout.applyLayerState(null, 1);
        bitmapCropView.setVisibility(VISIBLE);
        bitmapCropView.setImage(this::setBitmap, backgroundBitmap);
    }

    /**
     * Hides and resets the crop view, then deselects stickers and redraws the sticker layer.
     */
    public void exitCropMode() {
        bitmapCropView.setVisibility(GONE);
        bitmapCropView.resetCrop();
        stickerLayout.getStickerView().onDeselect();
        stickerLayout.invalidate();
    }

    /**
     * Drops the stored rotate params before the sticker layer applies the background effect.
     */
    public void applyAdjustment(boolean isReset, BitmapConsumer consumer) {
        rotateParams = null;
        stickerLayout.applyBackgroundEffect(isReset, consumer);
    }

    public void applyTransformListener(boolean reset, BitmapConsumer consumer) {
        stickerLayout.applyPendingBackground(reset, consumer);
    }

    /**
     * Hands the current background to the spiral view along with the flag.
     */
    public void setSpiralEnabled(boolean enabled) {
        spiralEditView.setSourceBitmap(backgroundBitmap, enabled);
    }

    public void undoGraffiti() {
        if (graffitiView != null) {
            graffitiView.undo();
        }
    }

    /**
     * Safe to call repeatedly: options and view are created only once. The two -1 sizes are
     * MATCH_PARENT, and the history callbacks drive the undo and redo button states.
     */
    public final void initGraffitiView() {
        if (payOptions == null) {
            payOptions = new CutOptions();
        }
        if (graffitiView == null) {
            graffitiView = new GraffitiView(getContext(), new HistoryStateListener() {
                @Override
                public void onRedoStateChanged(boolean isEdge) {
                    updateRedoState(isEdge);
                }

                @Override
                public void onUndoStateChanged(boolean isEdge) {
                    updateUndoState(isEdge);
                }
            });
            graffitiView.setIsDrawableOutside(payOptions.showOutline);
            stickerContainer.addView(graffitiView, -1, -1);
        }
    }

    /**
     * Same deselect as enterCropMode, then the freestyle crop view gets the background and the
     * forwarding listener. INVISIBLE hides the sticker layer while it keeps its layout space.
     */
    public void enterFreestyleCrop() {
        stickerLayout.setHandlingLayer(null);
        stickerLayout.applyLayerState(null, 1);
        freestyleCropView.setVisibility(VISIBLE);
        freestyleCropView.setBitmap(backgroundBitmap);
        freestyleCropView.setTransformImageListener(forwardingTransformListener);
        freestyleCropView.setFreestyleCropMode(1);
        stickerLayout.setVisibility(INVISIBLE);
    }

    public void refreshStickers() {
        stickerLayout.refreshLayers();
    }

    public void flushStickers() {
        stickerLayout.refreshAll();
    }

    public void resetStickerHandles() {
        stickerLayout.refreshHandles();
    }

    public void setGraffitiPen(GraffitiView.Pen pen) {
        graffitiView.setPen(pen);
    }

    /**
     * The name is set on the result of copy(), not on the background layer element itself.
     */
    public PromoItem createBackgroundItem(String name) {
        PromoItem copy = stickerLayout.getStickerView().getBackgroundLayerElement().copy();
        copy.name = name;
        return copy;
    }

    // ==================== 手写/涂鸦模式 ====================

    public boolean isHandWriting() {
        return handWriting;
    }

    /**
     * initGraffitiView must come first because graffitiView may still be null. The buttons are
     * stored before the state updates, so both start disabled at 0.3 alpha.
     */
    public void enterHandWriteMode(ImageView undoBtn, ImageView redoBtn) {
        initGraffitiView();
        graffitiView.setPen(GraffitiView.Pen.HAND);
        graffitiView.setShape(GraffitiView.Shape.HAND_WRITE);
        graffitiView.enable();
        graffitiView.setImageBitmap(backgroundBitmap);
        graffitiView.prepare();
        graffitiView.start();
        stickerLayout.setVisibility(INVISIBLE);
        graffitiView.setVisibility(VISIBLE);
        undoButton = undoBtn;
        redoButton = redoBtn;
        updateUndoState(false);
        updateRedoState(false);
        handWriting = true;
    }

    /**
     * Returns true only when apply is set and something was drawn. In that case the graffiti
     * bitmap becomes the new background and the view is hidden at once.
     */
    public boolean finishHandWriteMode(boolean apply) {
        handWriting = false;
        if (apply && graffitiView.hasDrawing()) {
            setBitmap(graffitiView.getBitmap());
            stickerLayout.setVisibility(VISIBLE);
            graffitiView.setVisibility(GONE);
            return true;
        }
        stickerLayout.setVisibility(VISIBLE);
        // The hide is queued on the view's message queue, so it happens after clear() below.
        graffitiView.post(() -> graffitiView.setVisibility(GONE));
        graffitiView.clear();
        return false;
    }

    public void setGraffitiColor(int color) {
        graffitiView.setColor(color);
    }

    /**
     * The indicator radius is half the paint size with integer division: a size of 45 gives a
     * radius of 22.
     */
    public void setPenSize(int progress) {
        graffitiView.setPaintSize(progress);
        crosshairView.setRadius(progress / 2);
    }

    /**
     * 显示画笔尺寸指示
     */
    public void showPenSizeBar() {
        crosshairView.setVisibility(VISIBLE);
    }

    /**
     * 渐隐画笔尺寸指示
     */
    public void fadeOutPenSizeBar() {
        // A view animation does not keep its final alpha, so the indicator is set to GONE when the
        // 300 ms fade ends; otherwise it would reappear.
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(300);
        fadeOut.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                crosshairView.setVisibility(GONE);
            }
        });
        crosshairView.startAnimation(fadeOut);
    }

    // ==================== 图片加载和应用 ====================

    public void applyBitmap(Bitmap bitmap, boolean showBorder) {
        // A null bitmap leaves the previous image and the placeholder untouched.
        if (bitmap == null) {
            return;
        }
        backgroundBitmap = bitmap;
        stickerLayout.showBackgroundImage(bitmap, showBorder);
        placeholderView.setVisibility(GONE);
    }

    public void setStickerLayers(int position, PointF2[] result) {
        stickerLayout.setEffectParams(position, result);
    }

    /**
     * Three paths: missing views return without calling back; reset uses the original as the mask
     * and reports at once; a needed recut shows progress and reports later from the portrait
     * view's callback; otherwise the current pick state is reported at once.
     */
    public void applyPortrait(boolean reset, ResultCallback callback) {
        if (progressView == null || portraitEditView == null) {
            return;
        }
        portraitEditView.setOriginBitmap(backgroundBitmap);
        if (reset) {
            portraitEditView.applyOriginAsMask();
            if (callback != null) {
                callback.onResult(portraitEditView.getHasPickPixel());
            }
            return;
        }
        if (portraitEditView.getNeedRecut()) {
            progressView.show(R.string.agy);
            portraitEditView.setCallback(bitmap -> {
                if (progressView != null) {
                    progressView.hide();
                }
                if (callback != null) {
                    callback.onResult(bitmap);
                }
                return null;
            });
        } else {
            if (callback != null) {
                callback.onResult(portraitEditView.getHasPickPixel());
            }
        }
    }

    /**
     * Writes the cropped bitmap back, then restores the sticker layer and clears the crop view.
     */
    public void finishFreestyleCrop() {
        setBitmap(freestyleCropView.getCroppedBitmap());
        freestyleCropView.setVisibility(GONE);
        stickerLayout.setVisibility(VISIBLE);
        freestyleCropView.clear();
    }

    public void setAddOneIconVisibility(boolean show) {
    }

    public interface PreviewTouchListener {
        void onDown();
        void onUp();
    }

    public void hideCropView() {
        bitmapCropView.setVisibility(GONE);
        bitmapCropView.clear();
    }

    public interface ResultCallback {
        void onResult(boolean success);
    }

    /**
     * Leaves freestyle crop the same way as finishFreestyleCrop, but keeps the current background.
     */
    public void switchToStickers() {
        freestyleCropView.setVisibility(GONE);
        stickerLayout.setVisibility(VISIBLE);
        freestyleCropView.clear();
    }

    public void setPreviewBtnVisibility(int visibility) {
        previewButton.setVisibility(visibility);
    }

    /**
     * Returns false when there are no stickers. Otherwise the sticker layout's preview render
     * becomes the background and the stickers are removed.
     */
    public boolean commitStickers() {
        if (stickerLayout.getStickerView().getStickerCount() == 0) {
            return false;
        }
        setBitmap(stickerLayout.renderPreview());
        stickerLayout.clearStickers();
        return true;
    }

    public void showGraffitiView() {
        if (graffitiView != null) {
            graffitiView.show();
        }
    }

    public void setZoomable(boolean zoomable) {
        stickerLayout.setZoomable(zoomable);
    }

    /**
     * Enabled means full alpha and disabled dims to 0.3. Before enterHandWriteMode supplies a
     * button, this does nothing.
     */
    public final void updateUndoState(boolean hasNext) {
        if (undoButton == null) {
            return;
        }
        if (hasNext) {
            undoButton.setEnabled(true);
            undoButton.setAlpha(1f);
        } else {
            undoButton.setEnabled(false);
            undoButton.setAlpha(0.3f);
        }
    }

    /**
     * Same rule as updateUndoState, applied to the redo button.
     */
    public final void updateRedoState(boolean hasNext) {
        if (redoButton == null) {
            return;
        }
        if (hasNext) {
            redoButton.setEnabled(true);
            redoButton.setAlpha(1f);
        } else {
            redoButton.setEnabled(false);
            redoButton.setAlpha(0.3f);
        }
    }
}
