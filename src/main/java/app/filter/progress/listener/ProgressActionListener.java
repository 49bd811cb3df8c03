/*
 * Panel marker contract reporting completion, and a result as path plus uid.
 */
package app.filter.progress.listener;

import app.ui.widget.marker.PanelMarker;

public interface ProgressActionListener extends PanelMarker {
    void onComplete();

    void onResult(String path, String uid);
}
