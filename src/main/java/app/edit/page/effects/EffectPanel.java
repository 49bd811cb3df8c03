package app.edit.page.effects;

import app.ui.widget.panel.impl.DefaultPanel;

/**
 * Panel of the photo editor menu's item 10009. The tree holds no layout or code for what it shows,
 * so it is a view-less DefaultPanel, like the menu's sub-item panels.
 */
public class EffectPanel extends DefaultPanel {

    public EffectPanel() {
        super(null);
    }
}
