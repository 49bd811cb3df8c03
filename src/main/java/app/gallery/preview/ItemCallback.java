/*
 * Callback set for an item's cancel, hide, select and show events.
 */
package app.gallery.preview;

public interface ItemCallback {
    void onCancel();
    void onHide();
    void onSelect();
    void onShow();
}
