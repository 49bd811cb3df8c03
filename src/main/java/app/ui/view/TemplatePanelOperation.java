package app.ui.view;

import app.guide.cutout.TemplateWrapper;
import material.model.StickerMaterial;
import app.ui.widget.marker.PanelControl;

public interface TemplatePanelOperation extends PanelControl {
    void onShow();

    void bindPresenter(TemplateWrapper template);
    void bindSticker(StickerMaterial sticker);
    /**
     * Returns a StickerMaterial, the same type that bindSticker takes.
     */
    StickerMaterial getBoundView();
}
