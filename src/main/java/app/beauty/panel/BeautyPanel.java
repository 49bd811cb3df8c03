/*
 * A bottom panel that shows the child items of its current item in a horizontal list, where a
 * tapped item scrolls to the screen centre, and drives one slider from whichever child is
 * selected. refreshItems builds a child panel for each child through the MenuController, skipping
 * children already in panelMarkers. It then asks the adapter for a selection and calls
 * bindSliderValues, which maps the child's item id to a slider type, range, margin and current
 * value read from the operation's RotateParams. Moving the slider calls applySliderValue with that
 * type, which writes the matching field back and pushes the params to the operation.
 */
package app.beauty.panel;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norvenix.HorizontalSeekBar;

import com.normetra.cameraorpcts.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.widget.panel.PanelContract;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.marker.PanelMarker;
import app.camera.overlay.MenuController;
import app.ui.widget.registry.PanelItem;
import app.ui.widget.animation.PanelAnimations;
import app.rotate.listener.ParamsListener;
import app.ui.view.LoaderCallback;
import app.crop.ui.tool.SeekBarAdjuster;
import app.imaging.bitmap.DensityUtils;
import app.rotate.model.RotateParams;
import app.promo.ui.tab.model.Metrics;
import app.common.adapter.EmptyAdapter;
import app.edit.page.ad.adjust.tools.beauty.BeautyAdapter;

public class BeautyPanel extends BasePanel<ParamsListener>
        implements View.OnClickListener {
    /**
     * Created in initViews and set to null in onDestroy.
     */
    public SeekBarAdjuster sliderController;
    public TextView nameView;
    public RecyclerView recyclerView;
    public BeautyAdapter adapter;
    public MenuController helper;
    /**
     * Rebinds the slider whenever the adapter reports a selected operation, but only while a
     * operation is attached.
     */
    public LoaderCallback listener = (contract) -> {
        if (operation != null) {
            bindSliderValues(operation.getParams(), contract);
        }
    };
    /**
     * Starts empty; refreshItems skips any child item that is a key here.
     */
    public Map<PanelItem, PanelMarker> panelMarkers;

    public BeautyPanel(MenuController layoutHelper) {
        helper = layoutHelper;
        adapter = new BeautyAdapter();
        adapter.setSelectListener(listener);
        panelMarkers = new HashMap<>();
    }

    @Override
    public int getMinDragHeight(View root) {
        // 198 dp converted for the root's density, so at a density of 3 the minimum drag height is
        // 594 px.
        return DensityUtils.dpToPx(root.getContext(), 198.0f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.nd;
    }

    @Override
    public void initViews() {
        View closeBtn = rootView.findViewById(R.id.j9);
        View cancelBtn = rootView.findViewById(R.id.an0);
        nameView = rootView.findViewById(R.id.b0d);
        HorizontalSeekBar seekBar = rootView.findViewById(R.id.bw);
        cancelBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);

        recyclerView = rootView.findViewById(R.id.ew);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        sliderController = new SeekBarAdjuster(seekBar);
        recyclerView.setAdapter(adapter);
        // scroll the clicked item to the horizontal centre of the screen
        adapter.setItemClickListener(v -> {
            int screenWidth = (int) (DensityUtils.getScreenWidth(v.getContext()) / 2f);
            // dst is the distance from the item's centre to the screen centre. On a 1080 px
            // screen, an item with left 600 and width 140 has its centre at 670, so the list
            // scrolls right by 130 px; a negative value scrolls left.
            int dst = v.getLeft() + v.getWidth() / 2 - screenWidth;
            recyclerView.smoothScrollBy(dst, 0);
        });
        // Without this check, each later call to initViews would add another decoration and stack
        // the padding.
        if (recyclerView.getItemDecorationCount() == 0) {
            // pad the first and last items so they can reach the centre
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    // Half the screen width less 35 dp. On a 1080 px screen at density 3 this is
                    // 540 - 105 = 435 px.
                    int screenWidth = (int) (DensityUtils.getScreenWidth(parent.getContext()) / 2f - DensityUtils.dpToPx(parent.getContext(), 35.0f));
                    if (position == 0) {
                        outRect.left = screenWidth;
                    } else if (parent.getAdapter() != null && ++position == parent.getAdapter().getItemCount()) {
                        outRect.right = screenWidth;
                    }
                }
            });
        }
        sliderController.setCallback((integer, offset, currentValue) -> {
            // Adding 0.5 before the int cast rounds to the nearest index for non-negative values:
            // 2.6 gives 3 and 2.4 gives 2.
            adapter.setHighlightedIndex((int) (currentValue + 0.5f));
            applySliderValue(integer, offset);
            return null;
        });

        // This runs before refreshItems, which reads operation.getParams to set up the slider.
        if (operation != null) {
            operation.refresh();
        }
        refreshItems();
        if (item != null && nameView != null) {
            nameView.setText(item.title);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.j9) {
            // The operation is closed only after the slide-out animation finishes, while the
            // selection is cleared at once.
            PanelAnimations.animateDownOut(rootView, () -> {
                if (operation != null) {
                    operation.close();
                }
            });
            clearSelection();
        } else if (id == R.id.an0) {
            // Cancel resets the params through the operation and clears the highlight; the slider
            // is not rebound here.
            if (operation != null) {
                operation.onParamsReset();
            }
            clearSelection();
        }
    }

    /**
     * An index of -1 leaves no item highlighted.
     */
    public final void clearSelection() {
        adapter.setHighlightedIndex(-1);
    }

    public final void refreshItems() {
        // The list is cleared even when the item or its children are null, which leaves it empty
        // and the slider unchanged.
        adapter.clear();
        if (item != null && item.children != null) {
            for (PanelItem child : item.children) {
                if (panelMarkers.containsKey(child)) {
                    continue;
                }
                PanelContract panel = helper.createPanel(child);
                // Children for which createPanel returns null are left out of the list.
                if (panel != null) {
                    panel.setOperation(helper.getOperation(child));
                    panel.setItem(child);
                    adapter.addItem(panel);
                }
            }
            // If no selection results, bindSliderValues receives null and returns without touching
            // the slider.
            PanelContract selected = adapter.ensureSelection();
            adapter.notifyDataSetChanged();
            if (operation != null) {
                bindSliderValues(operation.getParams(), selected);
            }
        }
    }

    /**
     * slideType uses the same 0 to 5 numbering that bindSliderValues hands to the slider, and
     * posOffset is written unchanged into the matching field.
     */
    public final void applySliderValue(int slideType, float posOffset) {
        if (operation == null) {
            return;
        }
        RotateParams state = operation.getParams();
        // The slide type must match the type chosen in bindSliderValues. Any value outside 0 to 5
        // changes no field, but the params are still pushed to the operation.
        switch (slideType) {
            case 0:
                state.translateX = posOffset;
                break;
            case 1:
                state.scale = posOffset;
                break;
            case 2:
                state.skew = posOffset;
                break;
            case 3:
                state.zoom = posOffset;
                break;
            case 4:
                state.rotation = posOffset;
                break;
            case 5:
                state.maxDistance = posOffset;
                break;
        }
        operation.onParamsChanged(state);
    }

    /**
     * The parameter operation shadows the field: it is the selected child panel, whose item id
     * picks the slider setup, while state comes from the outer operation.
     */
    public final void bindSliderValues(RotateParams state, PanelContract operation) {
        if (operation == null) {
            return;
        }
        PanelItem item = operation.getItem();
        Metrics metrics = new Metrics();
        int type = -1;
        // Ids 10201 to 10206 map in order to types 0 to 5. For example, 10206 gives a range of
        // 1000 to 9000, a margin of 5000 and the current maxDistance. Any other id returns here,
        // so the slider keeps its previous setup.
        switch (item.id) {
            case 10201:
                type = 0;
                metrics.setMin(-0.5f);
                metrics.setMax(0.5f);
                metrics.setMargin(0f);
                metrics.setValue(state.translateX);
                break;
            case 10202:
                type = 1;
                metrics.setMin(0f);
                metrics.setMax(2f);
                metrics.setMargin(1f);
                metrics.setValue(state.scale);
                break;
            case 10203:
                type = 2;
                metrics.setMin(-2f);
                metrics.setMax(2f);
                metrics.setMargin(0f);
                metrics.setValue(state.skew);
                break;
            case 10204:
                type = 3;
                metrics.setMin(0f);
                metrics.setMax(2f);
                metrics.setMargin(1f);
                metrics.setValue(state.zoom);
                break;
            case 10205:
                type = 4;
                metrics.setMin(0f);
                metrics.setMax(1f);
                metrics.setMargin(0f);
                metrics.setValue(state.rotation);
                break;
            case 10206:
                type = 5;
                metrics.setMin(1000f);
                metrics.setMax(9000f);
                metrics.setMargin(5000f);
                metrics.setValue(state.maxDistance);
                break;
            default:
                return;
        }
        // The type is handed to the slider along with the range and value.
        metrics.setColumns(type);
        sliderController.applyAdjust(metrics);
    }


    @Override
    public void setItem(PanelItem item) {
        // The title is set only once the views exist; otherwise initViews sets it. The list is not
        // rebuilt here, so it keeps the old children until refreshItems runs.
        this.item = item;
        if (item != null && nameView != null) {
            nameView.setText(item.title);
        }
    }

    @Override
    public void onDestroy() {
        // The adapter is swapped out before the reference is dropped, so the RecyclerView no
        // longer holds the BeautyAdapter.
        recyclerView.setAdapter(new EmptyAdapter());
        recyclerView = null;
        sliderController = null;
    }
}
