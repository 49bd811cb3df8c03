package app.ui.view;

import app.ui.widget.marker.PanelControl;
import app.ui.widget.panel.BasePanel;
import app.blend.ui.dialog.BlendParams;
import app.editor.sticker.ui.widget.view.base.info.StickerInfo;

/**
 * Show and hide callbacks for a titled panel that carries blend parameters.
 */
public interface ShowListener extends PanelControl {
    void onShow();
    void onRequest(BlendParams params);
    void onItemClick(StickerInfo model);
    void onHide();
    void bind(String title, BasePanel panel);
    String getTitle();
    BlendParams getParams();
}
