package app.feature.main.home.header.view.base;

import app.banner.BannerInfoBean;

/**
 * What the home header view ({@link BaseHomeHeaderView}) tells its page: bar collapse and scroll,
 * pull-to-refresh, a closed banner ad, and the tab pages' scroll start/stop (the home tab page
 * hides its floating ad while a list scrolls).
 */
public interface LoadingStateListener {

    /** True once the app bar is fully collapsed. */
    void onAppBarOffsetChanged(boolean collapsed);

    void onOffsetChanged();

    void onRefresh();

    void onAdClose(BannerInfoBean bean, int position);

    void onLoadStart();

    void onLoadEnd();
}
