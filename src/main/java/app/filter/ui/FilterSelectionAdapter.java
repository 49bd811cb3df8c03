/*
 * Shows a list of filter entries in a RecyclerView and keeps one filter as the shared selection in
 * selectedFilter, which every row compares itself against when it is bound. A full bind goes
 * through holder.bind. Selection-only changes are posted with a payload, so onBindViewHolder with
 * payloads calls only holder.updateSelection and the rows are not rebuilt. setItems and
 * resetSelection put the selection back to the cache's original filter, and clearSelection sets it
 * to null. setMode posts no refresh, because the mode is only handed to holders as they are
 * created.
 */
package app.filter.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.l.camera.lite.business.view.FilterClickListener;
import com.l.camera.lite.business.view.FilterListViewLayout;

import java.util.List;

import com.normetra.cameraorpcts.R;
import app.filter2.FilterCache;
import app.filter2.FilterInfo;
import app.editor.core.base.filter.entry.BoundFilterEntry;
import app.filter.panel2.FilterItemViewHolder;
import app.ui.callback.ItemConsumer;

public class FilterSelectionAdapter extends RecyclerView.Adapter<FilterItemViewHolder> {
        public FilterClickListener indexCallback;
        public ItemConsumer itemConsumer;
        public List<BoundFilterEntry> items = null;
        public FilterListViewLayout.EditMode mode = FilterListViewLayout.EditMode.EDIT;

        /**
         * Starts as the cache's original filter, so the matching entry shows as selected until
         * another one is chosen.
         */
        public FilterInfo selectedFilter = FilterCache.INSTANCE.getOriginalFilter();

        public FilterSelectionAdapter(FilterClickListener indexCallback, ItemConsumer itemConsumer) {
            this.indexCallback = indexCallback;
            this.itemConsumer = itemConsumer;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so calls made before setItems show no rows.
            return items == null ? 0 : items.size();
        }


        @Override
        public void onViewRecycled(FilterItemViewHolder holder) {
            super.onViewRecycled(holder);
            // Lets the holder run its onStop each time its view leaves the screen and returns to
            // the pool.
            holder.onStop();
        }

        public void setMode(FilterListViewLayout.EditMode mode) {
            this.mode = mode;
        }

        public void resetSelection() {
            selectedFilter = FilterCache.INSTANCE.getOriginalFilter();
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(FilterItemViewHolder holder, int position, List<Object> payloads) {
            // An empty payload list means a full rebind. The false payload posted by
            // setSelectedFilter and notifySelectionChanged makes the list non-empty, so those
            // refreshes take the updateSelection path.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                holder.updateSelection(items.get(position), selectedFilter);
            }
        }

        public void setSelectedFilter(FilterInfo selectedFilter) {
            this.selectedFilter = selectedFilter;
            if (items != null) {
                // Marks every row as changed with a payload, so rows refresh their selection
                // instead of rebinding.
                notifyItemRangeChanged(0, items.size(), false);
            }
        }

        /**
         * Returns the position of the first entry whose filter id matches, and selects that
         * filter. With no match it returns items.size(): three entries and no match give 3, with
         * the selection left as it was. A null list gives 0.
         */
        public int selectFilterById(int filterId) {
            if (items == null) {
                return 0;
            }
            int index = 0;
            for (BoundFilterEntry item : items) {
                if (item.filter.id == filterId) {
                    setSelectedFilter(item.filter);
                    return index;
                }
                index++;
            }
            return index;
        }


        @Override
        public FilterItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_operation_ui_filter_view, parent, false);
            // Holders keep the mode in force at this moment, which is why a later setMode changes
            // only holders created after it.
            return new FilterItemViewHolder(itemView, indexCallback, itemConsumer, mode);
        }

        public void notifySelectionChanged() {
            if (this.items != null) {
                notifyItemRangeChanged(0, this.items.size(), false);
            }
        }


        public void setItems(List<BoundFilterEntry> items) {
            // New items always reset the selection to the original filter, even if the old
            // selection is in the new list.
            this.selectedFilter = FilterCache.INSTANCE.getOriginalFilter();
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(FilterItemViewHolder holder, int position) {

            // The third argument is always passed as null here.
            holder.bind(items.get(position), selectedFilter, null);
        }

        public void clearSelection() {
            // Every row then receives null as the selected filter when it is next bound.
            this.selectedFilter = null;
            notifyDataSetChanged();
        }
    }
