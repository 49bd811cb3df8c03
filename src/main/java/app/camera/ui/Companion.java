package app.camera.ui;

import app.camera.flash.ui.item.TemplateFeedPresenter;

/**
 * Holds the presenter of the camera screen that is showing, for toolbar items that push their
 * choice to it; empty while no camera screen is up.
 */
public final class Companion {
    public static final Companion INSTANCE = new Companion();

    public TemplateFeedPresenter pages;

    private Companion() {
    }

    public static Companion getInstance() {
        return INSTANCE;
    }

    public TemplateFeedPresenter getPages() {
        return pages;
    }
}
