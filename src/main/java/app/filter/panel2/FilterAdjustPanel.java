/*
 * Drives a bottom panel that pairs a filter list with an intensity bar. When a filter is picked,
 * the panel shows its name and description in an overlay, hides that overlay again two seconds
 * later through a main-thread message, and reports the choice and its percent to operation. Each
 * filter's bar position is kept in progressMap by filter id, so coming back to a filter restores
 * its last value. Listeners are taken off around any bar update the code makes itself. initViews
 * must run first, because most other methods need the views it looks up.
 */
package app.filter.panel2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import norvenix.FilterPanel;
import norvenix.FilterProgressBar;
import norvenix.StateLayout;

import com.normetra.cameraorpcts.R;

import java.util.HashMap;
import java.util.Objects;

import com.l.camera.lite.business.view.FilterClickListener;
import app.filter2.FilterCache;
import app.filter2.FilterInfo;
import app.imaging.bitmap.DensityUtils;
import app.panel.callback.PanelListener;
import app.filter.view.ItemActionListener;
import app.ui.widget.animation.PanelAnimations;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.registry.PanelItem;

public class FilterAdjustPanel extends BasePanel<PanelListener> {
    /**
     * Passed to FilterPanel.setFilterType in initViews, so a value set afterwards has no effect on
     * the list.
     */
    public int filterType = 16;
    public FilterPanel filterPanel;
    public FilterInfo selected;
    public StateLayout stateLayout;
    public FilterProgressBar progressBar;
    public View clearButton;
    public View panelContainer;
    public TextView nameView;
    public TextView subtitle;
    /**
     * Maps a filter id to its intensity as a fraction from 0 to 1, not as a percent.
     */
    public HashMap<Integer, Float> progressMap = new HashMap<>();
    /**
     * Bound to the main looper, so the hide message touches views on the UI thread even if it was
     * posted from another thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // hides the filter name overlay shown on selection
                case 10010:
                    panelContainer.setVisibility(View.GONE);
                    break;
            }
        }
    };
    public ItemActionListener actionListener = new ItemActionListener() {

        @Override
        public void onItemRemoved() {
            if (null != operation) {
                operation.onAdjustStart();
            }
        }

        @Override
        public void onItemMoved(int percent) {
            if (null != operation) {
                operation.onAdjustEnd();
            }
        }

        // The bar's percent goes to operation even when selected is null (the Original filter),
        // but it is only stored when a real filter is selected: 45 is saved as 0.45f.
        @Override
        public void onItemChanged(int percent) {
            if (null != operation) {
                operation.onItemChanged(selected, percent);
            }
            if (selected != null) {
                progressMap.put(selected.id, percent / 100f);
            }
        }
    };


    public FilterClickListener indexCallback = new FilterClickListener<FilterInfo>() {

        // Runs for every tap, including the Original filter and the filter that is already
        // selected.
        @Override
        public void onFilterSelected(int index, FilterInfo info) {
            // Drops any pending hide first, so the overlay stays up for two seconds after the
            // latest tap rather than the first one.
            handler.removeMessages(10010);
            panelContainer.setVisibility(View.VISIBLE);
            nameView.setText(info.name);
            subtitle.setText(info.description);
            handler.sendEmptyMessageDelayed(10010, 2000);
            int progress;
            // The Original entry clears the selection and reports 100 without moving the bar.
            if (info == FilterCache.INSTANCE.getOriginalFilter()) {
                clearButton.setVisibility(View.GONE);
                selected = null;
                progress = 100;
            } else {
                // Tapping the current filter again still shows the overlay, but it returns before
                // touching the bar or notifying operation.
                if (selected != null && Objects.equals(selected.group, info.group) && selected.id == info.id) {
                    return;
                }
                selected = info;
                clearButton.setVisibility(View.VISIBLE);
                // Both listeners are off while setProgress runs, so anything the bar raises from
                // it never reaches actionListener or indexCallback.
                removeListeners();
                if (progressMap.containsKey(info.id)) {
                    // A saved 0.5f becomes 50; the int cast truncates any fraction of a percent.
                    progress = (int) (progressMap.get(info.id) * 100);
                } else {
                    // Filters never adjusted start from their own default percent.
                    progress = (int) (info.percent * 100);
                }
                progressBar.setProgress(progress);
                addListeners();
            }
            if (null != operation) {
                operation.onItemSelected(info, progress);
            }
        }

        @Override
        public void onSeekProgress(int progress) {
            if (null != operation) {
                operation.onItemChanged(selected,progress);
            }

        }
    };

    public FilterAdjustPanel() {
    }

    public FilterAdjustPanel(int filterType) {
        this.filterType = filterType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.qz;
    }

    @Override
    public int getMinDragHeight(View parentView) {
        // For a parent 2000 px tall, this gives 700 px.
        return parentView.getHeight() * 35 / 100;
    }

    @Override
    public void setItem(PanelItem item) {
        this.item = item;
    }

    @Override
    public void initViews() {
        filterPanel = (FilterPanel) rootView.findViewById(R.id.qg);
        filterPanel.setFilterType(filterType);
        stateLayout = (StateLayout) rootView.findViewById(R.id.od);
        panelContainer = rootView.findViewById(R.id.a76);
        nameView = rootView.findViewById(R.id.b0c);
        subtitle = rootView.findViewById(R.id.az_);
        stateLayout.setReloadOnclickListener(this::setupStateLayout);
        clearButton = rootView.findViewById(R.id.any);
        clearButton.setVisibility(View.GONE);
        filterPanel.setMode(FilterPanel.EditMode.EDIT);
        progressBar = (FilterProgressBar) rootView.findViewById(R.id.ap9);
        progressBar.setProgressBarType(0);
        progressBar.setFilterBackground(R.color.h7);
        // The starting value of 70 is set with listeners off; setupStateLayout adds them back once
        // the list has loaded.
        removeListeners();
        progressBar.setProgress(70.0F);
        // Lifts the name overlay to two fifths of the screen height, e.g. 960 px on a 2400 px
        // screen.
        int y = DensityUtils.getScreenSize(rootView.getContext()).y;
        setMargins(panelContainer, 0, 0, 0, y * 2 / 5);
        setupStateLayout();
        if (null != operation) {
            operation.onShow();
        }
    }


    /**
     * Also the reload action of the state layout, so a retry reloads the filters and attaches the
     * listeners again.
     */
    public final void setupStateLayout() {
        filterPanel.loadFilters(stateLayout);
        addListeners();
    }

    public void resetFilter() {
        if (filterPanel != null) {
            filterPanel.onCloseClicked();
        }
    }

    /**
     * Checks only filterPanel, relying on initViews to assign progressBar right after it.
     */
    public void removeListeners() {
        if (filterPanel != null) {
            filterPanel.setFilterClickListener(null);
            progressBar.setProgressListener(null);
        }
    }

    public void addListeners() {
        if (filterPanel != null) {
            filterPanel.setFilterClickListener(indexCallback);
            progressBar.setProgressListener(actionListener);
        }

    }

    /**
     * Takes a fraction, 0.45 gives 45. It does not change progressMap, and any listener still
     * attached will see the change.
     */
    public void setProgressValue(float value) {
        if (progressBar != null) {
            progressBar.setProgress((int) (value * 100));
        }
    }

    /**
     * Marks a filter as selected without going through indexCallback, so no overlay appears and
     * operation is not told. A null info selects the Original entry's id in the list.
     */
    public void applySelection(FilterInfo info) {
        if (filterPanel == null) {
            return;
        }
        selected = info;
        if (info != null) {
            filterPanel.setFilterSelected(info.id);
            if (info != FilterCache.INSTANCE.getOriginalFilter()) {
                clearButton.setVisibility(View.VISIBLE);
            } else {
                clearButton.setVisibility(View.GONE);
            }
        } else {
            clearButton.setVisibility(View.GONE);
            filterPanel.setFilterSelected(FilterCache.INSTANCE.getOriginalFilter().id);
        }
    }

    @Override
    public void onPause() {
        if (handler != null) {
            // Removes every pending message, including the one that would hide the overlay.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroy() {
        PanelAnimations.fadeOut(rootView);
    }

    public void setMargins(View v, int l, int t, int r, int b) {
        // Views whose layout params carry no margins are left untouched.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }
}
