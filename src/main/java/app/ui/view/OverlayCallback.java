package app.ui.view;

import app.ui.widget.marker.PanelControl;
import app.editor.sticker.ui.widget.view.base.info.StickerInfo;

/**
 * Overlay callbacks; isVisible returns void, as declared in the parent type.
 */
public interface OverlayCallback extends PanelControl {
    void onShow();
    @Override
    void isVisible();
    void onSelect(StickerInfo info);
}
