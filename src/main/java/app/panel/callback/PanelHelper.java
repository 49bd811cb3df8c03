/*
 * Holds static hide and close entry points taking a PanelListener.
 */
package app.panel.callback;

public final class PanelHelper {

    public static void hide(PanelListener panelListener) {

    }

    public static void close(PanelListener panelListener) {

    }

}
