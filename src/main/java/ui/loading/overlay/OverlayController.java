/*
 * Lets a component attach to and detach from a host, then release itself.
 */
package ui.loading.overlay;

public interface OverlayController {
    void attach(OverlayHost host);
    void detach(OverlayHost host);
    void release();
}
