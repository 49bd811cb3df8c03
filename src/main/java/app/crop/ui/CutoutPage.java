package app.crop.ui;

import app.ui.widget.registry.PanelItem;

/**
 * The cutout editor's base-scale page (item 23103) as AppConfig keeps it: it holds the panel item
 * the page shows. Nothing in the tree says more of what the page draws.
 */
public class CutoutPage {
    public PanelItem item;

    public void setItem(PanelItem item) {
        this.item = item;
    }
}
