package com.l.camera.lite.business.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.filter2.FilterCache;
import app.filter2.FilterInfo;

@RunWith(RobolectricTestRunner.class)
public class FilterListViewLayoutTest {

    @After
    public void clearFilters() {
        FilterCache.filterMap.clear();
    }

    @Test
    public void groupsBecomeTabsAndAPaidPickWaitsForThePayCheck() {
        FilterInfo warm = new FilterInfo();
        warm.id = 501;
        warm.name = "Warm 1";
        warm.group = "Warm";
        warm.onLineFilterPath = "/data/filters/501/filter";
        FilterCache.filterMap.put("Original", Arrays.asList(FilterCache.INSTANCE.getOriginalFilter()));
        FilterCache.filterMap.put("Warm", Arrays.asList(warm));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilterListViewLayout layout = new FilterListViewLayout(activity, null);
        List<FilterInfo> picked = new ArrayList<>();
        layout.setFilterClickListener(new FilterClickListener<FilterInfo>() {
            @Override
            public void onFilterSelected(int position, FilterInfo filter) {
                picked.add(filter);
            }

            @Override
            public void onSeekProgress(int progress) {
            }
        });
        layout.populateFilters(FilterCache.filterMap, null);

        // One tab per group, the Original group under its display name.
        assertEquals(2, layout.groupLayout.getChildCount());
        assertEquals("Warm", layout.groupLayout.getChildAt(1).getTag());
        assertEquals(2, layout.adapter.getItemCount());

        // With a pay check set, a pick goes to it and is held until it lets the pick through.
        List<FilterInfo> asked = new ArrayList<>();
        layout.setPayAdvanceClickListener((position, filter) -> asked.add((FilterInfo) filter));
        layout.accept(1, warm);
        assertEquals(Arrays.asList(warm), asked);
        assertEquals(0, picked.size());

        layout.applyPendingSelection();
        // A downloaded filter is applied at once and becomes the list's selection.
        assertEquals(Arrays.asList(warm), picked);
        assertSame(warm, layout.adapter.selectedFilter);
        assertEquals(501, layout.selectedFilterId);
        assertNull(FilterCache.INSTANCE.getFilterById(501));
    }
}
