package com.filter.camera.lite.home.template.presenter;

/**
 * What the home template feed page asks of its presenter: the first load, pause/resume, a
 * refresh and the next page, a template link and the removal of a feed ad.
 */
public interface TemplateFeedController {
    void load();

    void onPause();

    void onResume();

    /** Reloads the feed from its first page. */
    void hideBanner();

    /** Loads the page after the last one. */
    void showBanner();

    /** Opens the template of this id. */
    void removeById(String id);

    /** Drops the feed ad at this list position. */
    void removeAd(int position);
}
