/*
 * Panel control callbacks for showing the overlay, a visibility hook and sticker selection.
 */
package app.ui.view;

import app.ui.widget.marker.PanelControl;
import material.model.StickerMaterial;

public interface OverlayCallback extends PanelControl {
    void onShow();
    @Override
    void isVisible();
    void onSelect(StickerMaterial info);
}
