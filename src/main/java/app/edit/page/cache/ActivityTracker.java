package app.edit.page.cache;

import android.view.View;

import app.ui.widget.marker.PanelMarker;
import app.ui.widget.panel.BasePanel;

/**
 * Panel of the photo editor menu's item 10014, kept for the page type it is opened on. The tree
 * holds no layout or code for what it shows, so it has no view, like the menu's sub-item panels.
 */
public class ActivityTracker extends BasePanel<PanelMarker> {

    /** The editor's page type, given when the menu is built. */
    public int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getMinDragHeight(View root) {
        return 0;
    }
}
