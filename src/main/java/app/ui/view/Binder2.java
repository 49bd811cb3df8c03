package app.ui.view;

import app.guide.cutout.TemplateWrapper;
import app.ui.main.feature.sticker.model.info.data.StickerInfo;
import app.ui.widget.marker.PanelControl;

public interface Binder2 extends PanelControl {
    void onShow();

    void bindPresenter(TemplateWrapper template);
    void bindSticker(StickerInfo sticker);
    /**
     * Returns a StickerInfo, the same type that bindSticker takes.
     */
    StickerInfo getBoundView();
}
