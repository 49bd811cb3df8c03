package app.camera.common.ui.menu;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.imaging.bitmap.BitmapUtil;
import app.imaging.bitmap.DensityUtils;
import app.ui.view.Session;
import app.ui.widget.panel.BasePanel;
import material.model.StickerMaterial;

/**
 * The sticker panel's operation (item 10006): the sticker picked in the panel's list (a picture
 * file) is laid over the picture's centre, half as large as the picture's shorter side; a later
 * pick replaces it. Done keeps it, close goes back to the picture as it was.
 */
public class StickerEdit implements Session {
    /** The sticker's longer side, as a share of the picture's shorter side. */
    public static final float SHARE = 0.5f;

    public final SnapPhotoEditor editor;

    public StickerEdit(SnapPhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void applySticker(StickerMaterial sticker, int variant, int variantNumber) {
        Bitmap base = editor.startEdit();
        if (base == null || sticker == null || TextUtils.isEmpty(sticker.getFilePath())) {
            return;
        }
        float size = DensityUtils.getScreenWidth(editor.activity);
        Bitmap picture = BitmapUtil.decodeFileWithFallback(sticker.getFilePath(), size, size, editor.activity);
        if (picture != null) {
            editor.preview(PicturePixels.sticker(base, picture, SHARE));
        }
    }

    @Override
    public void onFinish() {
        editor.keepEdit();
    }

    @Override
    public void close() {
        editor.dropEdit();
    }

    @Override
    public void onHide() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void setPosition(int position) {
    }

    @Override
    public void bindPanel(StickerMaterial sticker, BasePanel panel) {
    }

    @Override
    public void setTab(int tab) {
    }

    @Override
    public void setOpacity(int tab, float opacity, int flags) {
    }
}
