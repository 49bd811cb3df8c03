package com.bramerel.edit.free.filter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class FilterCategoryLayoutManager extends LinearLayoutManager {
    public final CategorySmoothScroller smoothScroller;
    public int lastPosition = -1;
    public int scrollCount = 0;
    public int maxScrollCount = 4;
    public FilterCategoryLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        smoothScroller = new CategorySmoothScroller(context);
    }
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (position == lastPosition && scrollCount == maxScrollCount) {
            return;
        }
        if (position != lastPosition) {
            lastPosition = position;
            resetScrollCount();
        } else {
            scrollCount++;
        }

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
    public final void resetScrollCount() {
        scrollCount = 0;
    }
    public static final class CategorySmoothScroller extends LinearSmoothScroller {
        public CategorySmoothScroller(Context context) {
            super(context);
        }
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            return (boxStart + (boxEnd - boxStart) / 2) -
                    (viewStart + (viewEnd - viewStart) / 2);
        }
    }
}
