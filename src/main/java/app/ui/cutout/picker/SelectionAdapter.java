/*
 * Backs the horizontal entry strip: holds an ordered list of PanelContract items, binds each to a
 * title and badge, and uses each item's consumed flag as the selection mark. Selection changes
 * come from a tap handled in ItemViewHolder.onClick or from a selectItem call; both set consumed
 * on the chosen item, clear it on the others, report the position to selectionListener and rebind
 * every row. Only a tap also informs itemHolder. Items are matched by reference, not equals, and
 * titles are derived from numeric id bands in getTitle.
 */
package app.ui.cutout.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.widget.panel.BasePanel;
import app.ui.widget.panel.PanelContract;
import app.ui.view.ItemHolder;

/**
 * 选区adapter
 *
 */
public class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.ItemViewHolder> {

    /**
     * List order is the on-screen order; positions reported to selectionListener are indexes into
     * this list.
     */
    public List<PanelContract> items = new ArrayList<>();
    public ItemHolder itemHolder;// 选区点击listener
    public CutoutTypePanel.Config selectionListener;// 选区点击滚动回调
    /**
     * Single row type, so every entry shares one layout and holders are freely recycled.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Refreshes every row; because addItems appends, a full refresh means clearing first, as
     * CutoutTypePanel.refreshItems does.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.r_, parent, false));
    }

    /**
     * Searches by reference and returns 0 when the item is absent, so an unknown item is treated
     * as the first row.
     */
    public int indexOf(PanelContract item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == item) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Appends to the current entries rather than replacing them; only references are copied.
     */
    public void addItems(List<PanelContract> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Only clears flags; callers must call notifyDataSetChanged themselves to redraw.
     */
    public void deselectAll() {
        for (PanelContract item :
                items) {
            item.setConsumed(false);
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public void setItemHolder(ItemHolder itemHolder) {
        this.itemHolder = itemHolder;
    }

    /**
     * Every reference match is marked consumed and reported with its index; if nothing matches,
     * all flags are cleared and no scroll is requested.
     */
    public void selectItem(PanelContract item) {
        for (int i = 0; i < items.size(); i++) {
            PanelContract panelItem = items.get(i);
            if (panelItem == item) {
                panelItem.setConsumed(true);
                if (selectionListener != null) {
                    selectionListener.onSelected(i);
                }
            } else {
                panelItem.setConsumed(false);
            }
        }
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView badgeView;
        public TextView titleView;

        public ItemViewHolder(final View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.b0d);
            badgeView = (ImageView) itemView.findViewById(R.id.a0j);

            // Each holder listens to its own row, and the tapped item is read back from the view
            // tag written in bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            PanelContract panelItem = (PanelContract) v.getTag();
            // The position is looked up before the flags change; indexOf's fallback gives 0 if the
            // tagged item is no longer in the list.
            int position = indexOf(panelItem);
            deselectAll();
            panelItem.setConsumed(true);
            if (itemHolder != null) {
                itemHolder.bindContract(panelItem);
            }
            if (selectionListener != null) {
                selectionListener.onSelected(position);
            }
            notifyDataSetChanged();
        }

        /**
         * Maps an id to a title by the 50-wide band it falls in, checked from the highest down: in
         * the top three bands a non-zero offset is shown as offset + 1, so 21452 gives the label
         * plus " 3"; in the next four the offset is shown as is, so 21302 gives " 2"; offset zero
         * shows the bare label. Ids 21102 to 21149 share one label, and lower ids use
         * defaultTitleId.
         */
        public final String getTitle(int id, int defaultTitleId) {
            if (id >= 21450) {
                int index = id - 21450;
                return index > 0 ? (getString(R.string.a1z) + " " + (index + 1)) : getString(R.string.a1z);
            } else if (id >= 21400) {
                int index = id - 21400;
                return index > 0 ? (getString(R.string.a1c) + " " + (index + 1)) : getString(R.string.a1c);
            } else if (id >= 21350) {
                int index = id - 21350;
                return index > 0 ? (getString(R.string.an7) + " " + (index + 1)) : getString(R.string.an7);
            } else if (id >= 21300) {
                int index = id - 21300;
                return index > 0 ? (getString(R.string.amo) + " " + (index)) : getString(R.string.amo);
            } else if (id >= 21250) {
                int index = id - 21250;
                return index > 0 ? (getString(R.string.amq) + " " + (index)) : getString(R.string.amq);
            } else if (id >= 21200) {
                int index = id - 21200;
                return index > 0 ? (getString(R.string.s2) + " " + (index)) : getString(R.string.s2);
            } else if (id >= 21150) {
                int index = id - 21150;
                return index > 0 ? (getString(R.string.abh) + " " + (index)) : getString(R.string.abh);
            } else if (id > 21101) {
                return getString(R.string.cr);
            }
            return getString(defaultTitleId);
        }

        /**
         * A resource id of 0 falls back to the label used for the 21150 band instead of being
         * looked up.
         */
        public final String getString(int titleId) {
            if (titleId == 0) {
                return itemView.getContext().getResources().getString(R.string.abh);
            }
            return itemView.getContext().getResources().getString(titleId);
        }

        /**
         * Items with id 21450 or more are titled from the BasePanel's mode and level rather than
         * their own id and title resource; if such an item is not a BasePanel, title and badge
         * stay as the recycled row left them.
         */
        public void bind(PanelContract model) {
            if (model.getItem().id >= 21450) {
                if (model instanceof BasePanel) {
                    int stickerId = ((BasePanel)model).getMode();
                    int levelId = ((BasePanel)model).getLevel();

                    String title = getTitle(stickerId, levelId);
                    titleView.setText(title);
                    badgeView.setVisibility(View.VISIBLE);
                }
            } else {
                String title = getTitle(model.getItem().id, model.getItem().titleRes);
                titleView.setText(title);
                // Below 21450, only id 21102 shows the badge.
                if (model.getItem().id == 21102) {
                    badgeView.setVisibility(View.VISIBLE);
                } else {
                    badgeView.setVisibility(View.GONE);
                }
            }
            // Selection state is drawn from the consumed flag, so rows reflect the selection after
            // each notifyDataSetChanged.
            badgeView.setSelected(model.isConsumed());
            titleView.setSelected(model.isConsumed());
            // Rewritten on every bind because rows are recycled, so onClick always sees the row's
            // current model.
            itemView.setTag(model);
        }
    }

    /**
     * CutoutTypePanel passes a scroll callback here so each selection brings the chosen row into
     * view.
     */
    public void setSelectionListener(CutoutTypePanel.Config selectionListener) {
        this.selectionListener = selectionListener;
    }
}
