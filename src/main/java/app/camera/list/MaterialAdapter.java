/*
 * Feeds a list of TemplateItem rows, each showing a thumbnail and a name, and tracks one selected
 * item. Selection comes in through setSelectedItem or selectById. Both store the item and rebind
 * every row. Each bind compares ids against the stored selection to choose the highlighted or the
 * plain background. A tap on a row goes straight to the shared click listener with that row's
 * position and item.
 */
package app.camera.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.abc.camera.view.MaterialListLayout;
import com.bumptech.glide.Glide;
import com.normetra.cameraorpcts.R;

import app.ui.notch.BaseAdapter;
import app.common.adapter.ImageUtils;
import app.filter.panel.TemplateItem;

public class MaterialAdapter extends BaseAdapter<TemplateItem> {
    /**
     * Shared state that every bind reads; null means no row is highlighted.
     */
    public TemplateItem selectedItem = null;
    /**
     * The same listener instance is handed to every view holder this adapter creates.
     */
    public final MaterialListLayout.MaterialItemClickListener listener;

    public MaterialAdapter(MaterialListLayout.MaterialItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedItem(TemplateItem selectedItem) {
        this.selectedItem = selectedItem;
        // Rebinds the whole list, not just the old and new rows, so the row that held the previous
        // highlight is redrawn without it.
        notifyItemRangeChanged(0, getDataList().size(), false);
    }

    /** Selects the item with the given id; returns its position, or the item count if none matches. */
    public int selectById(String id) {
        // Linear scan in list order; with duplicate ids the first match wins. On no match the
        // returned count equals getDataList().size(), one past the last position.
        int index = 0;
        for (TemplateItem item : getDataList()) {
            if (item.getId().equals(id)) {
                setSelectedItem(item);
                return index;
            }
            index++;
        }
        return index;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = getLayoutInflater(parent.getContext()).inflate(R.layout.ql, parent, false);
        int width = (int) ImageUtils.getScreenWidth(itemView.getContext());
        // Sizes each row to the screen width divided by 4.5. On a 1080 px wide screen a row is 240
        // px, so four and a half rows fit across.
        itemView.getLayoutParams().width = (int) (width / 4.5f);
        return new MaterialViewHolder(itemView, listener);
    }

    public static class MaterialViewHolder extends BaseAdapter.ItemViewHolder {

        public final FrameLayout container;
        public final ImageView imageView;
        public final TextView textView;
        public final MaterialListLayout.MaterialItemClickListener listener;

        public MaterialViewHolder(View itemView, final MaterialListLayout.MaterialItemClickListener listener) {
            super(itemView);
            container = itemView.findViewById(R.id.rk);
            imageView = itemView.findViewById(R.id.zt);
            textView = itemView.findViewById(R.id.b3f);
            this.listener = listener;
        }


        public void bind(final TemplateItem item, TemplateItem selectedItem, final int position) {
            // Matches by id equality, so only the selected item is highlighted; a null selection
            // highlights nothing.
            boolean isSelected = selectedItem != null && item.getId().equals(selectedItem.getId());
            container.setBackgroundResource(isSelected ? R.drawable.nw : R.color.sy);
            // Glide decodes the thumbnail at 400 by 400 whatever the image view's size.
            Glide.with(itemView).load(item.getThumbnailUrl()).override(400, 400).into(imageView);
            textView.setText(item.getName());
            // The lambda captures the position given to this bind, so the listener receives the
            // position from the row's most recent bind.
            container.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemSelected(position, item);
                }
            });
        }
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, int position) {
        TemplateItem item = getData(position);
        // Rows with no data are left showing whatever they were last bound to.
        if (item == null) {
            return;
        }

        if (holder instanceof MaterialViewHolder) {
            ((MaterialViewHolder) holder).bind(item, selectedItem, position);
        }
    }


}
