package app.camera.ui;

/**
 * Listener of the filter view pager: touches, scroll states, scrolling near a page and page
 * selection.
 */
public interface FilterPagerListener {
    void onViewPagerTouch();

    void onScrollStateChanged(int state);

    void onScrolled(int position, boolean isUser);

    void onPageSelected(int position);
}
