/*
 * Panel header contract: reports a title and count, handles tap and clear, binds a sticker under a
 * given title, and takes a toggle listener.
 */
package app.ui.view;

import app.vip.equity.spiral.OnToggleListener;
import material.model.StickerMaterial;
import app.ui.widget.marker.PanelControl;

public interface Header extends PanelControl {
    void onShow();

    String getTitle();
    int getCount();

    void onTap();
    void onClear();
    void setVisibility(int always);
    void bindSticker(StickerMaterial sticker, String title);

    void setToggleListener(OnToggleListener listener);
}
