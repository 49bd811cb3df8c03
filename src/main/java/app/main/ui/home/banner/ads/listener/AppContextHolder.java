/*
 * Callbacks for show, hide and close events.
 */
package app.main.ui.home.banner.ads.listener;

public interface AppContextHolder {
    void onShow();
    void onHide();
    void onClose();
}
