/*
 * Lists panel entries as icon-and-label rows in a RecyclerView and keeps one of them selected. The
 * adapter holds the entries, the selected index and entry, and an optional badge number. Each
 * ItemHolder keeps a weak reference back to the adapter. On click it rewrites that shared
 * selection state, marks the clicked entry consumed, informs the select and click listeners, then
 * posts a full rebind. Binding styles each row from its consumed flag and stores the entry and
 * position as view tags, which the click handler reads back.
 */
package app.edit.page.ad.adjust.tools.beauty;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.ui.view.LoaderCallback;
import app.imaging.bitmap.DensityUtils;
import app.ui.widget.panel.PanelContract;

public class BeautyAdapter extends RecyclerView.Adapter<BeautyAdapter.ItemHolder>
{
    /**
     * Collects the icon view of every holder created, each added once; nothing here ever removes
     * them.
     */
    public ArrayList<View> itemViews = new ArrayList<>();
    /**
     * Position of the selected row; onBindViewHolder passes the badge number only to the holder
     * bound at this position, and clearSelection sets it to -1.
     */
    public int selectedIndex;
    /**
     * Number shown in the selected row's badge; any negative value shows the icon instead.
     */
    public int highlightedIndex = -1;
    public List<PanelContract> items = new ArrayList<>();
    /**
     * Entry currently marked consumed by a click or by ensureSelection; both paths keep at most
     * one entry marked, since a click unmarks the previous one and ensureSelection returns early
     * when one exists.
     */
    public PanelContract selectedItem;
    public OnItemClickListener itemClickListener;


    /**
     * Redraws every row so the selected row picks up the new number, e.g. 3 shows "3" in place of
     * the icon if that row's entry is consumed.
     */
    public void setHighlightedIndex(int index) {
        this.highlightedIndex = index;
        notifyDataSetChanged();
    }

    /**
     * Drops all entries and the selected entry without calling setConsumed(false) or refreshing
     * the list; selectedIndex keeps its value.
     */
    public void clear()
    {
        items.clear();
        selectedItem = null;
    }

    public void addItem(PanelContract item)
    {
        items.add(item);
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    public void setItemClickListener(OnItemClickListener PageResult)
    {
        itemClickListener = PageResult;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Passes this adapter so the holder can reach the shared selection state when clicked.
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rf, parent, false),this);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position)
    {
        PanelContract item = items.get(position);
        // Only the selected row's holder receives the badge number here.
        if (position == this.selectedIndex) {
            holder.setBadgeNumber(this.highlightedIndex);
        }
        holder.bind(item,position);
    }

    /**
     * Returns the current selection, or selects and marks the first entry when none exists;
     * returns null for a null or empty list and does not refresh the rows.
     */
    public PanelContract ensureSelection() {
        if (items == null || items.size() == 0)
            return null;
        if(selectedItem != null){
            return selectedItem;
        }
        selectedIndex = 0;
        selectedItem = items.get(selectedIndex);
        selectedItem.setConsumed(true);
        return selectedItem;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void clearSelection()
    {
        if (selectedItem != null)
        {
            // Unmarks the entry so its row binds unselected on the refresh below.
            selectedItem.setConsumed(false);
            selectedItem = null;
        }
        // Marks no row as selected, so a later click on any row clears the badge.
        selectedIndex = -1;
        notifyDataSetChanged();
    }

    /**
     * Hands the selected row to the select listener again, so a menu that hid its controls for it
     * shows them once more; does nothing without a selection or a listener.
     */
    public void showMenu() {
        if (selectedItem != null && selectListener != null) {
            selectListener.attach(selectedItem);
        }
    }

    public void setSelectListener(LoaderCallback selectListener) {
        this.selectListener = selectListener;
    }

    public LoaderCallback selectListener;

    /**
     * Notified after each click with the clicked row view, whose tag holds its entry.
     */
    public interface OnItemClickListener
    {
        void onItemClick(View view);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{
        public WeakReference<BeautyAdapter> adapterRef;

        /**
         * A negative value hides the badge; only setBadgeNumber changes it, called from
         * onBindViewHolder.
         */
        public int badgeNumber = -1;
        public ImageView icon;
        public TextView label;
        public TextView badge;
        public ItemHolder(View itemView,BeautyAdapter weakRef) {
            super(itemView);
            adapterRef = new WeakReference<>(weakRef);
            icon = itemView.findViewById(R.id.zy);
            label = itemView.findViewById(R.id.b0d);
            badge = itemView.findViewById(R.id.b15);
            itemView.setOnClickListener(this);
            // The contains check keeps the shared itemViews list free of duplicates.
            if (!weakRef.itemViews.contains(icon)) {
                weakRef.itemViews.add(icon);
            }
        }

        @Override
        public void onClick(View v) {
            BeautyAdapter adapter = adapterRef.get();
            if (adapter == null) return;
            // Position stored by bind, so a click always refers to the entry this view was last
            // bound to.
            int position = (int) v.getTag(R.id.b6v);
            // Moving to another row resets the badge number to -1 and triggers an immediate
            // rebind; clicking the same row keeps the badge.
            if (adapter.selectedIndex != position) {
                adapter.setHighlightedIndex(-1);
                adapter.selectedIndex = position;
            }
            // The previous entry is unmarked first; without a select listener the click then
            // leaves no entry selected, though selectedIndex still moves.
            if (adapter.selectedItem != null) {
                adapter.selectedItem.setConsumed(false);
                adapter.selectedItem = null;
            }
            PanelContract item = (PanelContract) v.getTag();
            if (adapter.selectListener != null) {
                adapter.selectedItem = item;
                adapter.selectedItem.setConsumed(true);
                adapter.selectListener.attach(item);
            }
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(v);
            }
            // Posted so the rebind runs after this handler returns and shows the new consumed
            // flags.
            v.post(() -> {
                adapter.notifyDataSetChanged();
            });
        }
        public void bind(PanelContract item,int position){
            icon.setImageResource(item.getItem().iconRes);
            // The badge replaces the icon only when a non-negative number was set and the entry is
            // consumed.
            if (badgeNumber >=0 && item.isConsumed()) {
                this.icon.setVisibility(View.GONE);
                this.badge.setVisibility(View.VISIBLE);
                badge.setText(String.valueOf(badgeNumber));
            } else {
                this.icon.setVisibility(View.VISIBLE);
                this.badge.setVisibility(View.GONE);
            }
            // Consumed entries get 6 dp of elevation and the pg background; others are flat with
            // pf.
            if (item.isConsumed()) {
                this.icon.setElevation(DensityUtils.dpToPx(icon.getContext(), 6));
                this.icon.setBackgroundResource(R.drawable.pg);
            } else {
                this.icon.setElevation(0);
                this.icon.setBackgroundResource(R.drawable.pf);
            }
            this.label.setText(item.getItem().title);
            this.label.setSelected(item.isConsumed());
            // onClick reads these tags back, so a row must be bound before it can be clicked.
            this.itemView.setTag(item);
            this.itemView.setTag(R.id.b6v, position);
        }


        public void setBadgeNumber(int number) {
            this.badgeNumber = number;
        }
    }
}
