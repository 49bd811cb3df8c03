/*
 * Runs a bottom panel where the user picks a filter from one of two lists, switched by two tabs,
 * and sets its strength with a seek bar. initViews binds the views and wires the seek bar and
 * buttons, then builds the tabs and calls loadFilters. loadFilters registers the list callbacks
 * and restores the presenter's current selection. The flag ready is set only after that, so the
 * restored selection is not reported back to the presenter as a new choice. Every callback checks
 * operation for null before forwarding to the presenter.
 */
package app.filter.edit.panel;

import android.content.res.Resources;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ui.tab.TabBarLayout;

import norvenix.StateLayout;

import com.normetra.cameraorpcts.R;
import com.l.camera.lite.business.view.CFilterListViewLayout;
import com.l.camera.lite.business.view.FilterListViewLayout;

import java.util.ArrayList;

import app.ui.widget.registry.PanelItem;
import app.ui.widget.panel.BasePanel;
import app.sticker.model.FilterItem;
import app.ui.view.Presenter;
import app.camera.util.ClickThrottle;
import app.common.tab.listener.TabItem;
import app.ui.res.attrs.ValueCallback;
import app.common.tab.entity.TabEntity;
import app.filter2.FilterCache;
import app.filter2.FilterInfo;
import app.ui.callback.IndexCallback;
import com.l.camera.lite.business.view.FilterClickListener;

public class FilterEditPanel extends BasePanel<Presenter> implements View.OnClickListener {
    public TextView titleView;
    public TabBarLayout tabLayout;
    public FilterListViewLayout filterLayout;
    public CFilterListViewLayout cFilterList;
    /**
     * Cleared in detachListeners; both list selection callbacks forward to the presenter only
     * while this is true.
     */
    public boolean ready = false;
    public StateLayout stateLayout;
    public View sliderContainer;
    public SeekBar seekBar;

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are ignored so apply or close cannot run twice.
        if (!ClickThrottle.check())
            return;
        int id = v.getId();
        // Both buttons dismiss the list, clear the cut selection and hide the slider; apply
        // notifies the presenter before that reset, close after it.
        if (id == R.id.an0) {
            if (null != operation) {
                operation.onApply();
            }
            filterLayout.reset();
            cFilterList.resetSelection();
            sliderContainer.setVisibility(View.GONE);
        } else if (id == R.id.j9) {
            filterLayout.reset();
            cFilterList.resetSelection();
            sliderContainer.setVisibility(View.GONE);
            if (null != operation) {
                operation.close();
            }
        }
    }

    @Override
    public void detachListeners() {
        // Clearing rootView means initViews cannot run again until the base class supplies a new
        // root view.
        ready = false;
        rootView = null;
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
        }
    }

    @Override
    public void onDestroy() {
    }

    public void resetFilterLayout() {
        if (filterLayout != null)
            filterLayout.reset();
    }

    public void refreshCutLayout() {
        if (null != cFilterList) {
            cFilterList.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initViews() {
        // Needs rootView already inflated; every view looked up here is used without a null check
        // afterwards.
        View backBtn = rootView.findViewById(R.id.j9);
        View okBtn = rootView.findViewById(R.id.an0);

        titleView = rootView.findViewById(R.id.b0d);
        tabLayout = rootView.findViewById(R.id.f0);
        filterLayout = rootView.findViewById(R.id.qg);
        cFilterList = rootView.findViewById(R.id.hi);
        stateLayout = rootView.findViewById(R.id.od);
        // A reload reruns loadFilters, which registers all list listeners again and reapplies the
        // presenter's selection.
        stateLayout.setReloadOnclickListener(() -> loadFilters());
        sliderContainer = rootView.findViewById(R.id.any);
        // The slider stays hidden until a filter other than the original is picked or restored.
        sliderContainer.setVisibility(View.GONE);
        filterLayout.setMode(FilterListViewLayout.EditMode.CUT_EDIT);

        seekBar = rootView.findViewById(R.id.ap9);
        // The default is set before the listener is attached, so 70 is not sent to the presenter,
        // but the later setProgress in loadFilters is.
        seekBar.setProgress(70);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (operation != null) {
                    operation.onIntensityChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (operation != null) {
                    operation.onTouchStart();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (operation != null) {
                    operation.onTouchStop();
                }
            }
        });

        okBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        setupTabs();
        // Runs while ready is still false, so restoring the selection does not call
        // operation.onFilterSelected or canHandle.
        loadFilters();
        if (operation != null) {
            operation.onShow();
        }
        this.ready = true;
    }

    @Override
    public int getMinDragHeight(View holder) {
        // Integer math multiplies first, so a 1000 px holder gives 300 and a 5 px holder gives 1.
        return holder.getHeight() * 30 / 100;
    }

    public final void loadFilters() {
        filterLayout.loadFilters(stateLayout, "");
        FilterItem selection = null;

        if (null != operation) {
            // Read before the listeners are set; a null presenter or null item leaves the cut list
            // cleared at the end.
            selection = operation.getFilterItem();
        }
        filterLayout.setFilterClickListener(new FilterClickListener<FilterInfo>() {
            @Override
            public void onFilterSelected(int position, FilterInfo filter) {
                // Compared by reference with the cached original filter, which has no strength to
                // adjust, so the slider is hidden for it.
                if (filter == FilterCache.INSTANCE.getOriginalFilter()) {
                    sliderContainer.setVisibility(View.GONE);
                } else {
                    sliderContainer.setVisibility(View.VISIBLE);
                }
                if (null != operation && FilterEditPanel.this.ready) {
                    operation.onFilterSelected(filter);
                }
                // Picking from the main list always clears the cut list, so at most one list shows
                // a selection.
                cFilterList.resetSelection();
            }

            @Override
            public void onSeekProgress(int progress) {
                if (operation != null) {
                    operation.onIntensityChanged(progress);
                }
            }
        });
        filterLayout.setPayAdvanceClickListener((position, info) -> {
            if (operation != null) {
                // The first argument tells the presenter which list the locked item came from: 0
                // for the main list here, 1 for the cut list below.
                operation.showPanel(0, String.valueOf(((FilterInfo) info).id), this);
            }
        });

        cFilterList.setFilterClickListener(new IndexCallback<app.editor.photo.effect.filter.model.FilterItem>() {
            @Override
            public void onItem(int position, app.editor.photo.effect.filter.model.FilterItem filter) {
                // If the presenter takes the cut item, the main list is cleared; otherwise the cut
                // list's own selection is undone. Before ready is true, the selection is always
                // undone.
                boolean mgr = null != operation
                        && FilterEditPanel.this.ready
                        && operation.canHandle(filter);
                if (mgr) {
                    filterLayout.reset();
                } else {
                    cFilterList.resetSelection();
                }
            }

            @Override
            public void onIndex(int progress) {
                if (operation != null) {
                    operation.onIntensityChanged(progress);
                }
            }
        });
        cFilterList.setPayAdvanceClickListener((position, info) -> {
            if (operation != null) {
                operation.showPanel(1, String.valueOf(((app.editor.photo.effect.filter.model.FilterItem) info).id), this);
            }
        });

        // Type 0 restores into the main list and shows the slider with the stored fraction scaled
        // to percent, so 0.45 gives 45. Any other type switches to tab 1 and leaves the slider as
        // it was.
        if (selection != null) {
            if (selection.type == 0) {
                cFilterList.resetSelection();
                filterLayout.setFilterSelected(selection.id);
                filterLayout.setVisibility(View.VISIBLE);
                cFilterList.setVisibility(View.GONE);
                sliderContainer.setVisibility(View.VISIBLE);
                seekBar.setProgress((int) (selection.progress * 100.0F));
            } else {
                filterLayout.reset();
                filterLayout.setVisibility(View.GONE);
                cFilterList.setVisibility(View.VISIBLE);
                cFilterList.setFilterSelected(selection.id);
                tabLayout.setCurrentTab(1);
            }
        } else {
            cFilterList.resetSelection();
        }
    }

    public final void setupTabs() {
        titleView.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        // Falls back to a fixed string when no panel item has been set before initViews.
        int titleRes = null == item ? R.string.v_ : item.titleRes;
        ArrayList<TabItem> data = new ArrayList<>();
        Resources resources = rootView.getContext().getResources();
        data.add(new TabEntity(1, resources.getString(titleRes), 0, 0));
        data.add(new TabEntity(2, resources.getString(R.string.e3), 0, 0));
        tabLayout.setTabData(data);
        tabLayout.setOnTabSelectListener(new ValueCallback() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 is the main list and 1 the cut list. Only the cut tab also hides the
                // state layout, which belongs to the main list's loading.
                if (position == 0) {
                    filterLayout.setVisibility(View.VISIBLE);
                    filterLayout.refreshLayoutState();
                    cFilterList.setVisibility(View.GONE);
                } else if (position == 1) {
                    filterLayout.setVisibility(View.GONE);
                    stateLayout.setVisibility(View.GONE);
                    cFilterList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void setItem(PanelItem item) {
        this.item = item;
        // Before initViews titleView is null; setupTabs reads the stored item's title later
        // instead.
        if (item != null && titleView != null) {
            titleView.setText(item.titleRes);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.r6;
    }
}
