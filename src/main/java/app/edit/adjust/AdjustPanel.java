/*
 * Shows a horizontally scrolling row of adjustment cells, built from the current PanelItem's
 * children, and one slider that edits a single AdjustItem field at a time. initViews binds the
 * views, wires the slider callback, the list decoration and tap scrolling, then calls loadItems to
 * fill the adapter through mainMenu. When a cell is selected, baseScale records its item and
 * updateSlider maps its id (72001 to 72008) to a field and pushes the slider setup through
 * configureSlider. Slider moves go through applyProgress into currentItem and back to operation.
 * updateSlider and configureSlider need initViews to have run first, because seekBarAdjuster is
 * only created there.
 */
package app.edit.adjust;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norvenix.HorizontalSeekBar;

import com.normetra.cameraorpcts.R;

import java.util.List;

import app.ui.widget.registry.PanelItem;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.panel.PanelContract;
import photo.editor.model.AdjustItem;
import app.imaging.bitmap.DensityUtils;
import app.beauty.panel.CropItemAdapter;
import app.promo.ui.tab.model.Metrics;
import app.menu.home.MainMenu;
import app.panel.callback.AdjustListener;
import app.ui.view.LoaderCallback;
import app.crop.ui.tool.SeekBarAdjuster;

public class AdjustPanel extends BasePanel<AdjustListener> implements View.OnClickListener {

    public View confirmButton;
    public View cancelButton;
    public View sliderLayout;
    public MainMenu mainMenu;
    public CropItemAdapter adapter;
    public RecyclerView recyclerView;
    public TextView titleView;
    public SeekBarAdjuster seekBarAdjuster;
    // 当前调节参数
    public AdjustItem currentItem;
    /**
     * The panel whose id chooses which AdjustItem field applyProgress writes; baseScale and
     * updateSlider set it.
     */
    public PanelItem currentPanelItem;
    /**
     * Makes sure operation.apply() runs only on the first slider change after the slider was
     * hidden; both buttons set it back to false.
     */
    public boolean sliderShown = false;
    /**
     * Adapter callback for a selected cell. It does nothing while operation is null; otherwise it
     * records the cell's item, reconfigures the slider, then passes the item to operation.
     */
    public LoaderCallback baseScale = (panel) -> {
        if (operation != null) {
            currentPanelItem = panel.getItem();
            updateSlider();
            operation.setPanelItem(currentPanelItem);
        }
    };

    public AdjustPanel(MainMenu mainMenu) {
        this.mainMenu = mainMenu;
        adapter = new CropItemAdapter();
        adapter.setLoaderCallback(baseScale);
    }

    @Override
    public void onClick(View v) {
        // j9 closes the operation and then rereads its bean, so the slider shows the values that
        // were kept; an0 only cancels. Both paths hide the slider and reset sliderShown, so the
        // next drag calls apply again.
        switch (v.getId()) {
            case R.id.j9:
                if (operation != null) {
                    operation.close();
                    currentItem = operation.getEditRendererBean();
                    updateSlider();
                }
                sliderLayout.setVisibility(View.GONE);
                sliderShown = false;
                break;
            case R.id.an0:
                if (operation != null) {
                    operation.cancel();
                }
                sliderLayout.setVisibility(View.GONE);
                sliderShown = false;
                break;
        }
    }

    // 设置调节bean
    public void setAdjustItem(AdjustItem item) {
        this.currentItem = item;
        updateSlider();
    }

    /**
     * The adapter is cleared first, so calling this again rebuilds the cells rather than adding
     * duplicates. A child for which createPanel returns null gets no cell, and with no item or no
     * children the list is left empty.
     */
    public final void loadItems() {
        adapter.clear();
        if (this.item != null) {
            List<PanelItem> panels = this.item.children;
            if (panels != null) {
                for (PanelItem panelItem : panels) {
                    PanelContract cell = mainMenu.createPanel(panelItem);
                    if (cell != null) {
                        cell.setOperation(mainMenu.getMarker(panelItem));
                        cell.setItem(panelItem);
                        adapter.add(cell);
                    }
                }
                adapter.notifyDataSetChanged();
                if (operation != null) {
                    operation.refresh();
                    // Read after refresh so the slider starts from the operation's current values
                    // rather than a stale bean.
                    currentItem = operation.getEditRendererBean();
                    updateSlider();
                }
            }

        }
    }

    @Override
    public void setItem(PanelItem item) {
        this.item = item;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cy;
    }

    @Override
    public void onShow() {

    }

    public void onHide() {
    }


    public void onUpdate() {
    }

    /** Holds nothing to release (as EditPageBase). */
    @Override
    public void onDestroy() {
    }

    @Override
    public void initViews() {
        // Needs rootView to be inflated already; every findViewById below assumes the ids exist in
        // layout R.layout.cy.
        confirmButton = rootView.findViewById(R.id.j9);
        cancelButton = rootView.findViewById(R.id.an0);
        titleView = rootView.findViewById(R.id.b0d);
        titleView.setText(R.string.an);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        HorizontalSeekBar seekBar = rootView.findViewById(R.id.bw);
        seekBarAdjuster = new SeekBarAdjuster(seekBar);
        // The max argument is rounded to the nearest int (37.6 gives 38) and used both as the
        // adapter's selected position and as the progress written into the bean.
        seekBarAdjuster.setCallback((seekBar1, min, max) -> {
            adapter.setSelectedPosition((int) (max + 0.5f));
            applyProgress((int) (max + 0.5f));
            if (operation != null && !sliderShown) {
                operation.apply();
                sliderShown = true;
            }
            sliderLayout.setVisibility(View.VISIBLE);
            return null;
        });

        recyclerView = rootView.findViewById(R.id.ew);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        sliderLayout = rootView.findViewById(R.id.et);
        sliderLayout.setVisibility(View.GONE);

        if (operation != null) {
            operation.refresh();
        }

        adapter.setOnItemClickListener((view) -> {
            // Scrolls by the distance between the tapped cell's center and the screen's horizontal
            // center: on a 1080 px screen, center 540, a cell with left 700 and width 140 has
            // center 770, so x is 230.
            int centerX = (int) (DensityUtils.getScreenWidth(view.getContext()) / 2.0f);
            int x = view.getLeft() + view.getWidth() / 2 - centerX;
            recyclerView.smoothScrollBy(x, 0);
        });

        // Guard so that running initViews again does not stack a second decoration and double the
        // end padding.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    // Half the screen width minus 35 dp, added before the first cell and after the
                    // last. At 1080 px wide and density 3 it gives 540 - 105 = 435 px.
                    int padding = (int) (DensityUtils.getScreenWidth(parent.getContext()) / 2.0f - DensityUtils.dpToPx(parent.getContext(), 35.0f));
                    if (position == 0) {
                        outRect.left = padding;
                    } else if (parent.getAdapter() != null && (position + 1) == parent.getAdapter().getItemCount()) {
                        outRect.right = padding;
                    }
                }
            });
        }

        loadItems();
    }


    /**
     * With no selected panel the type stays 0, which falls to configureSlider's default and
     * returns 0, so position 0 is selected. Otherwise the progress returned for the selected
     * panel's id becomes the adapter's selected position.
     */
    public final void updateSlider() {
        int type = 0;
        PanelContract cropItem = adapter.getSelectedPanel();
        if (cropItem != null) {
            currentPanelItem = cropItem.getItem();
            type = configureSlider(currentItem, cropItem.getItem().id);
        } else {
            type = configureSlider(currentItem, type);
        }
        adapter.setSelectedPosition(type);
    }

    /**
     * Maps the slider's 0 to 2 value range onto 0 to 100 and truncates: 1.0 gives 50, 0.75 gives
     * 37.5, which becomes 37.
     */
    public final int toProgress(float value) {
        return (int) (value * 100.0f / 2);
    }

    // 配置滑动条
    public int configureSlider(AdjustItem item, int type) {
        if (item == null) {
            item = new AdjustItem();
        }
        int progress = 0;
        int lastPos = 0;
        Metrics metrics = new Metrics();
        metrics.setMin(0.0f);
        metrics.setMax(2.0f);

        switch (type) {
            case 72001:
                progress = toProgress(item.brightness);
                lastPos = 0;
                metrics.setMargin(1.0f);
                metrics.setValue(item.brightness);
                break;
            case 72002:
                progress = toProgress(item.contrast);
                lastPos = 1;
                metrics.setMargin(1.0f);
                metrics.setValue(item.contrast);
                break;
            case 72003:
                progress = toProgress(item.saturation);
                lastPos = 3;
                metrics.setMargin(1.0f);
                metrics.setValue(item.saturation);
                break;
            case 72004:
                progress = toProgress(item.sharpen);
                lastPos = 2;
                metrics.setMargin(1.0f);
                metrics.setValue(item.sharpen);
                break;
            case 72005:
                progress = toProgress(item.exposure);
                lastPos = 5;
                metrics.setMargin(1.0f);
                metrics.setValue(item.exposure);
                break;
            case 72006:
                progress = toProgress(item.hue);
                lastPos = 8;
                metrics.setMargin(1.0f);
                metrics.setValue(item.hue);
                break;
            case 72007:
                progress = toProgress(item.highlights);
                lastPos = 9;
                metrics.setMargin(0.0f);
                metrics.setValue(item.highlights);
                break;
            case 72008:
                progress = toProgress(item.shadows);
                lastPos = 10;
                metrics.setMargin(0.0f);
                metrics.setValue(item.shadows);
                break;
            default:
                return 0;
        }
        metrics.setColumns(lastPos);
        seekBarAdjuster.applyAdjust(metrics);
        return progress;
    }

    /**
     * Does nothing unless operation, currentItem and currentPanelItem are all set. Each case
     * scales back from 0 to 100 to 0 to 2, so progress 50 gives 1.0 and 100 gives 2.0.
     */
    public final void applyProgress(int progress) {
        if (operation == null || currentItem == null || currentPanelItem == null) {
            return;
        }

        switch (currentPanelItem.id) {
            case 72001:
                currentItem.brightness = ((float) progress / 100.0f) * 2;
                break;
            case 72002:
                currentItem.contrast = ((float) progress / 100.0f) * 2;
                break;
            case 72003:
                currentItem.saturation = ((float) progress / 100.0f) * 2;
                break;
            case 72004:
                currentItem.sharpen = ((float) progress / 100.0f) * 2;
                break;
            case 72005:
                currentItem.exposure = ((float) progress / 100.0f) * 2;
                break;
            case 72006:
                currentItem.hue = ((float) progress / 100.0f) * 2;
                break;
            case 72007:
                currentItem.highlights = (float) progress / 100.0f * 2;
                break;
            case 72008:
                currentItem.shadows = (float) progress / 100.0f * 2;
                break;
            // An unknown id returns here, so setEditRendererBean is not called and the operation
            // keeps its previous bean.
            default:
                return;
        }
        // Hands the changed bean back to the operation after every accepted slider move.
        operation.setEditRendererBean(currentItem);
    }
}
