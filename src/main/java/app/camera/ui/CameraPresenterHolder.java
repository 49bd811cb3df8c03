package app.camera.ui;

import app.camera.flash.ui.item.CameraToolbarPresenter;

/**
 * Holds the presenter of the camera screen that is showing, for toolbar items that push their
 * choice to it; empty while no camera screen is up.
 */
public final class CameraPresenterHolder {
    public static final CameraPresenterHolder INSTANCE = new CameraPresenterHolder();

    public CameraToolbarPresenter pages;

    private CameraPresenterHolder() {
    }

    public static CameraPresenterHolder getInstance() {
        return INSTANCE;
    }

    public CameraToolbarPresenter getPages() {
        return pages;
    }
}
