package app.camera.common.ui.menu;

import android.graphics.Bitmap;

import app.promo.ui.tab.model.CropType;
import app.ui.view.Resolver;

/**
 * The crop panel's operation (item 10010): a ratio picked in its list crops the picture to the
 * largest centred part of that ratio (free keeps it whole); cancel goes back to the picture as
 * it was, close keeps the crop.
 */
public class CropEdit implements Resolver {
    public final SnapPhotoEditor editor;

    public CropEdit(SnapPhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void setCropType(CropType crop) {
        Bitmap base = editor.startEdit();
        if (base == null || crop == null) {
            return;
        }
        editor.preview(PicturePixels.cropToRatio(base, crop.ratioWidth, crop.ratioHeight));
    }

    @Override
    public void onCancel() {
        editor.dropEdit();
    }

    @Override
    public void close() {
        editor.keepEdit();
    }

    @Override
    public void refresh() {
    }
}
