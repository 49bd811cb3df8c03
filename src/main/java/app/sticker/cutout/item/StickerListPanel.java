package app.sticker.cutout.item;

import app.ui.widget.panel.impl.DefaultPanel;

/**
 * Panel of the photo editor menu's item 10016, made for a sticker list kind (the menu asks for
 * kind 4) and kept for the page type it is opened on. The tree holds no layout or code for what it
 * shows, so it is a view-less DefaultPanel, like the menu's sub-item panels.
 */
public class StickerListPanel extends DefaultPanel {

    /** The sticker list kind given at construction. */
    public final int kind;

    /** The editor's page type, given when the menu is built. */
    public int type;

    /** Set by the menu on its item 10016. */
    public boolean enabled;

    public StickerListPanel(int kind) {
        super(null);
        this.kind = kind;
    }

    public void setType(int type) {
        this.type = type;
    }
}
