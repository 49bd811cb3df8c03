package com.ui.tab;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

import app.common.tab.listener.TabItem;
import widget.tab.segment.SegmentTabView;

/**
 * A tab bar whose tabs are given as {@link TabItem}s; it shows their titles and selects like the
 * segment tab row.
 */
public class TabBarLayout extends SegmentTabView {

    public TabBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(List<? extends TabItem> tabs) {
        String[] titles = new String[tabs.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = tabs.get(i).getTabTitle();
        }
        setTabData(titles);
    }
}
