package app.camera.flash.ui.item;

/**
 * Receives what the camera toolbar items choose: flash mode, camera facing, crop ratio.
 */
public interface CameraToolbarPresenter {
    boolean isShown();

    boolean isReady();

    void setMode(int mode);

    boolean selectMode(int mode);

    /**
     * Switches between the front and back camera.
     */
    void toggle();

    /**
     * Takes the one-based position of the chosen crop ratio.
     */
    void setPosition(int position);

    /**
     * Called when the camera mode item is chosen.
     */
    void refresh();
}
