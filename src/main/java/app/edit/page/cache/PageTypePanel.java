package app.edit.page.cache;

import app.ui.widget.panel.impl.DefaultPanel;

/**
 * Panel of the photo editor menu's item 10014, kept for the page type it is opened on. The tree
 * holds no layout or code for what it shows, so it is a view-less DefaultPanel, like the menu's
 * sub-item panels.
 */
public class PageTypePanel extends DefaultPanel {

    /** The editor's page type, given when the menu is built. */
    public int type;

    public PageTypePanel() {
        super(null);
    }

    public void setType(int type) {
        this.type = type;
    }
}
