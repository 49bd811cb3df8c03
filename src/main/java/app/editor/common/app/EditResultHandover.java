package app.editor.common.app;

import android.graphics.Bitmap;

import app.camera.common.ui.menu.preset.common.EditConfig;

/**
 * Hand-over of an edit result between screens: the screen that made the bitmap leaves it here with
 * its settings before it finishes with RESULT_OK, and the photo editor takes both in
 * onActivityResult (a bitmap is too large for the result intent).
 */
public final class EditResultHandover {

    public static final EditResultHandover instance = new EditResultHandover();

    public Bitmap bitmap;

    public EditConfig config;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public EditConfig getConfig() {
        return config;
    }
}
