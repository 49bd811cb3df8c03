package app.ui.view;

import app.ui.main.feature.sticker.model.info.data.StickerInfo;
import app.ui.widget.marker.PanelControl;
import app.ui.widget.panel.BasePanel;

public interface Session extends PanelControl {
    /**
     * close and onHide restate PanelControl methods, so every Session implementation must define
     * both explicitly.
     */
    @Override
    void close();
    @Override
    void onHide();

    void setPosition(int position);
    void applySticker(StickerInfo sticker, int variant, int variant_number);
    void onFinish();

    void bindPanel(StickerInfo sticker, BasePanel panel);
    void setTab(int tab);
    void setOpacity(int tab, float opacity, int flags);
}
