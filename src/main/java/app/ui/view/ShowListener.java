package app.ui.view;

import app.ui.widget.marker.PanelControl;
import app.ui.widget.panel.BasePanel;
import app.blend.ui.dialog.BlendParams;
import material.model.StickerMaterial;

/**
 * Show and hide callbacks for a titled panel that carries blend parameters.
 */
public interface ShowListener extends PanelControl {
    void onShow();
    void onRequest(BlendParams params);
    void onItemClick(StickerMaterial model);
    void onHide();
    /** Drops the chosen effect (the panel's "Original" item). */
    void onClear();
    /** Keeps the edit and leaves the panel (its apply button). */
    void onConfirm();
    void bind(String title, BasePanel panel);
    String getTitle();
    BlendParams getParams();
}
