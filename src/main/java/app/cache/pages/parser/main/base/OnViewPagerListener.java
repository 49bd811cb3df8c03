package app.cache.pages.parser.main.base;

import android.view.View;

/**
 * Told by a paging list ({@code PagerLayoutManager}) which page is on screen.
 */
public interface OnViewPagerListener {
    /** A page settled on screen; isBottom when it is the last one. */
    void onPageSelected(int position, boolean isBottom, View itemView);

    /** The list laid out its first page. */
    void onPageRelease();

    /** A page left the screen; isBottom when the list moved on to a later page. */
    void onPageInit(boolean isBottom, int position, View itemView);
}
