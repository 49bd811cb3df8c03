package app.ui.view;

import material.model.StickerMaterial;
import app.ui.widget.marker.PanelControl;

/**
 * ScreenHelper.apply is a do-nothing default that takes a Pager.
 */
public interface Pager extends PanelControl {
    void onShow();
    @Override
    void onHide();

    void showSticker(StickerMaterial sticker);
    void nextPage();

    boolean isLoaded();
    StickerMaterial currentPage();

    /** A template page has nothing of its own to refresh. */
    @Override
    default void refresh() {
    }
}
