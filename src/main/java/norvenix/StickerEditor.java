/*
 * Wraps a sticker editing surface in a FrameLayout that also holds a blur mask overlay and lock,
 * reward, VIP, tip and hint views, and passes most editing calls on to the inner StickerEditView
 * and its StickerView. The background state lives here in backgroundBitmap and showBackground,
 * which setBitmapInternal and setTransparentBackground set. setEditMode switches the inner view's
 * draw mode, locking, border, icon, delete and zoom flags together with the blur overlay.
 * setBlurryVisible drives the lock overlay, its Lottie animation, an analytics event and a fading
 * tip. The constructor runs initViews, so the view fields are bound before any other method is
 * called, and most methods use stickerLayout without a null check.
 */
package norvenix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.normetra.cameraorpcts.R;

import java.util.List;

import photo.editor.model.AdjustItem;
import app.filter2.FilterInfo;
import app.ui.widget.registry.PanelItem;
import app.promo.ui.tab.model.PromoItem;
import app.common.util.editor.layer.item.Layer;
import app.common.util.editor.layer.item.CutoutSticker;
import editor.sticker.layer.StickerView;
import editor.sticker.layer.EditListener;
import app.common.util.editor.layer.item.BitmapSticker;
import app.ad.reward.RewardAdDailyCounter;
import app.sticker.edit.LayerManager;
import app.blend.ui.dialog.BlendParams;
import app.ads.callbacks.ServiceLocator;
import app.cutout.edit.AdAnimationListener;
import app.editor.ui.main.filter.BackgroundFilterFlags;
import app.sticker.model.FilterItem;
import app.analytics.event.AnalyticsEvents;

public class StickerEditor extends FrameLayout {


    /**
     * Inner editing view that receives nearly every call made on this class; it is bound in
     * initViews.
     */
    public StickerEditView stickerLayout;
    /**
     * Overlay that is made visible only in edit mode 3; every other mode in setEditMode hides it
     * and resets it.
     */
    public BlurFrameLayout blurMaskView;
    /**
     * Shown or hidden by setBlurryVisible; when this view is absent, setBlurryVisible changes
     * nothing, not even blurryVisible.
     */
    public View lockView;
    /**
     * Last value applied by setBlurryVisible; it stays unchanged when lockView is null.
     */
    public boolean blurryVisible;
    /**
     * Last non-null bitmap passed to setBitmapInternal, or the transparent drawable loaded by
     * setTransparentBackground; edit mode 3 reads its size.
     */
    public Bitmap backgroundBitmap;
    /**
     * False whenever the background is transparent; setBitmapInternal sets it to the negation of
     * its isTransparent argument.
     */
    public boolean showBackground = true;
    /**
     * Last mode given to setEditMode; values outside 0–9 are stored but leave the views untouched.
     */
    public int editMode;
    public View rewardView;
    public LottieAnimationView lottieView;
    public View vipView;
    public ImageView tipImage;
    public TextView hintText;

    /**
     * Two-argument constructor used when the view is inflated from XML; it binds all child views
     * at once.
     */
    public StickerEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    /**
     * Static accessor for lottieView; initViews dereferences that field straight after lookup, so
     * it is non-null once construction succeeds.
     */
    public static LottieAnimationView getLottieView(StickerEditor editor) {
        return editor.lottieView;
    }

    public static ImageView getTipImage(StickerEditor editor) {
        return editor.tipImage;
    }


    /**
     * Inflates the layout with this FrameLayout as its parent, then looks up the child views;
     * vipView, tipImage and hintText may be null and are checked before use elsewhere.
     */
    public final void initViews(Context context, @Nullable AttributeSet attrs) {
        inflate(context, R.layout.ld, this);
        stickerLayout = findViewById(R.id.aqw);
        blurMaskView = findViewById(R.id.el);

        lockView = findViewById(R.id.ir);
        rewardView = findViewById(R.id.a8r);
        lottieView = findViewById(R.id.a9_);
        // Gives Lottie the asset folder from which it loads any images the animation refers to,
        // set before the animation itself.
        lottieView.setImageAssetsFolder("anim");
        lottieView.setAnimation(R.raw.g);
        lottieView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap stops and hides the animation, and nothing in this class makes it visible
                // again; setBlurryVisible only plays or cancels it.
                lottieView.cancelAnimation();
                lottieView.setVisibility(GONE);
            }
        });
        tipImage = findViewById(R.id.a3d);
        vipView = findViewById(R.id.a8n);
        if (vipView != null) {
            vipView.setVisibility(VISIBLE);
        }
        hintText = findViewById(R.id.b37);
    }

    /**
     * Calls copy() on the StickerView's background element and sets the name on the object that
     * copy() returns, not on the element that getBackgroundLayerElement returned.
     */
    public PromoItem createBackgroundElement(String name) {
        PromoItem copy = stickerLayout.getStickerView()
                .getBackgroundLayerElement()
                .copy();
        copy.name = name;
        return copy;
    }

    /**
     * 设置背景图
     *
     * @param bitmap
     */
    public void setBitmap(Bitmap bitmap) {
        // Goes through setBitmapAndFlag with false, which reaches setBitmapInternal as
        // isTransparent=false, so showBackground becomes true.
        setBitmapAndFlag(bitmap, false);
    }

    public void setBitmapInternal(Bitmap bitmap,
                                  AdjustItem renderBean,
                                  boolean isTransparent) {

        // A null bitmap is ignored, so the previous background, showBackground and the inner view
        // all stay as they were.
        if (bitmap == null) {
            return;
        }

        // Both fields are updated before the inner view is told, so isShowBackground and
        // getBackgroundBitmap already match once setBackgroundImage runs.
        showBackground = !isTransparent;

        backgroundBitmap = bitmap;
        stickerLayout.setBackgroundImage(bitmap, renderBean, isTransparent);
    }

    /**
     * 设置背景图并透明
     */
    public void setTransparentBackground() {
        // Keeps any bitmap set earlier and loads the drawable only when none has been set yet.
        if (backgroundBitmap == null) {
            backgroundBitmap = getTransparentBackground();
        }
        showBackground = false;
        stickerLayout.setBackgroundImage(backgroundBitmap, null, true);
        // The background element is reset after the transparent image is pushed, through the same
        // StickerView that getBackgroundLayerElement uses.
        getBackgroundLayerElement().reset();
    }

    private Bitmap getTransparentBackground() {
        Drawable drawable = getResources().getDrawable(R.drawable.auv);
        // The cast requires the resource to be a bitmap drawable; any other drawable type throws
        // ClassCastException.
        BitmapDrawable bd = (BitmapDrawable) drawable;
        return bd.getBitmap();
    }

    /**
     * 设置描边
     *
     * @param isNeedBorder
     */
    public void setBorder(boolean isNeedBorder) {
        // Only the inner view is null-checked; the container's own background always changes, to
        // transparent with a border or to a colour resource without one.
        if (stickerLayout != null) {
            stickerLayout.setBorder(isNeedBorder);
        }
        if (isNeedBorder) {
            setBackgroundColor(Color.TRANSPARENT);
        } else {
            setBackgroundColor(getResources().getColor(R.color.hb));
        }
    }

    /**
     * 设置icon
     *
     * @param isNeedBorder
     */
    public void setIcons(boolean isNeedBorder) {
        if (stickerLayout != null) {
            stickerLayout.setIcons(isNeedBorder);
        }

    }


    /**
     * Each case sets a whole group of flags; a flag a case leaves out keeps whatever the previous
     * mode set. For example, mode 2 does not touch the delete icon, and modes 4, 5, 7 and 9 do not
     * change zoom.
     */
    public void setEditMode(int editMode) {
        this.editMode = editMode;
        switch (editMode) {
            case 0:
                // Modes 0 and 6 set the same flags in a different order; only the order of
                // setZoomable and the overlay calls differs.
                stickerLayout.setDrawMode(0);
                stickerLayout.setLockedHandlingLayer(false);
                stickerLayout.setLockedLayersEdit(false);
                stickerLayout.setBorder(true);
                stickerLayout.setIcons(true);
                stickerLayout.setDeleteIconEnable(true);
                stickerLayout.setBackgroundDeleteEnable(true);
                blurMaskView.setVisibility(View.GONE);
                stickerLayout.setZoomable(true);
                blurMaskView.reset();
                break;
            case 1:
                stickerLayout.setDrawMode(0);
                stickerLayout.setLockedHandlingLayer(true);
                stickerLayout.setBorder(true);
                stickerLayout.setIcons(true);
                stickerLayout.setDeleteIconEnable(true);
                stickerLayout.setBackgroundDeleteEnable(true);
                blurMaskView.setVisibility(View.GONE);
                stickerLayout.setZoomable(true);
                blurMaskView.reset();
                break;
            case 2:
                stickerLayout.setDrawMode(0);
                stickerLayout.setLockedHandlingLayer(true);
                stickerLayout.setBorder(true);
                // Mode 2 hides the icons and turns zoom off while keeping the border and the
                // handling lock.
                stickerLayout.setIcons(false);
                blurMaskView.setVisibility(View.GONE);
                stickerLayout.setZoomable(false);
                blurMaskView.reset();
                break;
            case 3:
                //blur mode
                stickerLayout.setDrawMode(0);
                stickerLayout.setLockedHandlingLayer(true);
                stickerLayout.setBorder(true);
                stickerLayout.setIcons(false);
                blurMaskView.setVisibility(View.VISIBLE);
                // Casting before dividing keeps the fraction: a 1080×1920 bitmap gives 1920f/1080
                // ≈ 1.78, where integer division would give 1.
                final float aspectRatio = (float) backgroundBitmap.getHeight() / backgroundBitmap.getWidth();
                // Posting runs setAspectRatio later on the UI thread, after this call and the
                // visibility change have finished.
                blurMaskView.post(() -> {
                    blurMaskView.setAspectRatio(aspectRatio);
                });
                break;
            case 4:
                // Mode 4 uses draw mode 1 and mode 5 uses draw mode 2; every other mode uses draw
                // mode 0.
                stickerLayout.setDrawMode(1);
                stickerLayout.setLockedHandlingLayer(true);
                stickerLayout.setBorder(true);
                stickerLayout.setIcons(true);
                stickerLayout.setDeleteIconEnable(true);
                stickerLayout.setBackgroundDeleteEnable(true);
                blurMaskView.setVisibility(View.GONE);
                blurMaskView.reset();
                break;
            case 5:
                stickerLayout.setDrawMode(2);
                stickerLayout.setLockedHandlingLayer(true);
                stickerLayout.setBorder(true);
                stickerLayout.setIcons(true);
                blurMaskView.setVisibility(View.GONE);
                blurMaskView.reset();
                break;
            case 6:
                stickerLayout.setDrawMode(0);
                stickerLayout.setLockedHandlingLayer(false);
                stickerLayout.setLockedLayersEdit(false);
                stickerLayout.setBorder(true);
                stickerLayout.setIcons(true);
                stickerLayout.setDeleteIconEnable(true);
                stickerLayout.setBackgroundDeleteEnable(true);
                stickerLayout.setZoomable(true);
                blurMaskView.setVisibility(View.GONE);
                blurMaskView.reset();
                break;
            case 7:
                stickerLayout.setDrawMode(0);
                stickerLayout.setLockedHandlingLayer(false);
                stickerLayout.setBorder(true);
                stickerLayout.setIcons(true);
                // Mode 7 is mode 0 without delete: the delete icon and background deletion are
                // turned off, and zoom and locked-layer editing are left as they were.
                stickerLayout.setDeleteIconEnable(false);
                stickerLayout.setBackgroundDeleteEnable(false);
                blurMaskView.setVisibility(View.GONE);
                blurMaskView.reset();
                break;
            case 8:
                stickerLayout.setDrawMode(0);
                // Mode 8 is the most restrictive mode: locked layers stay editable, while border,
                // icons, both deletes and zoom are all off.
                stickerLayout.setLockedLayersEdit(true);
                stickerLayout.setLockedHandlingLayer(true);
                stickerLayout.setBorder(false);
                stickerLayout.setIcons(false);
                stickerLayout.setDeleteIconEnable(false);
                stickerLayout.setBackgroundDeleteEnable(false);
                blurMaskView.setVisibility(View.GONE);
                stickerLayout.setZoomable(false);
                blurMaskView.reset();
                break;
            case 9:
                // Mode 9 is the only mode that calls setTemplateMode.
                stickerLayout.setTemplateMode(2);
                stickerLayout.setDrawMode(0);
                stickerLayout.setLockedHandlingLayer(false);
                stickerLayout.setBorder(true);
                stickerLayout.setIcons(true);
                stickerLayout.setLockedLayersEdit(false);
                stickerLayout.setDeleteIconEnable(false);
                stickerLayout.setBackgroundDeleteEnable(false);
                blurMaskView.setVisibility(View.GONE);
                blurMaskView.reset();
                break;

        }
    }


    public void setOnStickerOperationListener(EditListener editListener) {
        stickerLayout.setLayerOperationListener(editListener);
    }

    public void setRewardClickListener(OnClickListener listener) {

        // A null listener is ignored, so passing null cannot clear a listener set earlier;
        // setOnVipClickListener behaves the same way.
        if (rewardView != null && listener != null) {
            rewardView.setOnClickListener(listener);
        }
    }


    public void setEditRendererBean(AdjustItem bean) {
        if (stickerLayout == null) {
            return;
        }
        stickerLayout.setEditRendererBean(bean);

    }

    public AdjustItem getEditRendererBean() {
        if (stickerLayout == null) {
            // Without an inner view this returns a fresh AdjustItem instead of null, unlike
            // getBackgroundEditRendererBean.
            return new AdjustItem();
        }

        return stickerLayout.getEditRendererBean();
    }

    public AdjustItem getBackgroundEditRendererBean() {
        if (stickerLayout == null) {
            return null;
        }
        AdjustItem renderBean = stickerLayout.getBackgroundEditRendererBean();
        if (renderBean == null) {
            return null;
        } else {
            // Returns the result of copy() instead of the object the inner view holds.
            return renderBean.copy();
        }
    }

    /**
     * Puts the editor back in mode 0, resets the StickerView and sets the eraser type to 0, in
     * that order.
     */
    public void resetEditor() {
        setEditMode(0);
        stickerLayout.getStickerView().onReset();
        stickerLayout.setEraserType(0);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setZoomable(boolean zoomable) {
        stickerLayout.setZoomable(zoomable);
    }

    public boolean isShowBackground() {
        return showBackground;
    }

    public void setBackgroundFilterData(FilterItem filterData) {
        stickerLayout.setBackgroundFilterData(filterData);
    }

    public void setBackgroundLayerElement(PromoItem backgroundElement) {
        stickerLayout.getStickerView().setBackgroundLayerElement(backgroundElement);
    }

    public PromoItem getBackgroundLayerElement() {
        return stickerLayout.getStickerView().getBackgroundLayerElement();
    }

    public StickerEditView getStickerLayout() {
        return stickerLayout;
    }

    public StickerView getStickerView() {
        if (stickerLayout == null) {
            return null;
        }
        return stickerLayout.getStickerView();
    }

    public void setPenType(int penType) {
        stickerLayout.setPenType(penType);
    }

    public Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }

    public CutoutSticker getMainCutoutSticker() {
        return stickerLayout.getStickerView().getMainCutoutSticker();
    }

    /**
     * Returns the count as text, or null when there is no inner view; layers of types 1, 0 and 1
     * give "2", and an empty list gives "0".
     */
    public String getImageLayerCount() {
        if (stickerLayout == null) return null;
        int i = 0;
        List<Layer> layerList = stickerLayout.getStickerView().getLayersList();
        // counts the layers whose type is 1
        for (Layer layer : layerList) {
            if (layer.type == 1){
                i++;
            }
        }
        return String.valueOf(i);
    }

    public void setEraserType(int type) {
        stickerLayout.setEraserType(type);
    }

    public void setPenSize(int progress) {
        stickerLayout.setPenSize(progress);
    }

    public void setBlurType(int blurType) {
        blurMaskView.setBlurType(blurType);
    }

    public int getLayerIndex(Layer layer) {
        return stickerLayout.getLayerIndex(layer);
    }

    /**
     * 设置blurMask状态变化监听
     *
     * @param listener
     */
    public void setOnMoveListener(BlurFrameLayout.OnMoveListener listener) {
        blurMaskView.setOnMoveListener(listener);
    }

    /**
     * The second argument is passed on as isTransparent, so true gives a transparent background
     * and sets the showBackground field to false.
     */
    public void setBitmapAndFlag(Bitmap originalBitmap, boolean showBackground) {
        setBitmapInternal(originalBitmap, null, showBackground);
    }

    public void setBitmapWithParam(Bitmap originalBitmap, AdjustItem bean) {
        // Always opaque; it is the only entry point that passes a non-null AdjustItem to
        // setBitmapInternal.
        setBitmapInternal(originalBitmap, bean, false);
    }

    public CutoutSticker getHandingGroupLayer() {
        return stickerLayout != null ? stickerLayout.getHandingGroupLayer() : null;
    }

    public Layer getHandingLayer() {
        return stickerLayout != null ? stickerLayout.getHandingLayer() : null;
    }

    public void applyBackgroundFilter(BackgroundFilterFlags data) {
        // Null input is ignored. Otherwise vip goes to blurry, reward to blurMask and lottie to
        // background on the live element, with no copy made.
        if (data == null) {
            return;
        }
        PromoItem backgroundLayerElement = getStickerView().getBackgroundLayerElement();
        backgroundLayerElement.blurry = data.vip;
        backgroundLayerElement.blurMask = data.reward;
        backgroundLayerElement.background = data.lottie;
    }

    public boolean getBlurryVisible() {
        return blurryVisible;
    }

    public BlurFrameLayout getBlurMaskView() {
        return blurMaskView;
    }

    /**
     * 进入/退出模糊状态
     *
     * @param blurryVisible
     */
    public void setBlurryVisible(boolean blurryVisible) {
        if (lockView != null) {
            lockView.setVisibility(blurryVisible ? VISIBLE : GONE);
            if (blurryVisible) {
                // Each call with true restarts the Lottie animation and logs the unlock-guide
                // event again.
                lottieView.playAnimation();
                AnalyticsEvents.logNamedTimedWithContainer("template_unlock_guide", null, "video", null, null, "native", 0L, "cutout_sub_page");
                if (tipImage != null) {
                    // The tip is shown only while ServiceLocator reports it is running; that
                    // service's tips are dismissed first.
                    if (ServiceLocator.INSTANCE.isRunning()) {
                        ServiceLocator.INSTANCE.dismissTips();
                        tipImage.setVisibility(VISIBLE);
                        // After 1000 ms the tip fades from alpha 1 to 0 over 3000 ms, so it is
                        // gone about 4 seconds after this call; AdAnimationListener receives this
                        // editor.
                        tipImage.postDelayed(() -> {
                            AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                            animation.setDuration(3000);
                            animation.setAnimationListener(new AdAnimationListener(this));
                            tipImage.startAnimation(animation);
                        }, 1000);
                    }
                }
                if (hintText != null) {
                    hintText.setVisibility(VISIBLE);
                    // The hint is made visible and filled with the current reward title from the
                    // daily counter.
                    hintText.setText(RewardAdDailyCounter.INSTANCE.getRewardTitle());
                }
            } else {
                // Leaving the blur state only stops the animation; the tip image and hint text
                // keep their visibility.
                lottieView.cancelAnimation();
            }
            this.blurryVisible = blurryVisible;
        }
    }

    public List<CutoutSticker> getCutoutLayerList() {
        return stickerLayout.getStickerView().getCutoutLayerList();
    }

    /**
     * 获取图层列表
     *
     * @return
     */
    public List<Layer> getLayersList() {
        return stickerLayout.getStickerView().getLayersList();
    }

    public void addLayer(Layer originalSticker) {
        stickerLayout.addLayer(originalSticker);
    }

    public void insertLayer(Layer newLayer) {
        // Goes straight to the layerStickerView field rather than through a StickerEditView method
        // as addLayer does.
        stickerLayout.layerStickerView.insertLayer(newLayer);
    }

    public void removeLayer(Layer sticker) {
        stickerLayout.removeLayer(sticker);
    }

    public void refreshLayers() {
        stickerLayout.refreshLayers();
    }


    public void clearStickers() {
        stickerLayout.clearStickers();
    }

    public void clearLayers() {
        stickerLayout.getStickerView().clearLayers();
    }

    public void addLayerFromData(LayerManager dataInfo, PanelItem layerEffects, int index) {
        stickerLayout.applyLayerOperation(dataInfo, layerEffects, index);
    }

    public void attachCutout(CutoutSticker cutout, boolean isOriginCutOut) {
        stickerLayout.attachLayer(cutout, isOriginCutOut);
    }

    public void lockSticker(CutoutSticker cutout) {
        stickerLayout.applyForward(cutout);
    }

    public void addLayerWithListener(Layer newSticker, app.filter.lib.core.model.adjust.FilterItem filterData, PanelItem effect) {
        stickerLayout.applyLayerFilter(newSticker, filterData, effect);
    }

    public void updateLayerEffect(Layer sticker, FilterInfo filterData, float alpha, PanelItem effect) {
        stickerLayout.updateLayerEffect(sticker, filterData, alpha, effect);
    }

    public void clearEdit() {
        stickerLayout.storeHandingGroup();
    }

    public void setCutout(CutoutSticker cutout) {
        stickerLayout.addSticker(cutout);
    }


    public boolean isLayerSelected() {
        // Returns isDirtyState of the inner view; no selection lookup on StickerView is done here.
        return stickerLayout.isDirtyState();
    }

    public void clearSelection() {
        stickerLayout.getStickerView().clearSelection();
    }

    public void clearSelectionState() {
        stickerLayout.hideLayerAnimated();
    }

    public void refreshSelection() {
        stickerLayout.showCrosshair();
    }

    public void setSelectedSticker(BitmapSticker sticker) {
        stickerLayout.applyLayerState(sticker, 1);
    }

    public boolean hasStickerSelection() {
        return stickerLayout.getStickerView().hasSticker();
    }


    public boolean isCutoutSelectMode() {
        // True only for select mode 2; false when there is no inner view.
        return stickerLayout != null && stickerLayout.getStickerView().getSelectMode() == 2;
    }

    public boolean isBackgroundSelected() {
        return stickerLayout.hasBackground();
    }

    public void applyBlend(BlendParams blendParams, PanelItem layerEffect) {
        stickerLayout.handleLayerAction(blendParams, layerEffect);
    }

    public boolean exitEditMode() {
        // The result of stickerLayout.isLayerDirty is read before the editor is put back into mode
        // 0, so the returned value reflects the state as it was when exit was called.
        boolean undo = stickerLayout.isLayerDirty();
        setEditMode(0);
        // Like resetEditor, but without calling onReset, so layers and StickerView state are kept.
        stickerLayout.setEraserType(0);
        return undo;
    }


    public void setLayerIndex(CutoutSticker sticker, int index) {
        stickerLayout.changeLayerOrder(sticker, index);
    }

    public void setHandlingLocked(boolean handlingLocked, BitmapSticker newSticker) {
        stickerLayout.setLockedHandlingLayer(handlingLocked);
        // When locking, newSticker is ignored; when unlocking, it is applied with state 1, the
        // same call setSelectedSticker makes.
        if (!handlingLocked) {
            stickerLayout.applyLayerState(newSticker, 1);
        }
    }

    public void setBlurState(int i, boolean state) {
        // Two-argument form of the blur mask's setBlurType, which also takes an on/off state for
        // that type.
        blurMaskView.setBlurType(i, state);
    }

    public void setCutoutLayerIndex(CutoutSticker cutoutSticker, int currentEffects) {
        stickerLayout.getStickerView().setLayerZIndex(cutoutSticker, currentEffects);
    }

    public CutoutSticker getCurrentEffectsSticker() {
        return stickerLayout.getCurrentEffectsSticker();
    }

    public void removeCutoutSticker(CutoutSticker cutoutSticker) {
        stickerLayout.getStickerView().removeSticker(cutoutSticker);
    }

    public void unlockHandling() {
        stickerLayout.setLockedHandlingLayer(false);
    }

    public boolean isInitialized() {
        // Reads the inner view's layoutReady field directly, with no null check.
        return stickerLayout.layoutReady;
    }

    public boolean canUndo() {
        return stickerLayout.canUndo();
    }

    public void clearStickerSelection() {
        stickerLayout.getStickerView().onDeselect();
    }

    public void invalidateStickers() {
        stickerLayout.getStickerView().invalidateView();
    }

    public void enableEditing() {
        // Turns on editing and the double-click tip together; setEnableDoubleClickTip can change
        // the tip on its own.
        stickerLayout.getStickerView().setEditable(true);
        stickerLayout.setEnableDoubleClickTip(true);
    }

    public void setEnableDoubleClickTip(boolean enable) {
        stickerLayout.setEnableDoubleClickTip(enable);
    }

    public void showCutout(CutoutSticker bottomView) {
        stickerLayout.fitStickerToView(bottomView);
    }

    public Layer getSelectedLayer() {
        return stickerLayout.getStickerView().getHandingLayer();
    }

    public Matrix getImageMatrix() {
        // Reaches the matrix through getStickerLayout, the same object as the stickerLayout field.
        return getStickerLayout().getStickerView().getImageMatrix();
    }

    public void setOnVipClickListener(OnClickListener listener) {
        if (vipView != null && listener != null){
            vipView.setOnClickListener(listener);
        }
    }

    public void updateLayer(Layer sticker) {
        // Asks the inner view to refresh one layer, unlike refreshLayers, which refreshes them
        // all.
        stickerLayout.refreshLayer(sticker);
    }
}
