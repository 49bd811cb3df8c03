/*
 * Callback that reports a viewer is ready, along with its picker mode.
 */
package app.image.gallery.view.contract;

import app.gallery.model.PickerMode;

public interface ViewerCallback {
    void onViewReady(PickerMode folder);
}
