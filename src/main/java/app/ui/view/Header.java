package app.ui.view;

import app.vip.equity.spiral.OnToggleListener;
import app.ui.main.feature.sticker.model.info.data.StickerInfo;
import app.ui.widget.marker.PanelControl;

public interface Header extends PanelControl {
    void onShow();

    String getTitle();
    int getCount();

    void onTap();
    void onClear();
    void setVisibility(int always);
    /**
     * The title is passed in alongside the sticker rather than read from it; getTitle returns a
     * String title.
     */
    void bindSticker(StickerInfo sticker, String title);

    void setToggleListener(OnToggleListener listener);
}
