/*
 * Panel control for a sticker session: sets position and tab, applies a sticker with two variant
 * numbers, binds it to a panel, sets opacity, finishes.
 */
package app.ui.view;

import material.model.StickerMaterial;
import app.ui.widget.marker.PanelControl;
import app.ui.widget.panel.BasePanel;

public interface Session extends PanelControl {
    @Override
    void close();
    @Override
    void onHide();

    void setPosition(int position);
    void applySticker(StickerMaterial sticker, int variant, int variant_number);
    void onFinish();

    void bindPanel(StickerMaterial sticker, BasePanel panel);
    void setTab(int tab);
    void setOpacity(int tab, float opacity, int flags);
}
