/*
 * Render callbacks for moving in a direction, selecting a sticker, clearing by focus index,
 * binding a sticker to a panel and transforming.
 */
package app.ui.view;

import app.ui.widget.marker.PanelControl;
import app.ui.widget.panel.BasePanel;
import material.model.StickerMaterial;

public interface RenderListener extends PanelControl {
    void onMove(int direction);
    void onSelect(StickerMaterial model);
    void onClear(int focusIndex);
    void onBind(StickerMaterial info, BasePanel panel);
    void onTransform(int x, float deltaX, int deltaY);
}
