package app.cutout.edit;

import android.graphics.Bitmap;

import app.camera.common.ui.menu.PicturePixels;
import app.editor.photo.image.model.edit.EditRendererBean;
import app.promo.ui.tab.model.PromoItem;
import app.sticker.edit.LayerHistory;
import app.ui.view.EditorHost;
import app.ui.widget.registry.PanelItem;
import app.view.ad.item.overlay.render.EditRequestBuilder;
import app.widget.registry.EffectParam;
import norvenix.StickerEditor;

/**
 * The adjust tool of the cutout editor (strip item 22022, whose panel is CropToolPanel): the
 * panel's brightness, contrast, saturation, sharpen, vignette and temperature change the editor's
 * background picture, worked out each time from the picture as it was when the adjustment began.
 * The panel's done (close, its button j9) keeps the result as an undo step; its cancel (onCancel,
 * an0) puts the picture back. Tint and fade are kept in the values but not drawn.
 */
public class CutoutAdjustTool implements EditorHost {

    public final CutoutEditFragment fragment;
    /** The values the panel edits. */
    public EditRendererBean bean = new EditRendererBean();
    /** The background picture before the adjustment; null while none is under way. */
    public Bitmap original;
    /** The background picture the current values made. */
    public Bitmap adjusted;

    public CutoutAdjustTool(CutoutEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPanelReady() {
        if (original == null) {
            bean = new EditRendererBean();
        }
    }

    @Override
    public EditRendererBean getEditRendererBean() {
        return bean;
    }

    /** Every item edits its own value of the one bean, so a pick needs nothing more. */
    @Override
    public void onOperationSelected(PanelItem item) {
    }

    @Override
    public void setEditRenderer(EditRendererBean bean) {
        StickerEditor editor = CutoutEditFragment.getEditor(fragment);
        if (bean == null || editor == null) {
            return;
        }
        this.bean = bean;
        if (original == null) {
            // A hidden (transparent) background has no picture to adjust.
            if (!editor.isShowBackground() || editor.getBackgroundBitmap() == null) {
                return;
            }
            original = editor.getBackgroundBitmap();
        }
        // The bean's 0..2 scale (1 keeps; 0 keeps sharpen and vignette) onto the helper's ranges.
        adjusted = PicturePixels.adjust(original, (bean.brightness - 1f) / 2f, bean.contrast,
                (bean.saturation - 1f) * 2f, 1f + bean.sharpen / 2f, bean.vignette / 2f,
                5000f + (bean.temperature - 1f) * 4000f);
        show(editor, adjusted);
    }

    /** The adjust panel hands on no effects. */
    @Override
    public void setEffect(EffectParam effect) {
    }

    /** Draws the current values again on the picture being adjusted. */
    @Override
    public void refresh() {
        if (original != null) {
            setEditRenderer(bean);
        }
    }

    /** Done: the adjusted picture stays, as a step of the editor's history. */
    @Override
    public void close() {
        StickerEditor editor = CutoutEditFragment.getEditor(fragment);
        if (adjusted != null && editor != null) {
            PromoItem element = editor.createBackgroundElement(editor.getBackgroundLayerElement().name);
            element.bitmap = adjusted;
            LayerHistory history = CutoutEditFragment.getHistory(fragment);
            history.push(EditRequestBuilder.forPromo(history, element));
        }
        end();
    }

    /** Cancel: the picture as it was before the adjustment comes back. */
    @Override
    public void onCancel() {
        StickerEditor editor = CutoutEditFragment.getEditor(fragment);
        if (adjusted != null && editor != null) {
            show(editor, original);
        }
        end();
    }

    /** The panel leaves the canvas free (the strip's item shows it again), and the cut answers a finger. */
    public final void end() {
        original = null;
        adjusted = null;
        bean = new EditRendererBean();
        fragment.appConfig.getView().hidePrimary();
        CutoutEditFragment.getEditor(fragment).setEditMode(0);
        CutoutEditFragment.resetState(fragment);
    }

    /** Puts the picture on the background, which stays shown. */
    public static void show(StickerEditor editor, Bitmap picture) {
        editor.setBitmapAndFlag(picture, !editor.isShowBackground());
    }
}
