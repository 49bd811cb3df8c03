/*
 * Shows a filter list panel with a slider and passes its events to a Presenter through operation.
 * initViews looks up the views, hides the bottom area, sets the list to edit mode, starts the
 * slider at 70 and wires both buttons. It then loads the list and calls onShow. setupFilterList
 * uses pendingFilter as the first selection only once, and it shows the bottom area for any filter
 * except the original. Close and confirm both reset the list and hide the bottom area; confirm
 * calls onApply first.
 */
package app.filter.panel.list;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import norvenix.StateLayout;

import com.normetra.cameraorpcts.R;
import com.l.camera.lite.business.view.FilterListViewLayout;

import app.ui.widget.panel.TitledPanel;
import app.ui.widget.animation.PanelAnimations;
import app.ui.widget.registry.PanelItem;
import com.l.camera.lite.business.view.FilterClickListener;
import app.filter2.FilterInfo;
import app.filter2.FilterCache;
import app.ui.view.Presenter;

public class FilterPanel extends TitledPanel<Presenter> implements View.OnClickListener {
    public View bottomView;
    public FilterListViewLayout filterListView;
    public StateLayout stateLayout;
    /**
     * Used once by setupFilterList and then set to null, so a reload does not select it again.
     */
    public String pendingFilter;
    public TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.r6;
    }

    @Override
    public int getMinDragHeight(View rootView) {
        // The multiply comes before the divide so the 35% survives integer math: 2000 px gives
        // 70000 / 100 = 700, while 35 / 100 first would give 0.
        return rootView.getHeight() * 35 / 100;
    }

    /**
     * 设置初始选中的滤镜（用于当前已选状态）
     */
    public void setPendingFilter(String path) {
        this.pendingFilter = path;
    }

    @Override
    public void initViews() {

        View btnClose = rootView.findViewById(R.id.j9);
        View btnConfirm = rootView.findViewById(R.id.an0);

        titleView = rootView.findViewById(R.id.b0d);

        filterListView = rootView.findViewById(R.id.qg);
        stateLayout = rootView.findViewById(R.id.od);
        // A reload calls setupFilterList again, which by then finds pendingFilter null.
        stateLayout.setReloadOnclickListener(() -> setupFilterList());

        //选中非原图滤镜时显示的底部区域
        bottomView = rootView.findViewById(R.id.any);
        bottomView.setVisibility(View.GONE);

        filterListView.setMode(FilterListViewLayout.EditMode.EDIT);

        SeekBar seekBar = rootView.findViewById(R.id.ap9);
        // The progress is set before the listener is attached, so the starting value of 70 sends
        // no onIntensityChanged.
        seekBar.setProgress(70);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (operation != null) {
                    // fromUser is ignored, so changes made in code are forwarded just like drags.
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
        // Both buttons share onClick below, which branches on the view id.
        btnConfirm.setOnClickListener(this);
        btnClose.setOnClickListener(this);

        if (item != null) {
            titleView.setText(item.title);
        }

        // Loading starts before onShow, so the presenter is told the panel is shown after the list
        // request is made.
        setupFilterList();
        if (operation != null) {
            operation.onShow();
        }
    }

    @Override
    public void onDestroy() {
        // Only a fade runs here; the list and bottom area are not reset.
        PanelAnimations.fadeOut(rootView);
    }

    public void onReset() {
    }

    public final void setupFilterList() {
        filterListView.loadFilters(stateLayout, pendingFilter);
        pendingFilter = null;
        filterListView.setFilterClickListener(new FilterClickListener<FilterInfo>() {
            @Override
            public void onFilterSelected(int i, FilterInfo data) {
                // The check is by reference, so only the exact original instance from FilterCache
                // hides the bottom area.
                if (data == FilterCache.INSTANCE.getOriginalFilter()) {
                    bottomView.setVisibility(View.GONE);
                } else {
                    bottomView.setVisibility(View.VISIBLE);
                }
                if (operation != null) {
                    operation.onFilterSelected(data);
                }
            }

            @Override
            public void onSeekProgress(int intensity) {
                if (operation != null) {
                    // The list's own seek callback uses the same presenter method as the panel
                    // slider.
                    operation.onIntensityChanged(intensity);
                }
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.j9:
                // On close, the list is reset and the bottom area hidden before the presenter
                // hears close.
                filterListView.reset();
                bottomView.setVisibility(View.GONE);

                if (operation != null) {
                    operation.close();
                }
                break;
            case R.id.an0:
                if (operation != null) {
                    // On confirm, onApply runs while the list still holds its selection, and the
                    // reset comes after, the reverse of the close branch.
                    operation.onApply();
                }
                filterListView.reset();
                bottomView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setItem(PanelItem item) {
        // setItem may run before or after initViews; with no titleView yet, initViews sets the
        // title itself.
        this.item = item;
        if (item != null && titleView != null) {
            titleView.setText(item.title);
        }
    }
}
