package app.ads.banner.adapter;

import java.util.List;

import material.model.StickerMaterial;
import ui.loading.overlay.OverlayHost;

/**
 * The template feed page as its presenter drives it: the loading overlay and message of its host,
 * the refresh and load-more results, and the list it shows.
 */
public interface TemplateFeedPageView extends OverlayHost, TemplateFeedCallbacks.LoadCallback {

    /** The first load found no templates: the list gives way to its empty state. */
    void hide();

    /** Shows the presenter's templates; append is true when a further page was added. */
    void setItems(List<StickerMaterial> items, boolean append);
}
