/*
 * Shows filter entries in a RecyclerView, one FilterItemViewHolder per BoundFilterEntry, and
 * tracks which FilterInfo is selected. Selection changes and refreshes notify every row with a
 * Boolean.FALSE payload, so holders take the lighter bindState path instead of a full bind.
 * setItems and resetSelection put the selection back to the cache's original filter. The edit mode
 * reaches holders only when they are created.
 */
package app.filter.panel2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.l.camera.lite.business.view.FilterClickListener;
import com.l.camera.lite.business.view.FilterListViewLayout;

import com.normetra.cameraorpcts.R;

import java.util.List;

import app.editor.core.base.filter.entry.BoundFilterEntry;
import app.filter2.FilterCache;
import app.filter2.FilterInfo;
import app.ui.callback.ItemConsumer;
import app.imaging.bitmap.DensityUtils;

public class FilterStripAdapter extends RecyclerView.Adapter<FilterItemViewHolder> {

    public FilterClickListener indexCallback;
    public ItemConsumer consumer;
    /**
     * Null until setItems is called. Every method that reads it checks for null first, except the
     * bind methods, which RecyclerView calls only for positions below getItemCount.
     */
    public List<BoundFilterEntry> items = null;
    /**
     * Read only in onCreateViewHolder, so setEditMode affects only holders created after the call.
     */
    public FilterListViewLayout.EditMode editMode = FilterListViewLayout.EditMode.EDIT;
    public FilterInfo selectedFilter = FilterCache.INSTANCE.getOriginalFilter();

    public FilterStripAdapter(FilterClickListener callback, ItemConsumer consumer) {
        this.indexCallback = callback;
        this.consumer = consumer;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void updateSelectedFilter(FilterInfo filter) {
        selectedFilter = filter;
        if (items != null) {
            // The non-null payload routes each row to the payload overload of onBindViewHolder,
            // which rebinds only the entry state.
            notifyItemRangeChanged(0, items.size(), Boolean.FALSE);
        }
    }

    public void setItems(List<BoundFilterEntry> items) {
        // A new list always starts with the original filter selected, whatever was selected
        // before.
        this.selectedFilter = FilterCache.INSTANCE.getOriginalFilter();
        this.items = items;
        notifyDataSetChanged();
    }

    // Returns the list size when no item has the given id
    public int findPositionById(int id) {
        // Example: with ids [5, 9, 12], id 9 selects that entry's filter and returns 1, while id 7
        // leaves the selection as it is and returns 3. A null list returns 0.
        int pos = 0;
        if (items == null) {
            return 0;
        }
        for (BoundFilterEntry item : items) {
            if (item.filter.id == id) {
                updateSelectedFilter(item.filter);
                return pos;
            }
            pos++;
        }
        return pos;
    }

    @Override
    public FilterItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.rj, parent, false),
                indexCallback,
                consumer,
                editMode);
    }


    public void resetSelection()
    {
        selectedFilter = FilterCache.INSTANCE.getOriginalFilter();
        // A full rebind redraws every row against the new selection before the listener is told of
        // it as position 0.
        notifyDataSetChanged();
        if(indexCallback != null)
        {
            indexCallback.onFilterSelected(0,selectedFilter);
        }
    }



    public void setEditMode(FilterListViewLayout.EditMode editMode) {
        this.editMode = editMode;
    }

    @Override
    public void onViewRecycled(FilterItemViewHolder holder) {
        super.onViewRecycled(holder);
        // Runs the holder's onStop each time its view is recycled.
        holder.onStop();
    }

    /**
     * Sends the same range notification as updateSelectedFilter, for when entry state changed but
     * the selection did not.
     */
    public void refreshItems() {
        if (items != null) {
            notifyItemRangeChanged(0, items.size(), Boolean.FALSE);
        }
    }

    @Override
    public void onBindViewHolder(FilterItemViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Any non-empty payload rebinds the entry state (download progress or selection)
            // and skips the thumbnail load and layout sizing done by a full bind.
            holder.bindState(items.get(position), selectedFilter);
        }
    }

    @Override
    public void onBindViewHolder(FilterItemViewHolder holder, int position) {
        BoundFilterEntry item = items.get(position);
        // The full bind sets the row size in pixels converted from dp, then binds the entry with
        // the current selection and a null third argument.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Every entry, the "Original" one too, is 64dp wide and 88dp tall.
        if ("Original".equals(item.filter.name)) {
            layoutParams.width = DensityUtils.dp(holder.itemView.getContext(), 64.0F);
            layoutParams.height = DensityUtils.dp(holder.itemView.getContext(), 88.0F);
        } else {
            layoutParams.width = DensityUtils.dp(holder.itemView.getContext(), 64.0F);
            layoutParams.height = DensityUtils.dp(holder.itemView.getContext(), 88.0F);
        }
        holder.itemView.setLayoutParams(layoutParams);
        holder.bind(item, selectedFilter, null);
    }
}
