package app.core.ui.page.ad.settings.model;

/**
 * A panel that wants to hear when its already-open item is tapped again (CameraEditPage).
 */
public interface PanelReselectListener {

    void onReselected();
}
