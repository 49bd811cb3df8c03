package app.camera.photo.view.menu.panels.privacy;

import app.ui.widget.panel.impl.DefaultPanel;

/**
 * Panel of the photo editor menu's item 10012. The tree holds no layout or code for what it shows,
 * so it is a view-less DefaultPanel, like the menu's sub-item panels.
 */
public class PrivacySettings extends DefaultPanel {

    public PrivacySettings() {
        super(null);
    }
}
