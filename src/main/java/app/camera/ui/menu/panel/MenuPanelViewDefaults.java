/*
 * Holds a default progress handler that ignores its arguments.
 */
package app.camera.ui.menu.panel;

public final class MenuPanelViewDefaults {

    public static void setProgress(MenuPanelView view, int progress) {
        // No-op.
    }
}
