/*
 * Shared default handlers: pause does nothing, and back press reports unhandled by returning
 * false.
 */
package app.ui.widget.panel;

public final class PanelHelper {

    public static void handlePause(PanelContract panel) {
    }

    public static boolean handleBackPressed(PanelContract panel) {
        return false;
    }
}
