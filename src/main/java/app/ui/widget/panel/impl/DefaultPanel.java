/*
 * Panel with no view that wraps a given PanelItem: its layout id of 0 makes BasePanel.onCreateView
 * return null, and its lifecycle hooks and minimum drag height are empty or zero.
 */
package app.ui.widget.panel.impl;

import android.view.View;
import app.ui.widget.marker.PanelMarker;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.registry.PanelItem;

public class DefaultPanel extends BasePanel<PanelMarker> {

    public DefaultPanel(PanelItem item) {
        this.item = item;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {
        // do nothing
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public int getMinDragHeight(View root) {
        return 0;
    }
}
