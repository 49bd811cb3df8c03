package app.camera.flash.ui.item;

/**
 * Receives the flash mode chosen by a flash item.
 */
public interface TemplateFeedPresenter {
    boolean isShown();

    boolean isReady();

    void setMode(int mode);

    boolean selectMode(int mode);
}
