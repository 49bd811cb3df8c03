package app.sticker.cutout.item;

import android.view.View;

import app.ui.widget.marker.PanelMarker;
import app.ui.widget.panel.BasePanel;

/**
 * Sticker panel of the photo editor menu's item 10006, made for a sticker list kind (the menu asks
 * for kind 4) and kept for the page type it is opened on. The tree holds no layout or code for what
 * it shows, so it has no view, like the menu's sub-item panels.
 */
public class Companion extends BasePanel<PanelMarker> {

    /** The sticker list kind given at construction. */
    public final int kind;

    /** The editor's page type, given when the menu is built. */
    public int type;

    public Companion(int kind) {
        this.kind = kind;
    }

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
