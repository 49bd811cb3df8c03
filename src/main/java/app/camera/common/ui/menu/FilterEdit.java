package app.camera.common.ui.menu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.editor.photo.image.model.edit.EditItemBase;
import app.filter2.FilterCache;
import app.filter2.FilterInfo;
import app.sticker.model.FilterItem;
import app.ui.view.Presenter;
import app.ui.widget.panel.BasePanel;

/**
 * The filter panel's operation (item 10004): a picked filter's colour table is laid over the
 * picture at the strength of the slider (70 at first); confirm keeps it, close goes back to the
 * picture as it was.
 */
public class FilterEdit implements Presenter {
    public final SnapPhotoEditor editor;
    public FilterInfo filter;
    public float intensity = 0.7f;

    public FilterEdit(SnapPhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onShow() {
        editor.startEdit();
    }

    @Override
    public void onFilterSelected(FilterInfo info) {
        filter = info;
        render();
    }

    @Override
    public void onIntensityChanged(int progress) {
        intensity = progress / 100f;
        render();
    }

    /** The filter's colour table: its file, or its texture bytes; null for the original filter. */
    public Bitmap table(FilterInfo info) {
        if (info == null || info == FilterCache.INSTANCE.getOriginalFilter()) {
            return null;
        }
        if (!TextUtils.isEmpty(info.onLineFilterPath)) {
            return BitmapFactory.decodeFile(info.onLineFilterPath);
        }
        if (info.textureBytes != null) {
            return BitmapFactory.decodeByteArray(info.textureBytes, 0, info.textureBytes.length);
        }
        return null;
    }

    public void render() {
        Bitmap base = editor.startEdit();
        if (base == null) {
            return;
        }
        Bitmap table = table(filter);
        editor.preview(table == null ? base : PicturePixels.lookUp(base, table, intensity));
    }

    @Override
    public void onApply() {
        editor.keepEdit();
    }

    @Override
    public void close() {
        filter = null;
        editor.dropEdit();
    }

    @Override
    public void onCancel() {
        close();
    }

    @Override
    public void refresh() {
        render();
    }

    @Override
    public void onRefresh() {
        render();
    }

    @Override
    public void showPanel(int panelId, String newValue, BasePanel panel) {
    }

    @Override
    public void setInfo(FilterInfo info) {
        onFilterSelected(info);
    }

    @Override
    public boolean canHandle(EditItemBase editItemBase) {
        return true;
    }

    @Override
    public void setStyle(int style) {
    }

    @Override
    public FilterItem getFilterItem() {
        return null;
    }
}
