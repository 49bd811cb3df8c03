/*
 * View operations that PlayFragment implements: wiring the agreement controls, setting images,
 * opening pages and showing messages.
 */
package app.camera.list;

import java.util.Map;

import ui.loading.overlay.OverlayHost;

public interface PlayView extends OverlayHost {
    void bindListeners();
    void setBackgroundImage(String url);
    void setPreviewImage(String url);
    void setOverlayAlpha(int alpha);
    void openPage(String route, Map<String, String> data);
    void showMessage(String title);
}
