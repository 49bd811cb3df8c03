package app.ads.banner.listener;

/**
 * The template list presenter as its screen sees it: first page, pull-to-refresh, next page.
 */
public interface TemplateListView {

    void loadData();

    void loadMore();

    void refresh();
}
