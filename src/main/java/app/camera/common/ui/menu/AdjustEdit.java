package app.camera.common.ui.menu;

import android.graphics.Bitmap;

import app.rotate.listener.ParamsListener;
import app.rotate.model.RotateParams;

/**
 * The adjust panel's operation (item 10002): its six sliders (brightness, contrast, saturation,
 * sharpness, vignette, white balance, held in the panel's params) change the picture; reset puts
 * them back, close keeps the result.
 */
public class AdjustEdit implements ParamsListener {
    public final SnapPhotoEditor editor;
    public RotateParams params = new RotateParams();

    public AdjustEdit(SnapPhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onParamsChanged(RotateParams params) {
        this.params = params;
        Bitmap base = editor.startEdit();
        if (base == null) {
            return;
        }
        editor.preview(PicturePixels.adjust(base, params.translateX, params.scale, params.skew,
                params.zoom, params.rotation, params.maxDistance));
    }

    @Override
    public RotateParams getParams() {
        return params;
    }

    @Override
    public void onParamsReset() {
        params = new RotateParams();
        editor.dropEdit();
    }

    @Override
    public void close() {
        params = new RotateParams();
        editor.keepEdit();
    }

    @Override
    public void refresh() {
        editor.startEdit();
    }
}
