package app.edit.page.effects;

import android.view.View;

import app.ui.widget.marker.PanelMarker;
import app.ui.widget.panel.BasePanel;

/**
 * Panel of the photo editor menu's item 10009. The tree holds no layout or code for what it shows,
 * so it has no view, like the menu's sub-item panels.
 */
public class EffectPanel extends BasePanel<PanelMarker> {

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
