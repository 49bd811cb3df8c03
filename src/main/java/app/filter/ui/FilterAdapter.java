/*
 * Backs a RecyclerView of filter entries: it holds the item list and two click handlers, inflates
 * one row layout per holder and hands both handlers to it. Selection is stored as the selected
 * flag on each FilterItem, not in the adapter. Selection changes therefore mutate the items and
 * then ask RecyclerView to rebind the rows that show them.
 */
package app.filter.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.callback.IndexCallback;
import app.ui.callback.ItemConsumer;
import app.editor.photo.effect.filter.model.FilterItem;
import com.normetra.cameraorpcts.R;

public class FilterAdapter extends RecyclerView.Adapter<FilterViewHolder> {

    public List<FilterItem> items;
    public IndexCallback callback;
    public ItemConsumer consumer;

    public FilterAdapter(List<FilterItem> items, IndexCallback callback, ItemConsumer consumer) {
        this.items = items;
        this.callback = callback;
        this.consumer = consumer;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return items == null ? 0 : items.size();
    }

    /**
     * Sets selected on every non-null item whose id matches and clears it on all others, so at
     * most one entry stays selected when ids are unique. It returns the index of the last match,
     * or 0 when nothing matches or the list is empty. For ids [1000, 1013, 1006], selectById(1006)
     * returns 2, while selectById(9999) clears every flag and returns 0, the same value as a match
     * at the first row.
     */
    public int selectById(int id){
        int index = 0;
        if (items != null && items.size() > 0){
            for (int i = 0; i < items.size(); i++){
                FilterItem item = items.get(i);
                if (item != null) {
                    if (item.id == id) {
                        item.selected = true;
                        index = i;
                    } else {
                        item.selected = false;
                    }
                }
            }
            // A full redraw is used because any row's flag may have flipped, not just the newly
            // selected one.
            notifyDataSetChanged();
        }
        return index;
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_operation_ui_filter_view, viewGroup, false);
        return new FilterViewHolder(view, this.callback, consumer);
    }

    public void refresh(){
        if (items != null){
            // Rebinds every row without a structural change. Only the two-argument
            // onBindViewHolder is overridden, so the payload does not change how rows are bound.
            notifyItemRangeChanged(0,items.size(), false);
        }
    }

    @Override
    public void onViewRecycled(@NonNull FilterViewHolder holder) {
        super.onViewRecycled(holder);
        holder.recycle();
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        // The list is non-null here, because getItemCount reports 0 rows when it is null.
        FilterItem item = items.get(position);
        holder.bind(position, item);
    }


    /**
     * Unlike selectById, this skips the redraw entirely when the list is null or empty.
     */
    public void clearSelection() {
        if(items != null && items.size() > 0) {
            for (FilterItem item : items) {
                if (item != null && item.selected) {
                    item.selected = false;
                }
            }
            notifyDataSetChanged();
        }
    }
}
