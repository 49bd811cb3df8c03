/*
 * Panel marker that is told when it is dismissed or produces a result.
 */
package app.panel.callback;

import app.ui.widget.marker.PanelMarker;

public interface PanelCallback extends PanelMarker {

    void onDismiss();

    void onResult(String from, String msg);

}
