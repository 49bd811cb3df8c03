/*
 * A horizontal strip of portrait tools with one shared slider that edits the values of a
 * RotateParams object supplied by a PortraitListener. init wires the adapter's select and click
 * callbacks and the slider's callback. Selecting an item runs onItemSelected, which logs it and
 * calls setupMarker to configure or hide the slider. Slider moves go through applyValue, which
 * writes into the listener's params and hands them back. setEditMenuManager must be called before
 * setSubMenu, because refreshItems builds each row through the MenuController and skips every item
 * while it is null.
 */
package norvenix;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import app.promo.ui.tab.model.Metrics;
import app.analytics.event.AnalyticsEvents;
import app.camera.overlay.MenuController;
import app.rotate.model.RotateParams;
import app.edit.page.ad.adjust.tools.beauty.BeautyAdapter;
import app.crop.ui.tool.SeekBarAdjuster;
import app.imaging.bitmap.DensityUtils;
import app.ui.widget.registry.PanelItem;
import app.ui.widget.marker.PanelMarker;
import app.ui.widget.panel.PanelContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PortraitMenuView extends FrameLayout {

    public RecyclerView recyclerView;
    public BeautyAdapter adapter;
    public SeekBarAdjuster seekBarAdjuster;
    public HorizontalSeekBar seekBar;
    public PortraitListener listener;
    public MenuController menuController;
    public List<? extends PanelItem> subMenuItems;
    /**
     * Set true when the slider is hidden after an auto-mode selection or a refresh with a
     * selection, and false when a slider tool is chosen; resumeMenu reads it.
     */
    public boolean isHidden;

    /**
     * Items keyed here are skipped by refreshItems; reset empties it.
     */
    public final HashMap<PanelItem, 
            PanelMarker> markers = new HashMap<>();

    public PortraitMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        // Inflating only when there are no children keeps a repeated init from adding a second
        // copy of the layout.
        if (getChildCount() == 0) {
            FrameLayout.inflate(getContext(), com.normetra.cameraorpcts.R.layout.nn, this);
        }

        HorizontalSeekBar localView = findViewById(com.normetra.cameraorpcts.R.id.bw);
        localView.setVisibility(View.GONE);

        // The adjuster is created once and kept, so its callback and state survive later init
        // calls.
        if (seekBarAdjuster == null) {
            seekBarAdjuster = new SeekBarAdjuster(localView);
        }

        Unit unit = Unit.INSTANCE;
        seekBar = localView;

        RecyclerView recyclerView = findViewById(com.normetra.cameraorpcts.R.id.ew);
        Context context = recyclerView.getContext();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, 
                false));

        // Guarded so calling init again does not stack the padding decoration.
        if (recyclerView.getItemDecorationCount() == 0) {
            // Pads the first and last items so they can be scrolled to the middle of the screen
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    
                    int pos = parent.getChildAdapterPosition(view);
                    // Offset is half the screen width minus 35dp. For example, a 1080 px wide
                    // screen at density 3 gives 540 - 105 = 435 px. Because this is an if/else, a
                    // list with a single item gets only the left padding.
                    if (pos == 0) {
                        outRect.left = (DensityUtils.getScreenWidth(parent.getContext()) / 2 - 
                                DensityUtils.dpToPx(parent.getContext(), 35f));
                    } else if (parent.getAdapter() != null) {
                        Integer itemCount;
                        RecyclerView.Adapter adapter = parent.getAdapter();
                        if (adapter == null) {
                            itemCount = null;
                        } else {
                            itemCount = adapter.getItemCount();
                        }
                        
                        if (itemCount != null && pos + 1 == itemCount) {
                            outRect.right = (DensityUtils.getScreenWidth(parent.getContext()) / 2 - 
                                    DensityUtils.dpToPx(parent.getContext(), 35f));
                        }
                    }
                }
            });
        }

        if (this.adapter == null) {
            this.adapter = new BeautyAdapter();
        }

        Unit unit1 = Unit.INSTANCE;
        this.recyclerView = recyclerView;
        
        BeautyAdapter adapter = this.adapter;
        if (adapter != null) {
            // Selection goes to onItemSelected, which logs the item and then configures the
            // slider.
            adapter.setSelectListener(presenter -> onItemSelected(this, presenter));
        }
        
        adapter = this.adapter;
        if (adapter != null) {
            adapter.setItemClickListener(view -> scrollToCenter(this, view));
        }
        
        SeekBarAdjuster seekBarAdjuster = this.seekBarAdjuster;
        if (seekBarAdjuster != null) {
            // The third argument, rounded half up, becomes the highlighted index, and the second
            // is passed on as the value. For example, an offset of 2.6 becomes 3.1, which
            // truncates to index 3.
            seekBarAdjuster.setCallback(new Function3<Integer, Float, Float, Unit>() {
                @Override
                public Unit invoke(Integer column, Float max, Float offset) {
                    BeautyAdapter adapter = PortraitMenuView.this.adapter;
                    if (adapter != null) {
                        adapter.setHighlightedIndex((int) (offset + 0.5f));
                    }
                    applyValue(column, max);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Does nothing without a listener or params. Otherwise the params object is changed in place
     * and passed back to onParamChanged.
     */
    public final void applyValue(int column, float value) {
        PortraitListener listener = this.listener;
        if (listener == null) {
            return;
        }

        RotateParams params = listener.getParams();
        if (params == null) {
            return;
        }

        // Adding 0.5 and casting rounds non-negative values to the nearest whole number, so 42.6
        // becomes 43.0. The cast truncates toward zero, so negative values are not rounded the
        // same way.
        float offset = (int) (value + 0.5f);
        // Columns 0 and 7 match the columns that setupMarker assigns. Any other column leaves
        // params unchanged, but onParamChanged is still called.
        switch (column) {
            case 0:
                params.translateX = offset;
                break;
            case 7:
                params.offset = offset;
                break;
        }
        listener.onParamChanged(params);
    }

    /**
     * Null params return before any visibility change, so the slider stays as it was. An unknown
     * item id also returns without changing anything.
     */
    public final void setupMarker(RotateParams params, 
            PanelContract<?> presenter) {
        PanelItem item = presenter.getItem();
        if (params == null) {
            return;
        }

        Metrics marker = new Metrics();
        int columns = 0;

        // Ids 10201 and 10208 show the slider on a 0 to 100 range, seeded from translateX and
        // offset, with columns 0 and 7. Id 10207 hides the slider and hands control to onAutoMode
        // without building a marker.
        switch (item.id) {
            case 10201:
                isHidden = false;
                View localView = seekBar;
                if (localView != null) {
                    localView.setVisibility(View.VISIBLE);
                }
                marker.setMin(0.0f);
                marker.setMax(100.0f);
                marker.setMargin(50.0f);
                marker.setValue(params.translateX);
                break;
            
            case 10207:
                isHidden = true;
                localView = seekBar;
                if (localView != null) {
                    localView.setVisibility(View.GONE);
                }
                PortraitListener listener = this.listener;
                if (listener != null) {
                    listener.onAutoMode();
                }
                return;
            
            case 10208:
                isHidden = false;
                localView = seekBar;
                if (localView != null) {
                    localView.setVisibility(View.VISIBLE);
                }
                marker.setMin(0.0f);
                marker.setMax(100.0f);
                marker.setMargin(0.0f);
                marker.setValue(params.offset);
                columns = 7;
                break;
            
            default:
                return;
        }

        // The column set here is what applyValue later switches on to choose which field to write.
        marker.setColumns(columns);
        SeekBarAdjuster seekBarAdjuster = this.seekBarAdjuster;
        if (seekBarAdjuster != null) {
            seekBarAdjuster.applyAdjust(marker);
        }
    }

    public final void logPortraitEvent(PanelContract<Object> presenter) {
        int code = presenter.getItem().id;
        String param = null;

        // Only the three known ids produce a label; any other id returns without logging.
        switch (code) {
            case 10201:
                param = "brightness";
                break;
            
            case 10207:
                param = "auto";
                break;
            
            case 10208:
                param = "edge";
                break;
            
            default:
                return;
        }

        AnalyticsEvents.logItemEventDefaults("edit_portrait_function", 
                null, null, "tab_portrait", null, null, null, null, 
                param, null, null, null, null, null, null, null, null, 130806, null);
    }

    /**
     * Rebuilds the adapter from subMenuItems. Items already in markers are skipped, as are items
     * for which no MenuController is set or no presenter is built.
     */
    public final void refreshItems() {
        BeautyAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.clear();
        }

        List<? extends PanelItem> items = subMenuItems;
        if (items != null) {
            for (PanelItem item : items) {
                if (markers.containsKey(item)) {
                    continue;
                }

                MenuController menuController = this.menuController;
                if (menuController == null) {
                    continue;
                }

                PanelContract presenter = menuController.createPanel(item);
                if (presenter == null) {
                    continue;
                }

                menuController = this.menuController;
                presenter.setOperation(menuController == null ? null : menuController.getOperation(item));

                presenter.setItem(item);
                adapter = this.adapter;
                if (adapter == null) {
                    continue;
                }

                adapter.addItem(presenter);
            }
        }

        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }

        // If nothing is selected, the method ends after attaching the adapter, and the slider and
        // isHidden are left as they were.
        adapter = this.adapter;
        if (adapter != null) {
            if (adapter.selectedItem == null) {
                adapter = null;
            }
        }

        if (adapter == null) {
            return;
        }

        adapter = this.adapter;
        if (adapter != null) {
            // A selection exists here, so the list is redrawn, the slider is hidden, and the view
            // is marked hidden for resumeMenu.
            adapter.notifyDataSetChanged();
        }

        View seekBar = this.seekBar;
        if (seekBar != null) {
            seekBar.setVisibility(View.GONE);
        }

        isHidden = true;
    }

    /**
     * Scrolls by the distance between the item's centre and half the screen width. For example,
     * left 700 and width 140 on a 1080 px screen give 700 + 70 - 540 = 230 px to the right; a
     * negative result scrolls left.
     */
    public static final void scrollToCenter(PortraitMenuView this$0, View itemView) {
        int i = DensityUtils.getScreenWidth(itemView.getContext()) / 2;
        int left = itemView.getLeft();
        int width = itemView.getWidth();
        RecyclerView recyclerView = this$0.recyclerView;
        if (recyclerView != null) {
            recyclerView.smoothScrollBy(left + width / 2 - i, 0);
        }
    }

    /**
     * The event is logged even when there is no listener. In that case setupMarker receives null
     * params and returns early.
     */
    public static final void onItemSelected(PortraitMenuView this$0, PanelContract it) {
        this$0.logPortraitEvent(it);
        PortraitListener listener = this$0.listener;
        this$0.setupMarker(listener == null ? null : listener.getParams(), 
                it);
    }

    public final void setPortraitListener(PortraitListener listener2) {
        this.listener = listener2;
    }

    /**
     * Clears the highlight, the listed items and markers, and hides the slider. isHidden is left
     * unchanged.
     */
    public final void reset() {
        BeautyAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setHighlightedIndex(-1);
        }

        adapter = this.adapter;
        if (adapter != null) {
            adapter.clear();
        }

        markers.clear();
        View seekBar = this.seekBar;
        if (seekBar != null) {
            seekBar.setVisibility(View.GONE);
        }
    }

    /** Drops the selected item and hides its slider; the items stay listed. */
    public final void resetState() {
        BeautyAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setHighlightedIndex(-1);
            adapter.clearSelection();
        }
        View seekBar = this.seekBar;
        if (seekBar != null) {
            seekBar.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds immediately, so the menu controller must already be set or no rows are created.
     */
    public final void setSubMenu(List<? extends PanelItem> subMenuItems) {
        this.subMenuItems = subMenuItems;
        this.refreshItems();
    }

    public final void setEditMenuManager(MenuController menuController2) {
        menuController = menuController2;
    }

    public final void resumeMenu() {
        // showMenu is called only when the menu was hidden, and clearing the flag makes a second
        // call do nothing.
        if (isHidden) {
            BeautyAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.showMenu();
            }

            isHidden = false;
        }
    }

    public interface PortraitListener {
        void onAutoMode();

        void onParamChanged(RotateParams params);

        /**
         * Returns the object that applyValue changes in place and setupMarker reads to seed the
         * slider. A null return makes both of them do nothing.
         */
        RotateParams getParams();
    }
}
