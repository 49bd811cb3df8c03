package app.photo.ui.album.menu;

/**
 * Receives the choice made in the preview menu: detail, rename or set as.
 */
public interface PanelCallbacks {
    void onDetail();

    void onRename();

    void onSetAs();
}
