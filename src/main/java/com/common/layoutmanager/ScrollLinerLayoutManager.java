/*
 * LinearLayoutManager whose scrolling in each direction can be turned off through two public
 * flags. Both flags start false, so the list does not scroll until one of them is set.
 */
package com.common.layoutmanager;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ScrollLinerLayoutManager extends LinearLayoutManager {
    // If scrolling the horizontally is enabled.
    public boolean horizontalScrollEnabled;

    // If scrolling the vertically is enabled.
    public boolean verticalScrollEnabled;

    @Override
    public boolean canScrollHorizontally() {
        return super.canScrollHorizontally() && horizontalScrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return super.canScrollVertically() && verticalScrollEnabled;
    }

    protected ScrollLinerLayoutManager() {
        super(null);
    }
}
