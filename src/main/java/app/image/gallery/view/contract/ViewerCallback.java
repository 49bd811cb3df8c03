package app.image.gallery.view.contract;

import app.image.gallery.view.model.MediaFolder;

/**
 * Called once a folder is ready to be shown in the viewer.
 */
public interface ViewerCallback {
    void onViewReady(MediaFolder folder);
}
