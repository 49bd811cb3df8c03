package com.l.camera.lite.business.view;

/**
 * Told by the filter list when a filter is picked (position, filter) and when its strength
 * slider moves (0..100).
 */
public interface FilterClickListener<T> {

    void onFilterSelected(int position, T filter);

    void onSeekProgress(int progress);
}
