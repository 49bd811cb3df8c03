package app.cutout.edit;

import android.content.Intent;

import app.camera.util.UriPathResolver;
import app.common.util.editor.layer.item.BitmapSticker;
import app.common.util.editor.layer.item.Layer;
import app.gallery.model.PickerConfig;
import app.sticker.edit.StickerOperator;
import app.ui.view.Header;
import app.ui.widget.registry.PanelItem;
import app.vip.equity.spiral.OnToggleListener;
import material.model.StickerMaterial;
import norvenix.MediaSelectActivity;

/**
 * Mask tab of the cutout editor (the spiral menu of mask materials, panel 22024). The editor's
 * StickerOperator does the work: a picked mask is laid over the background picture (page menu,
 * background and background mask items) or over the handled cut as its mask, the switch moves the
 * mask's layer order, confirm records the step in the editor's history, and close puts back the
 * mask that was there when the tab was shown. The "Gallery" item lays a picked picture on the same way.
 */
public class CutoutMaskTab implements Header {

    /** The request the "Gallery" item opens the picker with. */
    public static final int REQUEST_GALLERY = 22024;

    public final CutoutEditFragment fragment;
    public final StickerOperator operator = new StickerOperator();
    /** Told whether a mask is there, so the panel shows its switch row. */
    public OnToggleListener toggleListener;

    public CutoutMaskTab(CutoutEditFragment fragment) {
        this.fragment = fragment;
    }

    /** 21101: the background, 21102: the background mask; other items are the handled cut's. */
    public final boolean isBackground() {
        PanelItem item = operator.currentItem;
        return item != null && (item.id == 21101 || item.id == 21102);
    }

    @Override
    public void onShow() {
        operator.bind(CutoutEditFragment.getEditor(fragment), fragment.appConfig, CutoutEditFragment.getLayerManager(fragment));
        operator.prepare(CutoutEditFragment.getTemplate(fragment));
    }

    /** The mask there when the tab was shown, which the spiral menu selects. */
    @Override
    public String getTitle() {
        return operator.currentSticker != null ? operator.currentSticker.getItem().materialId : null;
    }

    /** The mask's layer order, -1 with no mask. */
    @Override
    public int getCount() {
        return operator.getSelectedIndex();
    }

    @Override
    public void setVisibility(int index) {
        operator.setOpacity(index);
    }

    @Override
    public void bindSticker(StickerMaterial sticker, String path) {
        fragment.selectInfo(sticker);
        operator.addSticker(sticker, path);
        Layer picked = CutoutEditFragment.getEditor(fragment).getHandingLayer();
        if (isBackground() && picked instanceof BitmapSticker) {
            // The picked mask is the background's mask (close puts back the one before it).
            CutoutEditFragment.getEditor(fragment).getStickerView().setBackgroundLayerMask((BitmapSticker) picked);
        }
        CutoutEditFragment.getEditor(fragment).refreshLayers();
        if (toggleListener != null) {
            toggleListener.onToggle(operator.getSelectedIndex() != -1);
        }
    }

    @Override
    public void setToggleListener(OnToggleListener listener) {
        toggleListener = listener;
    }

    /** Confirm: a picked or moved mask is recorded; with no change the mask taken out is put back. */
    @Override
    public void onTap() {
        if (operator.mode == 0) {
            operator.applyOperation();
        } else {
            operator.record(CutoutEditFragment.getHistory(fragment));
        }
        leave();
    }

    /** The "Gallery" item: the picker opens, and its pick comes back to onPicked. */
    @Override
    public void onClear() {
        PickerConfig.Builder builder = new PickerConfig.Builder();
        builder.setRequestCode(REQUEST_GALLERY);
        builder.setSource("cutout_edit_page");
        fragment.startActivityForResult(MediaSelectActivity.Companion.getIntent(fragment.requireContext(), builder.build()), REQUEST_GALLERY);
    }

    /** The picker's answer: the picked picture is laid on as the mask, as a store mask is. */
    public void onPicked(int requestCode, Intent data) {
        if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            bindSticker(null, UriPathResolver.resolvePath(fragment.requireContext(), data.getData()));
        }
    }

    @Override
    public void close() {
        operator.applyOperation();
        leave();
    }

    /** The tab is left: its panel goes from over the canvas (the strip shows it again when its item is tapped). */
    public final void leave() {
        fragment.appConfig.getView().hidePrimary();
        CutoutEditFragment.getEditor(fragment).setEditMode(0);
        CutoutEditFragment.getEditor(fragment).refreshLayers();
        CutoutEditFragment.resetState(fragment);
        CutoutEditFragment.setControlsEnabled(fragment, true);
    }

    @Override
    public void refresh() {
    }
}
