package app.ads.banner.listener;

import java.util.List;

import material.model.StickerMaterial;

/**
 * The template list screen as its presenter drives it: page states, the list and the results of
 * a refresh or a next page.
 */
public interface TemplateListPageView {

    void onDataLoaded(List<? extends StickerMaterial> contentList, boolean autoLoadMore);

    void showLoading();

    void showData();

    void showEmpty();

    void showNoNet();

    /** Next page: null with a message on failure, true when loaded, false when no more follow. */
    void onLoadFinished(Boolean success, String errorMsg);

    void onRefreshResult(Boolean success, String errorMsg);
}
