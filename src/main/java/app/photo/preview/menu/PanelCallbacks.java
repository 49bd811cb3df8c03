/*
 * Callback set for a panel's open, close and clear events.
 */
package app.photo.preview.menu;

public interface PanelCallbacks {
    void onClear();
    void onClose();
    void onOpen();
}
