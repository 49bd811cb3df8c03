/*
 * Callback interface through which a listener receives the panel that an event concerns.
 */
package app.ui.widget.panel;

public interface PanelEventListener {

    void onPanelEvent(PanelContract panel);
}
