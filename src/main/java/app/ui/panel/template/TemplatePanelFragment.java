/*
 * Shows the editing layers as a horizontal list and turns each list action into a call on the
 * panel's operation. initViews finds the views and wires the back and confirm buttons. It then
 * builds the list through setupRecycler and finally calls operation.onShow. refreshAdapter
 * rebuilds the whole item list from the operation's promo, layers and layer manager. It runs at
 * setup and again after a layer is removed. Back closes the operation, while confirm shows a timed
 * tip and refreshes the operation. Every step that needs operation skips its work while operation
 * is null.
 */
package app.ui.panel.template;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.List;

import app.common.util.editor.layer.item.Layer;
import app.promo.ui.tab.model.PromoItem;
import app.ui.view.ListScreen;
import app.sticker.edit.LayerManager;
import app.operation.simplify.adapter.SimplifyAdapter;
import app.template.model.TemplateInfo;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.registry.PanelItem;

public class TemplatePanelFragment extends BasePanel<ListScreen> implements View.OnClickListener {

    public View backButton;
    public View confirmButton;
    public View contentView;
    public View tipView;

    public RecyclerView recyclerView;
    public SimplifyAdapter adapter;

    @Override
    public void setItem(PanelItem item) {
        this.item = item;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rp;
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onClick(android.view.View view) {

        switch (view.getId()) {
            case R.id.aot:
                if (operation != null) {
                    operation.close();
                }
                break;
            case R.id.an0:
                // The tip is shown before the operation runs, so it appears even if confirming
                // closes the panel.
                showTip();
                if (operation != null) {
                    operation.refresh();
                }
                break;
        }
    }

    /**
     * Does nothing until setupRecycler has created the adapter.
     */
    public void onItemUpdated(Layer layer, PromoItem item) {
        if (adapter == null) {
            return;
        }
        adapter.updateSelection(layer, item);
    }

    @Override
    public void onDestroy() {
        // Only the root view is dropped; the child view fields and the adapter are kept.
        rootView = null;
    }

    @Override
    public void initViews() {
        backButton = rootView.findViewById(R.id.aot);
        confirmButton = rootView.findViewById(R.id.an0);
        tipView = rootView.findViewById(R.id.a7z);
        contentView = rootView.findViewById(R.id.et);

        recyclerView = rootView.findViewById(R.id.amm);

        confirmButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        setupRecycler();

        if (operation != null) {
            operation.onShow();
        }
    }

    public void showTip() {

        if (tipView == null) {
            return;
        }

        tipView.setVisibility(View.VISIBLE);
        // Hides the tip again 3000 ms after it is shown; each call schedules its own hide.
        tipView.postDelayed(() -> {

            if (tipView == null) {
                return;
            }

            tipView.setVisibility(View.GONE);
        }, 3000);
    }

    public final void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new SimplifyAdapter();
        // The first argument picks a group and the item's type picks the action within it. Pairs
        // that are not listed are ignored. For example, (2, type 2) removes that layer and
        // rebuilds the list, so an add slot can reappear once fewer than 10 layers are left.
        adapter.setListener((position, info) -> {
            if (operation == null) {
                return;
            }

            switch (position) {
                case 0:
                    switch (info.getType()) {
                        case 1:
                            operation.onReorder();
                            break;
                        case 2:
                            operation.onAdd(info.getSettings());
                            break;
                        case 3:
                            operation.onSave();
                            break;
                    }
                    break;
                case 1:
                    switch (info.getType()) {
                        case 1:
                            operation.onTouch();
                            break;
                        case 2:
                            operation.onSelect(info.getSettings());
                            break;
                    }
                    break;
                case 2:
                    switch (info.getType()) {
                        case 1:
                            operation.onSync();
                            break;
                        case 2:
                            operation.onRemove(info.getSettings());
                            refreshAdapter(adapter);
                            break;
                    }
                    break;
            }
        });
        recyclerView.setAdapter(adapter);
        // Builds the first list right away; with no operation set yet, the list stays empty.
        refreshAdapter(adapter);
    }

    public void setHintVisibility(int visibility) {
        if (contentView == null) {
            return;
        }

        // Values 0 and 1 both show the content view and 2 hides it while keeping its space. Any
        // other value leaves it unchanged, and refreshAdapter only ever passes 0 or 1.
        switch (visibility) {
            case 0:
                contentView.setVisibility(android.view.View.VISIBLE);
                break;
            case 1:
                contentView.setVisibility(android.view.View.VISIBLE);
                break;
            case 2:
                contentView.setVisibility(android.view.View.INVISIBLE);
                break;
        }
    }

    /**
     * Builds the items in this order: the header, then the layers in reverse order so the last
     * layer comes first, then an add slot of type 3 while there are fewer than 10 layers. It does
     * nothing when no operation is set.
     */
    public final void refreshAdapter(SimplifyAdapter adapter) {
        if (operation == null) {
            return;
        }
        List<TemplateInfo> items = new ArrayList<>();

        TemplateInfo header = new TemplateInfo();
        header.setAdapter(operation.getPromo());
        items.add(header);

        List<Layer> layers = operation.getItems();
        LayerManager layerManager = operation.getLayerManager();
        // Walking from the end places the last layer directly after the header, so with layers A,
        // B, C the list reads header, C, B, A.
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);

            TemplateInfo templateInfo = new TemplateInfo();
            templateInfo.setSettings(layer);
            BasePanel<?> panel = layerManager.getLayerPanel(layer);
            // level number relative to the base level 21150
            int levelNum = panel != null ? panel.getItem().level : 21150;
            levelNum = levelNum - 21150;
            String text = rootView.getContext().getResources().getString(R.string.abh);
            if (levelNum > 0) {
                text += " " + levelNum;
            }
            templateInfo.setTitle(text);
            items.add(templateInfo);
        }

        // The choice between 0 and 1 depends on having at least one layer and a non-null promo.
        boolean hasHeader = layers.size() > 0 && (operation.getPromo() != null);
        if (hasHeader) {
            setHintVisibility(0);
        } else {
            setHintVisibility(1);
        }

        // With 9 layers the list has 11 entries: header, 9 layers and the add slot. With 10 layers
        // it also has 11 entries, because the add slot is left out.
        if (layers.size() < 10) {
            TemplateInfo info = new TemplateInfo();
            info.setType(3);
            items.add(info);
        }

        adapter.setItems(items);
    }
}
