/*
 * Callback through which a selected item is given a CameraToolbarPresenter to act on.
 */
package callback;

import app.camera.flash.ui.item.CameraToolbarPresenter;

public interface SelectionListener {

    void onSelected(CameraToolbarPresenter item);
}
