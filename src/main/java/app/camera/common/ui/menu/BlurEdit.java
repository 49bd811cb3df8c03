package app.camera.common.ui.menu;

import android.graphics.Bitmap;

import app.rotate.listener.EditorListener;
import app.rotate.model.RotateParams;

/**
 * The portrait panel's blur operation (item 10013): the blur type picked in its blur tool (whole
 * picture, all but a centre circle or a centre band, or none) and the size slider blur the
 * picture; apply keeps it, cancel goes back to the picture as it was.
 */
public class BlurEdit implements EditorListener {
    public final SnapPhotoEditor editor;
    public RotateParams params = new RotateParams();
    /** The blur tool's default: a blur of the whole picture at size 13. */
    public int type = 1;
    public int size = 13;

    public BlurEdit(SnapPhotoEditor editor) {
        this.editor = editor;
    }

    public void render() {
        Bitmap base = editor.startEdit();
        if (base != null) {
            editor.preview(PicturePixels.blur(base, type, size));
        }
    }

    @Override
    public void onStart() {
        editor.startEdit();
    }

    @Override
    public void onEnd() {
        editor.keepEdit();
    }

    /** Auto mode: the blur tool goes back to its defaults and the picture to how it was. */
    @Override
    public void onCancel() {
        type = 1;
        size = 13;
        editor.dropEdit();
    }

    @Override
    public void onStepChanged(int step) {
        type = step;
        render();
    }

    @Override
    public void onStepFinished() {
    }

    @Override
    public void onProgress(int percent) {
        size = percent;
        render();
    }

    @Override
    public void onParamsChanged(RotateParams params) {
        this.params = params;
    }

    @Override
    public RotateParams getParams() {
        return params;
    }

    @Override
    public void close() {
        editor.dropEdit();
    }

    @Override
    public void refresh() {
        render();
    }
}
