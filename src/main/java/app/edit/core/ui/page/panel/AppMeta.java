/*
 * Runs a page with a horizontal strip of panel entries above two containers. The adapter holds the
 * `PanelContract` items, and a tap hands the tapped contract to the inherited `operation` through
 * `bindContract`. `showPanel` builds a panel's view into the primary container and makes it
 * `currentPanel`. `showSecondary` hides the strip and the primary container and puts a panel into
 * the secondary container as `pendingPanel`. The lifecycle calls and `showPanel` read these two
 * fields and the containers' visibility to decide which panel to pause, resume or rebuild.
 * `initViews` must run before any method that touches the views.
 */
package app.edit.core.ui.page.panel;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;
import java.util.List;

import app.camera.overlay.MenuController;
import app.cutout.edit.page.EditPageBase;
import app.imaging.bitmap.DensityUtils;
import app.ui.view.ItemHolder;
import app.ui.widget.marker.PanelMarker;
import app.ui.widget.panel.PanelContract;

public class AppMeta extends EditPageBase<ItemHolder> {

    /**
     * Supplies a PanelMarker for a panel's item before that panel's view is built.
     */
    public MenuController menuController;
    public Adapter adapter;
    public RecyclerView recyclerView;
    public FrameLayout primaryContainer;
    public FrameLayout secondaryContainer;
    /**
     * Panel in the primary container; it stays set while a secondary panel covers it.
     */
    public PanelContract currentPanel;
    /**
     * Panel in the secondary container; non-null while that view is active, cleared by showPanel.
     */
    public PanelContract pendingPanel;
    /** The menu's photo panel, which is also one of the strip's panels. */
    public PanelContract adSettings;

    public AppMeta(MenuController menuController) {
        this.menuController = menuController;
        this.adapter = new Adapter();
    }

    @Override
    public void onResume() {
        // Only one panel resumes: the secondary one if present, otherwise the primary.
        if (pendingPanel != null) {
            pendingPanel.onResume();
        } else if (currentPanel != null) {
            currentPanel.onResume();
        }
    }

    /**
     * Linear search that takes the first item with a matching id; if there is no match or
     * operation is null, nothing happens. A match goes through bindContract like a tap, then the
     * strip scrolls to it.
     */
    public void selectById(int id) {
        if (adapter != null) {
            PanelContract target = null;
            List<PanelContract> all = adapter.getItems();
            int pos = 0;
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).getItem().id == id) {
                    target = all.get(i);
                    pos = i;
                    break;
                }
            }
            if (target != null && operation != null) {
                operation.bindContract(target);
                recyclerView.scrollToPosition(pos);
            }
        }
    }

    public void hidePrimary() {
        primaryContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPause() {
        if (currentPanel != null) {
            currentPanel.onPause();
        }
    }

    public void showPanel(PanelContract info) {
        // Computed before pendingPanel is cleared and the primary is made visible, since both
        // steps change its inputs.
        boolean shown = pendingPanel == null && primaryContainer.getVisibility() == View.VISIBLE;
        if (pendingPanel != null) {
            pendingPanel.onPause();
            pendingPanel = null;
        }

        recyclerView.setVisibility(View.VISIBLE);
        primaryContainer.setVisibility(View.VISIBLE);
        secondaryContainer.setVisibility(View.INVISIBLE);
        secondaryContainer.removeAllViews();

        // With null, the strip and primary container are shown with whatever views they already
        // hold, and the secondary is emptied.
        if (info == null) {
            return;
        }

        // Reselecting the same instance while it is shown resumes it without rebuilding its view;
        // shown again after it was hidden or under the secondary panel, it is set up again.
        if (currentPanel == info && shown) {
            currentPanel.onResume();
            return;
        }

        // Pauses the old panel only when the item id differs; a different instance with the same
        // id is not paused.
        if (currentPanel != null && currentPanel.getItem().id != info.getItem().id) {
            currentPanel.onPause();
        }

        LayoutInflater inflater = LayoutInflater.from(rootView.getContext());
        PanelMarker op = menuController.buildMarker(info.getItem());
        if (op != null) {
            // With a null marker, the panel keeps its previous operation.
            info.setOperation(op);
        }

        primaryContainer.removeAllViews();
        View view = info.onCreateView(inflater);
        if (view != null) {
            // A panel may return a view it already built; Android's addView throws if the child
            // still has a parent, so the old parent is emptied first.
            ViewParent parent = view.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeAllViews();
            }

            primaryContainer.addView(view);
        }

        currentPanel = info;
    }

    public PanelContract getCurrentPanel() {
        return currentPanel;
    }

    @Override
    public void initViews() {
        // Looks up the views that the show and hide methods rely on, so it must run before them.
        recyclerView = rootView.findViewById(R.id.f1);
        primaryContainer = rootView.findViewById(R.id.a9q);
        secondaryContainer = rootView.findViewById(R.id.ar4);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // Shows items that were added before the views existed.
        adapter.notifyDataSetChanged();
        adapter.setScrollListener(position -> recyclerView.scrollToPosition(position));
        // Captures the operation current at this call; later reassignment of operation is not seen
        // by the adapter.
        adapter.setClickListener(operation);
    }

    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        /**
         * With autoSelect set, selectedId holds the value passed to setSelection as pos, which is
         * compared with item ids.
         */
        public boolean autoSelect;
        /**
         * Allows the delayed auto-click to fire once per adapter.
         */
        public boolean pending = true;
        public int selectedId;
        public ItemHolder clickListener;
        public List<PanelContract> items = new ArrayList<>();
        public int itemWidth;
        /**
         * Icon view of every created holder, without duplicates.
         */
        public ArrayList<View> itemViews = new ArrayList<>();
        public ScrollListener scrollListener;

        public interface ScrollListener {
            void onScroll(int position);
        }

        public Adapter() {
            Context context = CameraApp.getGlobalContext();
            // Fits about six and a half items across. Example: a 1080 px screen where dp(10) is 30
            // px gives (1080 − 30) / 6.5 ≈ 161 px each.
            itemWidth = (int) ((DensityUtils.getScreenWidth(context) - DensityUtils.dp(context, 10.0F)) / 6.5);
        }

        public void setSelection(int pos, boolean autoSelect) {
            this.selectedId = pos;
            this.autoSelect = autoSelect;
        }

        public void setClickListener(ItemHolder clickListener) {
            this.clickListener = clickListener;
        }

        public final void setScrollListener(ScrollListener listener) {
            scrollListener = listener;
        }

        /**
         * Each add refreshes the whole list; if autoSelect is set and the id matches, the strip
         * scrolls to the new last position.
         */
        public void addItem(PanelContract model) {
            items.add(model);
            notifyDataSetChanged();
            if (autoSelect && model.getItem().id == selectedId) {
                if (scrollListener != null && items.size() > 0) {
                    scrollListener.onScroll(items.size() - 1);
                }
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.nj, parent, false);
            // Inflating against the RecyclerView parent gives RecyclerView.LayoutParams, so the
            // cast holds and the width can be fixed.
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            params.width = itemWidth;
            view.setLayoutParams(params);
            return new ViewHolder(view);
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }


        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public List<PanelContract> getItems() {
            return items;
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public ImageView icon;
            public TextView title;

            public ViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.zt);
                title = itemView.findViewById(R.id.b0c);
                itemView.setOnClickListener(this);
                if (!itemViews.contains(icon)) {
                    itemViews.add(icon);
                }
            }

            @Override
            public void onClick(View v) {
                // The tag is set in bind, so a recycled holder reports the panel bound to it most
                // recently.
                PanelContract info = (PanelContract) v.getTag();
                if (clickListener != null) {
                    clickListener.bindContract(info);
                }
            }

            public void bind(PanelContract info) {
                // Consumed panels show the selected icon and color c1; the others show the normal
                // icon and gn.
                if (info.isConsumed()) {
                    icon.setImageResource(info.getItem().selectedIconRes);
                    title.setTextColor(itemView.getContext().getResources().getColor(R.color.c1));

                } else {
                    icon.setImageResource(info.getItem().iconRes);
                    int color = itemView.getContext().getResources().getColor(R.color.gn);
                    title.setTextColor(color);
                }
                title.setText(info.getItem().title);
                itemView.setTag(info);

                // Clicks the preselected item once, shortly after it is bound.
                if (autoSelect && pending) {
                    if (selectedId == info.getItem().id) {
                        itemView.postDelayed(itemView::performClick, 500);
                        pending = false;
                    }
                }
            }
        }
    }

    public boolean isShowing(PanelContract meta) {
        // A hidden or gone primary container counts as not showing, even when currentPanel
        // matches.
        if (primaryContainer.getVisibility() != View.VISIBLE) return false;
        return currentPanel == meta;
    }

    public void showRecycler() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void addPanel(PanelContract meta) {
        adapter.addItem(meta);
    }

    public void showSecondary(PanelContract info) {
        recyclerView.setVisibility(View.GONE);
        primaryContainer.setVisibility(View.GONE);

        // The primary panel is paused but stays current, so a later showPanel sees shown as false
        // and rebuilds it.
        if (currentPanel != null) {
            currentPanel.onPause();
        }
        if (pendingPanel != null) {
            pendingPanel.onPause();
        }

        LayoutInflater inflater = LayoutInflater.from(rootView.getContext());
        PanelMarker op = menuController.buildMarker(info.getItem());
        if (op != null) {
            info.setOperation(op);
        }

        secondaryContainer.removeAllViews();
        View view = info.onCreateView(inflater);
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeAllViews();
            }

            secondaryContainer.addView(view);
            // The secondary container becomes visible only when the panel gives a view, but
            // pendingPanel is set either way.
            secondaryContainer.setVisibility(View.VISIBLE);
        }
        pendingPanel = info;
    }

    public void setAdSettings(PanelContract adSettings) {
        this.adSettings = adSettings;
    }

    public PanelContract getPendingPanel() {
        return pendingPanel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.nk;
    }

    public int getSpacing(View rootView) {
        Resources resources = rootView.getContext().getResources();
        // The two dimensions are added as floats and then truncated to int.
        return (int) (resources.getDimension(R.dimen.cc) + resources.getDimension(R.dimen.cd));
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void hideRecycler() {
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
    }
}
