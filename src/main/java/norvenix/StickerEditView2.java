/*
 * Frame layout that inflates a sticker editing view and a loading view and forwards most calls to
 * the sticker view, keeping only the last background bitmap and the last applied filter with its
 * strength. Some getters return an empty result when the sticker view is absent, while the other
 * methods dereference it directly and assume it was found in the inflated layout. setEditMode
 * groups lock, border, icon, zoom and click flags into presets 0, 1 and 8.
 */
package norvenix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.normetra.cameraorpcts.R;

import java.util.List;

import app.common.core.toast.ToastUtil;
import app.promo.ui.tab.model.PromoItem;
import app.sticker.model.FilterItem;
import editor.sticker.layer.EditListener;
import editor.sticker.layer.StickerView;
import app.common.util.editor.layer.item.CutoutSticker;
import app.common.util.editor.layer.item.Layer;
import app.ui.widget.registry.PanelItem;
import app.filter2.FilterInfo;
import photo.editor.model.AdjustItem;

/**
 * ステッカー編集ビューとローディングビューを内包するレイアウト
 */
public class StickerEditView2 extends FrameLayout {

    public StickerEditView stickerLayout;
    public LoadingView loadingView;

    /**
     * Set only by setBitmap with a non-null bitmap; it is not read back from the sticker view.
     */
    public Bitmap backgroundBitmap;

    public StickerEditView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }

    public FilterItem getBackgroundEditFilter() {
        // The filter comes from the sticker view's background layer element, not from
        // currentFilter.
        final StickerView stickerView = stickerLayout.getStickerView();
        final PromoItem element = stickerView.getBackgroundLayerElement();
        return element.filterItem;
    }

    public AdjustItem getBackgroundEditRendererBean() {
        return stickerLayout.getBackgroundEditRendererBean();
    }

    public PromoItem getBackgroundLayerElement() {
        return stickerLayout.getStickerView().getBackgroundLayerElement();
    }

    public FilterInfo getCurrentFilter() {
        return currentFilter;
    }

    public FilterInfo currentFilter;

    public float getCurrentFilterPercent() {
        return currentFilterPercent;
    }

    /**
     * Updated only when applyFilter gets a non-null filter, so it can outlive the filter it came
     * from.
     */
    public float currentFilterPercent;

    /**
     * stickerLayoutが空、またはBeanが無ければ新しいAdjustItemを返却
     */
    public AdjustItem getEditRendererBean() {
        if (stickerLayout == null){
            return new AdjustItem();
        }
        final AdjustItem editRendererBean = stickerLayout.getBackgroundEditRendererBean();
        return editRendererBean != null ? editRendererBean : new AdjustItem();
    }

    public Layer getHandingLayer() {
        if (stickerLayout != null) {
            return stickerLayout.getHandingLayer();
        } else {
            return null;
        }
    }

    public Matrix getImageMatrix() {
        StickerEditView stickerLayout = getStickerLayout();
        return stickerLayout.getStickerView().getImageMatrix();
    }

    public StickerEditView getStickerLayout() {
        return stickerLayout;
    }

    public List<Layer> getStickerList() {
        StickerEditView stickerLayout = getStickerLayout();
        return stickerLayout.getStickerView().getLayersList();
    }

    public int getStickerSize() {
        // 0 when the sticker view is absent, otherwise the number of layers in its list.
        if (null == stickerLayout) return 0;
        return stickerLayout.getStickerView().getLayersList().size();
    }

    public StickerView getStickerView() {
        if (stickerLayout == null) return null;
        return stickerLayout.getStickerView();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setBackgroundLayerElement(PromoItem element) {
        stickerLayout.getStickerView().setBackgroundLayerElement(element);
    }


    public void setBitmap(Bitmap bitmap) {
        setBitmap(bitmap, false);
    }


    public void setBorder(boolean border) {
        // Border and icons are switched together.
        if (stickerLayout != null) {
            stickerLayout.setBorder(border);
            stickerLayout.setIcons(border);
        }
    }

    public void setEditMode(int mode) {
        // Only modes 0, 1 and 8 change anything; other values are ignored. The presets set
        // different subsets of flags, so a flag set by one mode persists into another that does
        // not touch it, e.g. the delete icon enabled by mode 1 stays enabled after mode 0.
        switch (mode) {
            case 0: {
                stickerLayout.setDrawMode(0);
                stickerLayout.setLockedHandlingLayer(false);
                stickerLayout.setLockedLayersEdit(false);
                stickerLayout.setBorder(true);
                stickerLayout.setIcons(true);
                stickerLayout.setBackgroundLayerSelectEnable(false);
                stickerLayout.setZoomable(false);
                stickerLayout.setWatermarkClickEnable(false);
                break;
            }
            // Mode 1 locks the handled layer but keeps layers editable, and enables deleting,
            // background deletion and watermark clicks.
            case 1: {
                stickerLayout.setDrawMode(0);
                stickerLayout.setLockedHandlingLayer(true);
                stickerLayout.setLockedLayersEdit(false);
                stickerLayout.setBorder(true);
                stickerLayout.setIcons(true);
                stickerLayout.setDeleteIconEnable(true);
                stickerLayout.setBackgroundDeleteEnable(true);
                stickerLayout.setZoomable(false);
                stickerLayout.setWatermarkClickEnable(true);
                break;
            }
            // Mode 8 locks both the handled layer and layer editing and disables background
            // selection.
            case 8: {
                stickerLayout.setDrawMode(0);
                stickerLayout.setLockedHandlingLayer(true);
                stickerLayout.setLockedLayersEdit(true);
                stickerLayout.setBackgroundLayerSelectEnable(false);
                stickerLayout.setBorder(true);
                stickerLayout.setIcons(true);
                stickerLayout.setZoomable(false);
                break;
            }
        }
    }

    public void setEditRendererBean(AdjustItem rendererBean) {
        if (stickerLayout == null) return;
        stickerLayout.setEditRendererBean(rendererBean);
    }

    public void setOnStickerOperationListener(EditListener listener) {
        stickerLayout.setLayerOperationListener(listener);
    }

    public void setPreviewMode(boolean mode) {
        stickerLayout.setPreviewMode(mode);
    }

    public void setZoomable(boolean zoomable) {
        stickerLayout.setZoomable(zoomable);
    }

    public void deselect() {
        // Selecting null clears the current selection.
        stickerLayout.getStickerView().selectSticker(null);
    }

    public void setBitmap(final Bitmap bitmap, boolean async) {
        // A null bitmap is ignored and the previous background kept; the bitmap is stored before
        // the sticker view shows it, synchronously or not as async says.
        if (null == bitmap) return;
        backgroundBitmap = bitmap;
        stickerLayout.showBackgroundImage(bitmap, async);

    }

    public final void init(Context context, @Nullable AttributeSet attrs) {
        // The children must be inflated and found before any flag is set, and setEditMode(0) runs
        // last so its border, icon and lock settings apply on top of the defaults set here.
        inflate(context, R.layout.za, this);
        stickerLayout = findViewById(R.id.aqw);
        loadingView = findViewById(R.id.ie);
        stickerLayout.setZoomable(false);
        stickerLayout.setTouchable(true);
        stickerLayout.getStickerView().setEditable(false);
        stickerLayout.setOperationIconTurnDownEnable(true);
        setEditMode(0);
    }


    public void resetLayers() {
        stickerLayout.clearStickers();
    }


    public void selectWatermark() {
        Layer watermarkLayer = stickerLayout.getStickerView().getWatermarkLayer();
        stickerLayout.getStickerView().selectSticker(watermarkLayer);
    }

    public void addSticker(CutoutSticker cutoutSticker) {
        stickerLayout.addSticker(cutoutSticker);
    }

    public void removeSticker(CutoutSticker cutoutSticker) {

        stickerLayout.removeLayer(cutoutSticker);
    }

    /**
     * レイヤーにフィルターとその強度を適用する
     */
    public void applyFilter(Layer layer, FilterInfo newFilter, float filterPercent, PanelItem panelItem) {
        // The filter is stored even when null, while its strength goes into the filter object and
        // into currentFilterPercent only for a non-null filter, e.g. applying null after a 0.8
        // filter leaves 0.8.
        this.currentFilter = newFilter;
        if (this.currentFilter != null) {
            currentFilter.percent = filterPercent;
            currentFilterPercent = filterPercent;
        }

        // The stored state above is kept even without a sticker view; only the layer update is
        // skipped.
        if (stickerLayout == null) return;
        stickerLayout.updateLayerEffect(layer, newFilter, filterPercent, panelItem);
    }


    public void moveForward() {
        // すでに最上にいる場合
        if (
                stickerLayout.getStickerView().indexOfLayer(stickerLayout.getHandingLayer())
                        == stickerLayout.getStickerView().getLayersList().size() - 1
        ) {
            ToastUtil.show(getContext(), R.string.a0p);
            return;
        }
        stickerLayout.getStickerView().moveSelectedForward();
    }
}
