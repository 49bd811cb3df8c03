/*
 * Shows a horizontal strip of tool entries for one PanelItem and routes taps on them back into
 * this panel's own operation. A call to setPanelItem, onResume or initViews runs refresh, which
 * sets this panel's operation from the registry marker for the item. It then rebuilds the adapter
 * with one contract per child, each built by the registry and given that child's marker. Taps come
 * back through PanelToolViewHolder into onPanelEvent, which loads the chosen contract into the
 * operation and redraws the strip.
 */
package app.ui.editor.core.panel.tools.picker;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.widget.panel.PanelContract;
import app.ui.widget.panel.BasePanel;
import app.ui.view.ItemLoader;
import app.sticker.edit.EditPanelRegistry;
import app.imaging.bitmap.DensityUtils;
import app.ui.widget.registry.PanelItem;
import app.ui.widget.panel.PanelEventListener;

public class ItemStripPanel extends BasePanel<ItemLoader> implements PanelEventListener {

    public PanelItem panelItem;
    public EditPanelRegistry appConfig;
    public ToolStripAdapter adapter;
    public RecyclerView recyclerView;

    public ItemStripPanel(EditPanelRegistry appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public void onDestroy() {
        if (adapter != null) {
            adapter.setListener(null);
        }
    }

    @Override
    public void onResume() {
        refresh();
    }

    @Override
    public void onPause() {
    }

    /**
     * Can run before initViews; the adapter check below then stops after the operation is set, and
     * initViews calls refresh again to fill the list.
     */
    public final void refresh() {
        if (panelItem == null) {
            return;
        }
        ItemLoader itemLoader = (ItemLoader) appConfig.getMarker(panelItem);
        if (itemLoader != null) {
            setOperation(itemLoader);
        }
        if (adapter == null || panelItem == null) {
            return;
        }

        // Clearing first matters because addItems appends; a null children list leaves the strip
        // empty rather than showing the previous item's children.
        adapter.clear();
        List<PanelItem> children = panelItem.children;
        if (children != null) {
            List<PanelContract> operations = new ArrayList<>();
            for (PanelItem child : children) {
                PanelContract operation = appConfig.createPanel(child);
                operation.setOperation(appConfig.getMarker(child));
                operations.add(operation);
            }
            adapter.addItems(operations);
        }
    }

    public void setPanelItem(PanelItem item) {
        // Compared by reference, so passing the same object again skips the rebuild, while an
        // equal but distinct object still refreshes.
        if (panelItem == item) {
            return;
        }
        this.panelItem = item;
        refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.rn;
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.air);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        if (adapter == null) {
            // The screen width is divided by 4.5, so about four and a half entries fit on screen;
            // a 1080 px screen gives 240 px. An adapter kept from an earlier initViews keeps its
            // first width.
            int itemWidth = (int) (DensityUtils.screenWidth(rootView.getContext()) / 4.5);
            adapter = new ToolStripAdapter(itemWidth);
        }
        recyclerView.setAdapter(adapter);
        // Holders copy the listener when they are created, so holders made before this call keep
        // whatever listener the adapter had then.
        adapter.setListener(this);
        refresh();
    }

    public void setEditMode(boolean editMode) {
        if (adapter != null) {
            adapter.setEditMode(editMode);
        }
    }

    @Override
    public int getMinDragHeight(View itemView) {
        return DensityUtils.dpToPx(itemView.getContext(), 64f);
    }

    @Override
    public void onPanelEvent(PanelContract operation) {
        // With no operation yet, the tap is neither loaded nor redrawn, but afterItemSelected
        // still runs.
        if (this.operation != null) {
            this.operation.loadItem(operation);
            adapter.notifyDataSetChanged();
        }
        afterItemSelected();
    }

    /**
     * Empty hook called after every tap routed through onPanelEvent; subclasses can override it.
     */
    public void afterItemSelected() {

    }


    public void notifyAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setItem(PanelItem item) {
        super.setItem(item);
    }

}
