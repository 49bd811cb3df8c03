package app.ui.view;

import app.ui.main.feature.sticker.model.info.data.StickerInfo;
import app.ui.widget.marker.PanelControl;

/**
 * ScreenHelper.apply is a do-nothing default that takes a Pager.
 */
public interface Pager extends PanelControl {
    void onShow();
    @Override
    void onHide();

    void showSticker(StickerInfo sticker);
    void nextPage();

    boolean isLoaded();
    StickerInfo currentPage();
}
