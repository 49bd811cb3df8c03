/*
 * Runs an adjustment panel that shows the child items of its panel item in a horizontal strip and
 * drives one HorizontalSeekBar through a SeekBarAdjuster. Selecting a strip entry notifies the
 * operation, fetches its EditRendererBean and loads that entry's value into the seek bar through
 * applyEditParams and updateProgress. Seek bar moves come back through applyAdjustValue, which
 * writes the matching field of the shared editBean and passes the bean to the operation. initViews
 * must run before syncItems, which uses seekHelper and recyclerView, and the panel item must be
 * set before syncItems for any children to be listed.
 */
package app.crop.ui.tool;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norvenix.HorizontalSeekBar;

import com.normetra.cameraorpcts.R;

import java.util.HashMap;
import java.util.Map;

import app.edit.page.ad.adjust.tools.beauty.BeautyAdapter;
import app.imaging.bitmap.DensityUtils;
import app.promo.ui.tab.model.Metrics;
import app.sticker.edit.EditPanelRegistry;
import app.editor.photo.image.model.edit.EditRendererBean;
import app.ui.view.EditorHost;
import app.ui.widget.registry.PanelItem;
import app.common.util.ItemRecord;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.panel.PanelContract;

public class CropToolPanel extends BasePanel<EditorHost> implements View.OnClickListener {

    public RecyclerView recyclerView;
    public HorizontalSeekBar seekBar;
    public SeekBarAdjuster seekHelper;
    public TextView titleView;
    public View anchorView;
    public EditPanelRegistry config;

    public BeautyAdapter itemAdapter;
    /**
     * Together with lastProgress, holds the last grade and value sent. -1 means nothing has been
     * sent yet, so the first seek bar callback always gets past the change check.
     */
    public int lastIndex = -1;
    public float lastProgress = -1;
    public EditRendererBean editBean; //编辑使用
    /**
     * Any child already present as a key here is skipped by syncItems.
     */
    public Map<PanelItem, ItemRecord> itemMap;

    public CropToolPanel(EditPanelRegistry config) {
        this.config = config;

        itemAdapter = new BeautyAdapter();
        // The bean is fetched only after onOperationSelected, then used to set the seek bar scale
        // and the highlighted index for the selected entry.
        itemAdapter.setSelectListener(parent -> {
            if (operation != null) {
                operation.onOperationSelected(parent.getItem());
                editBean = operation.getEditRendererBean();
                applyEditParams(editBean, parent);
                updateProgress(editBean, parent);
            }
        });

        itemMap = new HashMap<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.nd;
    }

    @Override
    public int getMinDragHeight(View rootView) {
        // Integer math on the current height, e.g. 1000 px gives 300. A root that has not been
        // laid out yet gives 0.
        return rootView.getHeight() * 30 / 100;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.j9:
                if (operation != null) {
                    operation.close();
                }
                break;
            case R.id.an0:
                if (operation != null) {
                    operation.onCancel();
                }
                break;
        }
    }

    @Override
    public void detachListeners() {
        // An empty adapter is swapped in so that itemAdapter is detached from the RecyclerView
        // before the references are dropped.
        recyclerView.setAdapter(new app.common.adapter.EmptyAdapter());
        recyclerView = null;
        seekHelper = null;
        editBean = null;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void initViews() {
        View doneView = rootView.findViewById(R.id.j9);
        View cancelView = rootView.findViewById(R.id.an0);
        titleView = rootView.findViewById(R.id.b0d);
        anchorView = rootView.findViewById(R.id.et);
        seekBar = rootView.findViewById(R.id.bw);
        seekHelper = new SeekBarAdjuster(seekBar);
        cancelView.setOnClickListener(this);
        doneView.setOnClickListener(this);
        recyclerView = rootView.findViewById(R.id.ew);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // This guard stops decorations from stacking when initViews runs again on the same
        // RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // pad the first and last items so they can scroll to the screen center
                    int index = parent.getChildAdapterPosition(view);
                    // Half the screen width minus 35 dp, e.g. a 1080 px screen at 3x density gives
                    // 540 - 105 = 435 px.
                    int padding = (int) (DensityUtils.screenWidth(parent.getContext()) / 2.f - DensityUtils.dp(parent.getContext(), 35));
                    if (index == 0) {
                        outRect.left = padding;
                    } else {
                        // The pre-increment turns the position into a 1-based count, so only the
                        // last position gets right padding. A single-item list takes the index 0
                        // branch and gets only left padding.
                        if (parent.getAdapter() != null && ++index == parent.getAdapter().getItemCount()) {
                            outRect.right = padding;
                        }
                    }
                }
            });
        }
        itemAdapter.setItemClickListener(itemView -> {
            // Scrolls by the distance from the tapped view's center to the screen center, e.g.
            // left 700 and width 140 give a center of 770, and with a screen center of 540 that is
            // an offset of 230.
            int center = (int) (DensityUtils.screenWidth(itemView.getContext()) / 2.f);
            int itemCenter = itemView.getLeft() + itemView.getWidth() / 2;
            int offset = itemCenter - center;
            recyclerView.smoothScrollBy(offset, 0);
        });
        recyclerView.setAdapter(itemAdapter);
        if (operation != null) {
            // The operation is notified after the adapter is attached and before syncItems reads
            // the bean from it.
            operation.onPanelReady();
        }
        syncItems();
        if (item != null && titleView != null) {
            titleView.setText(item.title);
        }
        // Every seek bar change is written through applyAdjustValue, and the entry at the rounded
        // progress is highlighted, e.g. 2.6 highlights 3.
        seekHelper.setCallback((grade, value, progress) -> {
            applyAdjustValue(grade, value);
            itemAdapter.setHighlightedIndex((int) (progress + 0.5f));
            return null;
        });
    }

    public final void updateProgress(EditRendererBean editBean, PanelContract contract) {
        if (contract == null || editBean == null) {
            return;
        }
        float value = 0;
        int type = contract.getItem().id;
        switch (type) {
            case 12032:
                value = editBean.brightness;
                break;
            case 12033:
                value = editBean.contrast;
                break;
            case 12034:
                value = editBean.saturation;
                break;
            case 12035:
                value = editBean.sharpen;
                break;
            case 12036:
                value = editBean.vignette;
                break;
            case 22001:
                value = editBean.temperature;
                break;
            case 22002:
                value = editBean.tint;
                break;
            case 22003:
                value = editBean.fade;
                break;
            // Any other id returns early and leaves the highlight unchanged.
            default:
                return;
        }
        // values range from 0 to 2, shown as a percentage
        int progress = (int) (value / 2.f * 100 + .5f);

        itemAdapter.setHighlightedIndex(progress);
    }

    public final void applyEditParams(EditRendererBean editBean, PanelContract contract) {
        if (contract == null) {
            return;
        }
        PanelItem item = contract.getItem();
        Metrics metrics = new Metrics();
        // All eight adjustments share the 0 to 2 range. Margin is 1 for most and 0 only for
        // sharpen and vignette.
        metrics.setMin(0);
        metrics.setMax(2);

        switch (item.id) {
            case 12032:
                metrics.setMargin(1.f);
                metrics.setValue(editBean.brightness);
                // The column number set for each id is the same number applyAdjustValue uses as
                // the grade to write that field back, e.g. brightness uses 2 in both places.
                metrics.setColumns(2);
                seekHelper.applyAdjust(metrics);
                break;
            case 12033:
                metrics.setMargin(1.f);
                metrics.setValue(editBean.contrast);
                metrics.setColumns(5);
                seekHelper.applyAdjust(metrics);
                break;
            case 12034:
                metrics.setMargin(1.f);
                metrics.setValue(editBean.saturation);
                metrics.setColumns(8);
                seekHelper.applyAdjust(metrics);
                break;
            case 12035:
                metrics.setMargin(0.f);
                metrics.setValue(editBean.sharpen);
                metrics.setColumns(9);
                seekHelper.applyAdjust(metrics);
                break;
            case 12036:
                metrics.setMargin(0.f);
                metrics.setValue(editBean.vignette);
                metrics.setColumns(10);
                seekHelper.applyAdjust(metrics);
                break;
            case 22001:
                metrics.setMargin(1.f);
                metrics.setValue(editBean.temperature);
                metrics.setColumns(0);
                seekHelper.applyAdjust(metrics);
                break;
            case 22002:
                metrics.setMargin(1.f);
                metrics.setValue(editBean.tint);
                metrics.setColumns(1);
                seekHelper.applyAdjust(metrics);
                break;
            case 22003:
                metrics.setMargin(1.f);
                metrics.setValue(editBean.fade);
                metrics.setColumns(3);
                seekHelper.applyAdjust(metrics);
                break;
        }
    }

    public final void applyAdjustValue(int grade, float progress) {
        if (operation == null) {
            return;
        }
        // A write happens only when the grade changes or the value moves by at least 0.01, e.g.
        // 1.000 to 1.005 is dropped and 1.000 to 1.020 is applied.
        if (lastIndex != grade || Math.abs(lastProgress - progress) >= 0.01f) {
            lastIndex = grade;
            lastProgress = progress;
            // The last grade and value are recorded even when there is no bean, so an identical
            // later call is still skipped.
            if (editBean == null) {
                return;
            }
            // Grades 4, 6, 7 or any other value change no field but still push the bean to the
            // operation.
            switch (grade) {
                case 0:
                    editBean.temperature = progress;
                    break;
                case 1:
                    editBean.tint = progress;
                    break;
                case 2:
                    editBean.brightness = progress;
                    break;
                case 3:
                    editBean.fade = progress;
                    break;
                case 5:
                    editBean.contrast = progress;
                    break;
                case 8:
                    editBean.saturation = progress;
                    break;
                case 9:
                    editBean.sharpen = progress;
                    break;
                case 10:
                    editBean.vignette = progress;
                    break;
            }
            operation.setEditRenderer(editBean);
        }
    }

    @Override
    public void setItem(PanelItem item) {
        this.item = item;
        if (item != null && titleView != null) {
            titleView.setText(item.title);
        }
    }

    public final void syncItems() {
        //调用前设置item
        itemAdapter.clear();
        PanelContract current = null;
        if (item != null && item.children != null) {
            for (PanelItem item : item.children) {
                // A child already in itemMap is left out of the rebuilt list.
                if (itemMap.containsKey(item)) {
                    continue;
                }

                PanelContract contract = config.createPanel(item);
                if (contract != null) {
                    // Each child panel gets its own operation from config.getMarker, not this
                    // panel's operation.
                    contract.setOperation(config.getMarker(item));
                    contract.setItem(item);
                    itemAdapter.addItem(contract);
                }

            }
            // The seek bar is loaded from the entry that ensureSelection returns after the
            // rebuild.
            current = itemAdapter.ensureSelection();
            itemAdapter.notifyDataSetChanged();
            if (operation != null) {
                editBean = operation.getEditRendererBean();
                applyEditParams(editBean, current);
                PanelContract finalCurrent = current;
                // Posting to the RecyclerView makes the highlight run on a later main-thread
                // message, not during this call.
                recyclerView.post(() -> {
                    updateProgress(editBean, finalCurrent);
                });
            }
        }
    }

}
