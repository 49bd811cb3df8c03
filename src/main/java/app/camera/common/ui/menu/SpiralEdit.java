package app.camera.common.ui.menu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.filter.panel.TemplateItem;
import app.rotate.listener.OnProcessListener;

/**
 * The spiral panel's operation (item 10015): the item picked in its menu, once downloaded, lays its
 * back picture and then its front picture, each stretched to the picture's size, over the
 * picture (an item with neither shows the picture as it was); confirm keeps it, close and cancel
 * go back to the picture as it was.
 */
public class SpiralEdit implements OnProcessListener {
    public final SnapPhotoEditor editor;

    public SpiralEdit(SnapPhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onPanelShown() {
        editor.startEdit();
    }

    @Override
    public void onTemplateSelected(TemplateItem item) {
        Bitmap base = editor.startEdit();
        if (base == null || item == null) {
            return;
        }
        Bitmap result = base;
        for (String path : new String[]{item.getBackPath(), item.getFrontPath()}) {
            Bitmap layer = TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
            if (layer != null) {
                result = PicturePixels.overlay(result, layer);
            }
        }
        editor.preview(result);
    }

    @Override
    public void onCancel() {
        editor.dropEdit();
    }

    @Override
    public void confirm() {
        editor.keepEdit();
    }

    @Override
    public void close() {
        editor.dropEdit();
    }

    @Override
    public void refresh() {
    }
}
