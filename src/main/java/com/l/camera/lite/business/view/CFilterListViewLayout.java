/*
 * Shows a horizontal list of filter items and handles picking one. Picking position 0 reports it
 * straight to the click listener. Picking any other item registers it with CartoonFilterLoader and
 * starts a load, and the load's events come back through a shared callback. newDownloadCallback
 * wraps that callback per item, so each start, progress, result or stop event updates the right
 * FilterItem and refreshes the adapter. When a pay listener is set, a tap is held as a pending
 * selection until applyPendingSelection replays it.
 */
package com.l.camera.lite.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.free.widget.CustomLayoutManager;

import java.util.List;

import app.filter.ui.FilterProvider;
import app.filter.ui.FilterAdapter;
import app.filter.ui.SpacingItemDecoration;
import app.filter2.CartoonFilterLoader;
import app.ui.callback.ItemConsumer;
import app.ui.callback.IndexCallback;
import app.editor.photo.effect.filter.model.FilterItem;
import app.common.adapter.ImageUtils;
import app.common.base.ui.R;
import app.imaging.bitmap.DensityUtils;
import app.common.core.toast.ToastUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * The adapter built in initView receives this object for both its tap callbacks, so every tap on a
 * cell comes back here. The SeekBar callbacks and onIndex do nothing.
 */
public class CFilterListViewLayout extends LinearLayout implements IndexCallback<FilterItem>, SeekBar.OnSeekBarChangeListener, ItemConsumer<FilterItem> {
    public RecyclerView recyclerView;
    public List<FilterItem> items;
    public FilterAdapter adapter = null;
    /**
     * -1 means nothing is selected. The value is a position in items, and it is what the result
     * handler passes to the click listener.
     */
    public int selectedIndex = -1;
    public IndexCallback filterClickListener;
    public ItemConsumer payAdvanceListener;
    /**
     * Shared download handlers. Each handler looks its item up by the callback's current item;
     * every download wraps it so the item is pointed back to that download before each handler.
     */
    public CartoonFilterLoader.LoadCallback downloadCallback = new CartoonFilterLoader.LoadCallback() {
        @Override
        public void onProgress(int progress) {
            FilterItem filterItem = CartoonFilterLoader.INSTANCE.getFilterItem(this.getItemId());
            if (filterItem != null) {
                filterItem.progress = progress;
                if (adapter != null) {
                    adapter.refresh();
                }
            }
        }

        @Override
        public void onResult(@Nullable BaseDownloadTask info, boolean fromFailed) {
            // Uses the item set on the callback, not a loader lookup, then unregisters its id
            // before notifying the listener.
            FilterItem filterItem = this.getItem();
            if (filterItem != null) {
                filterItem.downloading = false;
                CartoonFilterLoader.INSTANCE.removeFilterItem(filterItem.id);
                if (adapter != null) {
                    adapter.refresh();
                }
                if (filterClickListener != null) {
                    filterClickListener.onItem(selectedIndex, filterItem);
                }
            }
        }

        @Override
        public void onStopped(BaseDownloadTask info) {
            // Resets the item and always shows the failure toast, even when the item id no longer
            // maps to an item.
            handleDownloadFailed(this.getItemId());
        }

        @Override
        public void onStarted(BaseDownloadTask info) {
            FilterItem filterItem = CartoonFilterLoader.INSTANCE.getFilterItem(this.getItemId());
            if (filterItem != null) {
                // A new start resets progress, so an item that is loaded again does not show its
                // old progress.
                filterItem.progress = 0;
                if (adapter != null) {
                    adapter.refresh();
                }
            }

        }
    };

    /**
     * Holds the last tap that accept deferred. -1 and null mean there is none.
     */
    public int pendingPosition = -1;
    public FilterItem pendingItem = null;

    public CFilterListViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // The loader is started only after initView has built the list and adapter.
        CartoonFilterLoader.INSTANCE.start();
    }

    public void setFilterClickListener(IndexCallback filterClickListener) {
        this.filterClickListener = filterClickListener;
    }

    @Override
    public void onIndex(int index) {

    }

    public void setFilterSelected(final int filterIndex) {
        // Runs after a 200 ms delay, and the fields are checked again inside the runnable.
        // selectById turns the given value into a list position, which becomes the selection and
        // the scroll target.
        recyclerView.postDelayed(() -> {
            if (recyclerView != null && items != null && adapter != null) {
                int index = adapter.selectById(filterIndex);
                selectedIndex = index;
                int offset = scrollOffset(index);
                recyclerView.smoothScrollBy(offset, 0);
            }
        }, 200);
    }

    public void setPayAdvanceClickListener(ItemConsumer payAdvanceClickListener) {
        this.payAdvanceListener = payAdvanceClickListener;
    }

    /**
     * Assumes each cell is 72 dp wide, so the target x is index times that width minus the current
     * scroll. At density 3, 72 dp is 216 px, so index 4 is 864 px; if the list is already scrolled
     * 300 px, the result is 564.
     */
    public final int scrollOffset(int index) {
        float width = DensityUtils.dpToPx(getContext(), 72.0F);
        return (int) (index * width) - recyclerView.computeHorizontalScrollOffset();
    }

    @Override
    public void onItem(int index, FilterItem filterItem) {
        // Tapping the index that is already selected is ignored, so repeated taps do not start the
        // same load again.
        if (index == selectedIndex) {
            return;
        }

        // The bounds check skips clearing the flag when nothing was selected (-1) or the index is
        // out of range.
        if (items != null && selectedIndex >= 0 && selectedIndex < items.size()) {
            items.get(selectedIndex).selected = false;
        }
        selectedIndex = index;

        // Position 0 needs no load. It is reported at once and the whole list is redrawn.
        if (index == 0) {
            if (null != filterClickListener) {
                filterClickListener.onItem(index, filterItem);
            }
            adapter.notifyDataSetChanged();
            return;
        }

        // Registers the item so the shared handlers' lookups by item id can find it; onResult and
        // handleDownloadFailed remove it again.
        CartoonFilterLoader.INSTANCE.addFilterItem(filterItem);
        downloadCallback.setItem(filterItem);
        // For these items, the click listener is called only from onResult, with whatever
        // selectedIndex holds when the load finishes.
        CartoonFilterLoader.INSTANCE.load(getContext(), filterItem.id, newDownloadCallback(filterItem));
    }

    private CartoonFilterLoader.LoadCallback newDownloadCallback(final FilterItem item) {
        CartoonFilterLoader.LoadCallback callback = new CartoonFilterLoader.LoadCallback() {
            @Override
            public void onProgress(int progress) {
                // Each event first points the shared callback at this wrapper's own item.
                // Otherwise its handlers would act on whichever item was set last.
                downloadCallback.setItem(item);
                downloadCallback.onProgress(progress);
            }

            @Override
            public void onResult(@Nullable BaseDownloadTask info, boolean fromFailed) {
                downloadCallback.setItem(item);
                downloadCallback.onResult(info, fromFailed);
            }

            @Override
            public void onStopped(BaseDownloadTask info) {
                downloadCallback.setItem(item);
                downloadCallback.onStopped(info);
            }

            @Override
            public void onStarted(BaseDownloadTask info) {
                downloadCallback.setItem(item);
                downloadCallback.onStarted(info);
            }
        };
        // The wrapper also carries its item itself.
        callback.setItem(item);
        return callback;
    }

    public void resetSelection() {
        // Clears the adapter's selection and the index together, so the early return in onItem
        // does not swallow the next tap on the old index.
        adapter.clearSelection();
        selectedIndex = -1;
    }

    public final void initView(Context context) {
        // Inflates into this layout, and the filterList view is looked up from the result.
        LinearLayout.inflate(context, R.layout.filter_list_view, this);
        recyclerView = findViewById(R.id.filterList);
        items = FilterProvider.getFilters(context);
        RecyclerView.LayoutManager manager = new CustomLayoutManager(context);
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        adapter = new FilterAdapter(items, this, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration((int) ImageUtils.dpToPx(getContext(), 12.0F)));
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void applyPendingSelection() {
        // Replays the deferred tap through onItem. The pending fields are kept afterwards, and
        // onItem ignores the replay if that index is already selected.
        if (pendingPosition != -1 && pendingItem != null) {
            onItem(pendingPosition, pendingItem);
        }
    }

    @Override
    public void accept(int index, FilterItem filterItem) {
        // With no pay listener, a tap selects the item right away.
        if (payAdvanceListener == null) {
            onItem(index, filterItem);
        } else {
            // Kept so applyPendingSelection() can select it later
            pendingPosition = index;
            pendingItem = filterItem;
            payAdvanceListener.accept(index, filterItem);
        }
    }

    public final void handleDownloadFailed(int position) {
        // The value is passed to the loader's item lookup and removal, the same way the handlers
        // pass item ids.
        FilterItem item = CartoonFilterLoader.INSTANCE.getFilterItem(position);
        if (item != null) {
            item.progress = 0;
            item.downloading = false;
            CartoonFilterLoader.INSTANCE.removeFilterItem(position);
            if (adapter != null) {
                adapter.refresh();
            }
        }

        ToastUtil.show(this.getContext(), getContext().getString(R.string.store_download_fail));
    }


}
