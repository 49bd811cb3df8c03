package app.camera.common.ui.menu;

import app.gallery.model.MediaItem2;
import app.rotate.listener.DrawListener;

/**
 * The photo panel's operation (item 10001): the photo picked from the panel's album becomes the
 * picture being edited; the drag of the panel's sheet changes nothing in the picture.
 */
public class PhotoPick implements DrawListener {
    public final SnapPhotoEditor editor;

    public PhotoPick(SnapPhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onDrawUpdate(int x, float ratio, int mode) {
    }

    @Override
    public void onDrawBegin(int mode) {
    }

    @Override
    public void onMediaPicked(MediaItem2 media) {
        if (media != null && media.path != null) {
            editor.bindSource(media.path);
        }
    }
}
