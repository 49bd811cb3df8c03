/*
 * Builds a camera top bar with one icon per presenter item, a settings button that opens the
 * settings screen, and a sliding panel of options. Tapping an item with more than two options
 * fades the bar out and slides in a horizontal list of that item's options. Tapping the current
 * icon, or a call to onShow or onMenuAttached, slides the list back out. The isAnimating flag
 * marks the panel as open from expandItem until onMenuAttached, and selectedView and pendingItem
 * hold the tapped view and item while it is open. onBind must run before onUpdate or
 * setMenuEnabled, because it builds the item views and the adapter those methods use.
 */
package com.abc.camera.view.menu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norvenix.SettingsActivity;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.List;

import app.camera.ui.menu.panel.MenuOptionAdapter;
import app.camera.ui.menu.panel.MenuPanelView;
import app.camera.ui.menu.panel.CameraMenuSet;
import app.camera.ui.menu.panel.StringDecoder;
import app.camera.flash.ui.item.CyclingMenuItem;
import app.camera.flash.ui.item.MenuOptionInfo;
import app.common.adapter.ImageUtils;
import app.analytics.event.AnalyticsEvents;
import app.analytics.event.StatsHelper;
import app.camera.util.CameraPrefs;
import app.camera.util.ClickThrottle;

public class CameraTopMenuLayout extends StringDecoder implements MenuPanelView {

    private Context context;
    private LinearLayout menuContainer; // 菜单容器
    private View titleView; // 标题
    private ImageView settingsIcon; // 设置图标
    private View slideView; // 滑动视图
    private RecyclerView recyclerView; // 选项列表
    private ImageView currentIcon; // 当前图标

    /**
     * Holds the item view whose panel is open. expandItem sets it, onMenuAttached reads its x as
     * the slide target, and the collapse animation's end listener clears it.
     */
    private View selectedView;

    /**
     * items and itemViews are built together in setupMenu, so itemViews.get(i) always shows
     * items.get(i). bindAllItems relies on this pairing.
     */
    private List<CyclingMenuItem> items;
    private List<View> itemViews;

    // 列表适配器
    private MenuOptionAdapter adapter;

    /**
     * Stays true for as long as the option panel is open, not only while animations run, because
     * only onMenuAttached clears it. A second expandItem is therefore ignored until the panel is
     * closed.
     */
    private boolean isAnimating = false; // 动画中

    private CameraMenuSet presenter;

    private AnimatorSet expandAnimator; // 展开动画
    private AnimatorSet hideAnimator; // 隐藏动画
    private AnimatorSet collapseAnimator; // 折叠动画
    private AnimatorSet showAnimator; // 显示动画


    /**
     * Holds the item whose options the panel shows. setMenuEnabled refreshes it while it is
     * non-null, and onMenuAttached clears it.
     */
    private CyclingMenuItem pendingItem;

    public CameraTopMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        inflate(context, R.layout.d9, this);
        menuContainer = findViewById(R.id.qo);
        titleView = findViewById(R.id.s4);
        settingsIcon = findViewById(R.id.anw);
        // The view ais is the guide dot on the settings icon. It stays visible only until the
        // settings icon is clicked for the first time.
        if(!CameraPrefs.getInstance().isFirstClickSetting()) {
            findViewById(R.id.ais).setVisibility(View.INVISIBLE);
        }
        slideView = findViewById(R.id.qk);
        currentIcon = findViewById(R.id.t3);
        recyclerView = findViewById(R.id.t4);
    }

    @Override
    public void onBind(CameraMenuSet presenter) {
        this.presenter = presenter;
        // noSetting is not declared here. When it is true, the title row is hidden before the menu
        // is built.
        if (noSetting) {
            titleView.setVisibility(GONE);
        }
        setupMenu();
    }

    private void setupMenu(){
        // 设置图标点击打开选项
        settingsIcon.setOnClickListener(v-> {
            // Returns early on throttled taps, so a burst of taps opens one settings screen.
            if(!ClickThrottle.canClick()) {
                return;
            }

            AnalyticsEvents.logItemEventShort(
                    "home_page_function",
                    null,
                    null,
                    null,
                    "settings_btn");
            StatsHelper.sendPairEvent("settings",
                    "live_view");
            Intent intent = new Intent(getContext(), SettingsActivity.class);
            intent.putExtra("form_source", "photograph_page");
            getContext().startActivity(intent);
            // Hides the guide dot and clears the first-click flag, so initViews and onMenuAttached
            // keep the dot hidden from then on.
            findViewById(R.id.ais).setVisibility(INVISIBLE);
            if(CameraPrefs.getInstance().isFirstClickSetting()) {
                //关闭引导点
                CameraPrefs.getInstance().setFirstClickSetting(false);
            }
        });
        // 设置当前图标点击关闭选项
        currentIcon.setOnClickListener(v-> onMenuAttached(null));

        items = presenter.getItems();
        itemViews = new ArrayList<>();
        // 遍历选项数据源，动态添加
        for (CyclingMenuItem item : items) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.d8, menuContainer, false);
            LinearLayout.LayoutParams itemLayoutParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
            // Zero width with weight 1 splits the container evenly among the items. Disabled items
            // are set GONE in bindItem, so the visible items share their space.
            itemLayoutParams.width = 0;
            itemLayoutParams.weight = 1;
            itemLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setLayoutParams(itemLayoutParams);
            bindItem(itemView, item);
            menuContainer.addView(itemView);

            itemViews.add(itemView);
        }

        // 设置选项列表的列表适配器
        adapter = new MenuOptionAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // Starts the list transparent and shifted 25dp to the right. This is the same state the
        // collapse animation leaves it in, so the first expand runs like every later one.
        recyclerView.setAlpha(0);
        recyclerView.setTranslationX(dpToPx(25));
    }

    private void bindItem(View itemView, CyclingMenuItem item) {
        itemView.findViewById(R.id.qm).setOnClickListener(v -> {
            // Items with one or two options cycle in place through onClick. Items with more than
            // two open the option panel instead.
            if (item.getOptions().size() > 2) {
                expandItem(itemView, item);
            } else {
                item.onClick();
            }
        });
        // The selected index must be a valid position in getOptions(), and every option must be an
        // MenuOptionInfo, otherwise the cast or get throws.
        if (item.isSelected()) {
            ((ImageView) itemView.findViewById(R.id.qm)).setImageResource(item.getOptions().get(item.getIndex()).getSelectedIconRes());
        } else {
            ((ImageView) itemView.findViewById(R.id.qm)).setImageResource(item.getOptions().get(item.getIndex()).getIconRes());
        }
        if (item.isEnabled()) {
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    //更新展示所有item
    @Override
    public void onUpdate() {
        bindAllItems();
    }


    private void bindAllItems(){
        for (int i = 0; i < items.size(); i++) {
            bindItem(itemViews.get(i), items.get(i));
        }
    }


    @Override
    public void setMenuEnabled(boolean isActive) {
        adapter.setVisible(isActive);
        // Update settings icon based on state
        updateToggleState(isActive);

        // While the panel is open, its current icon and option list are refreshed for the new
        // state.
        if (pendingItem != null) {
            updateSelection(pendingItem);
        }
    }

    /**
     * This field holds the last colour applied to this instance's icons, so the same colour given
     * again skips tinting.
     */
    private int iconTint;

    @Override
    public void setProgress(int color){
        // Tints every item icon, the current icon and the settings icon, then remembers the
        // colour. Because iconTint starts at 0, a first call with 0 tints nothing.
        if(color != iconTint) {
            //重新设置图标
            if(itemViews != null && itemViews.size() > 0) {
                for (View item : itemViews) {
                    ImageView imageView = (ImageView) item.findViewById(R.id.qm);
                    ImageUtils.tintIcon(imageView, color);
                }
            }
            ImageUtils.tintIcon(currentIcon, color);
            ImageUtils.tintIcon(settingsIcon, color);
            iconTint = color;
        }
    }

    private void updateToggleState(boolean isActive) {
        if (isActive) {
            settingsIcon.setImageResource(R.drawable.a6_);
        } else {
            settingsIcon.setImageResource(R.drawable.a69);
        }
        // 触发toggle的变化
        presenter.setActive(isActive);
        // Rebinds every item's icon and visibility after presenter.setActive has run.
        bindAllItems();
    }

    public int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        // For example, 25dp at density 2.75 gives 68.75 + 0.5 = 69.25, which truncates to 69. At
        // density 3 it gives 75.5, which truncates to 75.
        return (int) (dp * density + 0.5f); // 加 0.5f 是为了四舍五入
    }

    private void updateSelection(CyclingMenuItem option) {
        if (option.isSelected()) {
            currentIcon.setImageResource(option.getOptions().get(option.getIndex()).getSelectedIconRes());
        } else {
            currentIcon.setImageResource(option.getOptions().get(option.getIndex()).getIconRes());
        }
        adapter.setData(option);
    }


    /**
     * 展开选项
     *
     * @param view
     */
    public void expandItem(View view, CyclingMenuItem item) {

        // Returns while a panel is already open.
        if (isAnimating) return;

        isAnimating = true;
        pendingItem = item;

        // Cancelling a running set fires its onAnimationEnd. For collapseAnimator, that listener
        // hides slideView and nulls selectedView, so both cancels must come before the assignments
        // below or they would undo them.
        if (showAnimator != null) {
            showAnimator.cancel();
        }

        if (collapseAnimator != null) {
            collapseAnimator.cancel();
        }

        selectedView = view;
        // The tapped icon is hidden while slideView stands in for it, starting at the tapped
        // view's x and sliding to x 0.
        selectedView.setVisibility(View.INVISIBLE);
        slideView.setVisibility(View.VISIBLE);

        // 1. 隐藏动画
        hideAnimator = new AnimatorSet();
        hideAnimator.playTogether(
                ObjectAnimator.ofFloat(menuContainer, "alpha", menuContainer.getAlpha(), 0f),
                ObjectAnimator.ofFloat(settingsIcon, "alpha", settingsIcon.getAlpha(), 0f)
        );

        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                menuContainer.setVisibility(View.GONE);
                settingsIcon.setVisibility(View.GONE);
                findViewById(R.id.ais).setVisibility(INVISIBLE);
            }
        });

        // The duration scales with the current alpha: alpha 1 gives 100 + 1 = 101ms,
        // and alpha 0.5 gives 50 + 1 = 51ms.
        hideAnimator.setDuration((long) (menuContainer.getAlpha() * 100) + 1);
        hideAnimator.start();

        // 2. 展开动画
        expandAnimator = new AnimatorSet();
        expandAnimator.playTogether(
                ObjectAnimator.ofFloat(recyclerView, "alpha", recyclerView.getAlpha(), 1f),
                ObjectAnimator.ofFloat(recyclerView, "translationX", recyclerView.getTranslationX(), 0f),
                ObjectAnimator.ofFloat(slideView, "translationX", view.getX(), 0)
        );
        // The list and slideView move over a fixed 200ms while the bar fades over at most 101ms,
        // so the bar is gone before the list settles.
        expandAnimator.setDuration(200);
        expandAnimator.start();

        // Sets the current icon to the item's chosen option and hands the item to the adapter for
        // the list.
        updateSelection(item);
    }

    @Override
    public void onShow() {
        onMenuAttached(null);
    }

    @Override
    public void onMenuAttached(CyclingMenuItem selectedOption) {
        // Returns unless expandItem opened the panel, so onShow and taps on the current icon do
        // nothing while it is closed.
        if (!isAnimating) return;

        isAnimating = false;
        // Cancelling hideAnimator runs its end listener, which sets the container and settings
        // icon GONE and hides the guide dot. The visibility calls below come after the cancel so
        // that they take effect.
        if (hideAnimator != null) {
            hideAnimator.cancel();
        }
        if (expandAnimator != null) {
            expandAnimator.cancel();
        }

        if (selectedOption != null) {
            updateSelection(selectedOption);
        }

        menuContainer.setVisibility(VISIBLE);
        settingsIcon.setVisibility(VISIBLE);
        if(CameraPrefs.getInstance().isFirstClickSetting()) {
            findViewById(R.id.ais).setVisibility(View.VISIBLE);
        }

        showAnimator = new AnimatorSet();
        showAnimator.playTogether(
                ObjectAnimator.ofFloat(menuContainer, "alpha", menuContainer.getAlpha(), 1f),
                ObjectAnimator.ofFloat(settingsIcon, "alpha", settingsIcon.getAlpha(), 1f)
        );
        // With the settings icon fully faded, this gives 0 * 200 + 1 = 201ms, and the show
        // animation waits 100ms, then runs for 100ms. If the hide was cut off at alpha 0.6, it
        // gives 0.4 * 200 + 1 = 81ms, with a 40ms delay and a 40ms run.
        long durationMillis = (long) ((1 - settingsIcon.getAlpha()) * 200) + 1;
        showAnimator.setStartDelay(durationMillis / 2);
        showAnimator.setDuration(durationMillis / 2).start();

        // 2. 折叠动画
        collapseAnimator = new AnimatorSet();
        slideView.setVisibility(View.VISIBLE);

        // The list slides back to its starting 25dp offset while slideView returns from its
        // current position to selectedView's x. A panel closed mid-expand therefore slides back
        // from where it stopped.
        collapseAnimator.playTogether(
                ObjectAnimator.ofFloat(recyclerView, "alpha", recyclerView.getAlpha(), 0f),
                ObjectAnimator.ofFloat(recyclerView, "translationX", recyclerView.getTranslationX(), dpToPx(25)),
                ObjectAnimator.ofFloat(slideView, "translationX", slideView.getTranslationX(), selectedView.getX())
        );

        collapseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                slideView.setVisibility(View.GONE);
                // Shows the tapped icon again and rebinds all items, since their selection may
                // have changed while the panel was open.
                selectedView.setVisibility(View.VISIBLE);
                selectedView = null;
                bindAllItems();
            }
        });

        collapseAnimator.setDuration(durationMillis);
        collapseAnimator.start();
        // Clearing this stops setMenuEnabled from refreshing a panel that is closing.
        pendingItem = null;
    }

    @Override
    public void onMenuSelected(CyclingMenuItem option) {

    }
}
