package app.camera.ui.menu.panel;

import app.camera.flash.ui.item.CyclingMenuItem;

/**
 * Contract between a menu panel view and the CameraMenuSet model that drives it.
 */
public interface MenuPanelView {

    void onBind(CameraMenuSet cameraMenuSet);

    void onMenuAttached(CyclingMenuItem menu);

    void setProgress(int progress);

    void onMenuSelected(CyclingMenuItem menu);

    void onShow();

    /**
     * CameraMenuSet calls this after each bulk change to its menus so the view can redraw.
     */
    void onUpdate();

    void setMenuEnabled(boolean enabled);
}
