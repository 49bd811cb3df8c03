package app.cutout.edit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.common.util.editor.layer.item.Layer;
import app.feed.holder.DataType;
import app.feed.holder.FontUtils;
import app.feed.holder.WatermarkBean;
import app.ui.view.WatermarkPanelOperation;
import editor.sticker.layer.StickerView;

/**
 * The watermark item of the cutout editor (22025, whose panel is BaseWatermarkDialog): a tapped
 * official watermark, not locked for the user, goes on the picture as the canvas's watermark layer
 * (StickerView.createHolder), at the picture's bottom-right corner. The custom-image items and the
 * text watermarks have no picture of their own here.
 */
public class CutoutWatermarkTool implements WatermarkPanelOperation {

    public final CutoutEditFragment fragment;

    public CutoutWatermarkTool(CutoutEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow() {
    }

    /** The watermark on the picture, which the panel's list marks; none while it is switched off. */
    @Override
    public Layer getSession() {
        Layer layer = CutoutEditFragment.getEditor(fragment).getStickerView().getWatermarkLayer();
        return layer != null && layer.isEmpty() ? null : layer;
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @Override
    public void bindWatermark(WatermarkBean watermark) {
        if (watermark.getDataType() != DataType.OFFICIAL || FontUtils.check(watermark)) {
            return;
        }
        Bitmap picture = BitmapFactory.decodeResource(fragment.getResources(), watermark.getIconPreviewResId());
        StickerView canvas = CutoutEditFragment.getEditor(fragment).getStickerView();
        canvas.createHolder(picture, false, false, watermark, true);
        CutoutEditFragment.getEditor(fragment).refreshLayers();
    }

    /** Close: the panel goes from over the canvas (the strip's item shows it again), the watermark laid on stays. */
    @Override
    public void close() {
        fragment.appConfig.getView().hidePrimary();
        CutoutEditFragment.getEditor(fragment).setEditMode(0);
        CutoutEditFragment.resetState(fragment);
        CutoutEditFragment.setControlsEnabled(fragment, true);
    }

    /** The panel's apply (an0): the watermark laid on is kept, and the panel leaves as on close. */
    @Override
    public void refresh() {
        close();
    }
}
