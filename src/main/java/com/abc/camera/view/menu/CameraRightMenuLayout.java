/*
 * A right-side camera menu view that inflates one row per item from the bound CameraMenuSet, keeps
 * those rows in step with item state, tints its icons, and opens the settings screen. onBind must
 * run before anything that touches items, itemViews, adapter or dataSource, because setupMenu,
 * which onBind calls, creates them. The collapse path in onMenuAttached fades the row column and
 * settings icon back in. At the same time it slides settingsView toward the anchor view and slides
 * the option list out. When the slide ends it hides settingsView, shows the anchor again and
 * rebinds every row through refreshItems, which onUpdate and camera-facing changes also use.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norvenix.SettingsActivity;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.List;

import app.camera.ui.menu.panel.StringDecoder;
import app.camera.flash.ui.item.CyclingMenuItem;
import app.camera.ui.menu.panel.CameraMenuSet;
import app.camera.ui.menu.panel.MenuOptionAdapter;
import app.common.adapter.ImageUtils;
import app.analytics.event.StatsHelper;
import app.camera.util.ScreenMetrics;
import app.camera.util.ClickThrottle;
import app.camera.util.CameraPrefs;
import app.analytics.event.AnalyticsEvents;

public class CameraRightMenuLayout extends StringDecoder {
    /**
     * Gate for onMenuAttached: collapse work runs only while this is true, and it is cleared
     * first, so a second call does nothing.
     */
    public boolean isExpanded;

    public CameraMenuSet dataSource;
    public View settingsView;
    public LinearLayout menuContainer;
    public ImageView settingsIcon;
    public ImageView toggleIcon;
    public MenuOptionAdapter adapter;
    public RecyclerView recyclerView;
    public List<CyclingMenuItem> items;
    public List<View> itemViews;
    public Context context;
    public AnimatorSet showAnimatorSet;
    public AnimatorSet hideAnimatorSet;
    /**
     * Last show and hide sets started, kept so that a new collapse can cancel them before it
     * starts its own.
     */
    public AnimatorSet pendingShowSet;
    public AnimatorSet pendingHideSet;
    public CyclingMenuItem selectedItem;

    public boolean noSetting;
    public View noSettingView;


    /**
     * Target of the settingsView slide on collapse; it must be non-null whenever onMenuAttached
     * gets past its isExpanded check, since its x position is read there.
     */
    public View anchorView;

    /**
     * Static, so it is shared by every instance and holds the colour most recently applied by any
     * of them.
     */
    public static int lastIconColor = 0;
    /**
     * Colour this instance last tinted with; it starts at 0, so a first setProgress call with
     * colour 0 tints nothing.
     */
    private int appliedIconColor = 0;

    public CameraRightMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }
    @Override
    public void setNoSetting(boolean noSetting) {
        this.noSetting = noSetting;
    }
    /**
     * Inflates the layout into this view and looks up the fixed children; the badge view is hidden
     * unless the first-click-setting flag is still set. The menu's top is placed at 45% of screen
     * height, e.g. 900 px on a 2000 px tall screen.
     */
    public final void initViews() {
        inflate(context, R.layout.d5, this);
        menuContainer = findViewById(R.id.qo);
        noSettingView = findViewById(R.id.s4);
        settingsIcon = findViewById(R.id.anw);
        if (!CameraPrefs.getInstance().isFirstClickSetting()) {
            findViewById(R.id.ais).setVisibility(View.INVISIBLE);
        }
        settingsView = findViewById(R.id.qk);
        toggleIcon = findViewById(R.id.t3);
        recyclerView = findViewById(R.id.t4);
        setY((float) (ImageUtils.getScreenHeight(context) * 0.45));
    }

    /**
     * Runs the same collapse as the toggle icon, so it only has an effect while isExpanded is set.
     */
    @Override
    public void onShow() {
        onMenuAttached(null);
    }

    /**
     * Needs dataSource, which onBind sets just before calling this; each call inflates and appends
     * a fresh row per item to menuContainer.
     */
    public final void setupMenu() {
        settingsIcon.setOnClickListener(v -> {
            // ClickThrottle.canClick gates rapid repeat taps; a rejected tap does nothing at all.
            if (!ClickThrottle.canClick()) return;
                //open settings page
                AnalyticsEvents.logItemEventShort("home_page_function",null,null,null,"settings_btn");
                StatsHelper.sendPairEvent("settings", "live_view");
                Intent intent = new Intent(getContext(), SettingsActivity.class);
                intent.putExtra("form_source", "photograph_page");
                getContext().startActivity(intent);
                // Opening settings hides the badge and clears the first-click flag, so initViews
                // and later collapses keep the badge hidden.
                findViewById(R.id.ais).setVisibility(View.INVISIBLE);
                if (CameraPrefs.getInstance().isFirstClickSetting()) {
                    CameraPrefs.getInstance().setFirstClickSetting(false);
                }
        });

        toggleIcon.setOnClickListener(v -> {
            onMenuAttached(null);
        });

        // Create menu items based on dataSource
        items = dataSource.getItems();
        // Filled in the same order as items; refreshItems relies on index i of both lists
        // referring to the same item.
        itemViews = new ArrayList<>();

        for (CyclingMenuItem item : items) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.d4, menuContainer, false);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Each row is stretched to the container width with a 16 dp gap below it.
            params.bottomMargin = ScreenMetrics.dp2px(context, 16);
            itemView.setLayoutParams(params);
            bindItem(itemView, item);
            TextView text = itemView.findViewById(R.id.b05);
            text.setShadowLayer(1, 0f, 2f, ContextCompat.getColor(context, R.color.b3));

            menuContainer.addView(itemView);
            this.itemViews.add(itemView);

        }
        this.adapter = new MenuOptionAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The option list starts invisible and shifted 25 dp right, the same resting state the
        // collapse animation returns it to.
        recyclerView.setAlpha(0f);
        recyclerView.setTranslationX(dpToPx(25));
    }
    @Override
    public void onUpdate() {
        refreshItems();
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 25 dp at density 2.75 gives 68.75
     * + 0.5 = 69.25, so 69 px.
     */
    public int dpToPx(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Collapses the expanded menu; a non-null item first repaints the toggle icon and passes the
     * item to the adapter.
     */
    @Override
    public void onMenuAttached(CyclingMenuItem item) {
        if (!isExpanded) return;
        isExpanded = false;
        // Cancelling earlier sets stops them from competing with the new ones over the same alpha
        // and translation properties.
        if (pendingShowSet != null) pendingShowSet.cancel();
        if (pendingHideSet != null) pendingHideSet.cancel();
        if (item != null) updateToggleIcon(item);
        menuContainer.setVisibility(View.VISIBLE);
        settingsIcon.setVisibility(View.VISIBLE);

        if (CameraPrefs.getInstance().isFirstClickSetting()) {
            findViewById(R.id.ais).setVisibility(View.VISIBLE);
        }

        showAnimatorSet = new AnimatorSet();
        pendingShowSet = showAnimatorSet;
        showAnimatorSet.playTogether(
                ObjectAnimator.ofFloat(menuContainer, "alpha", menuContainer.getAlpha(), 1f),
                ObjectAnimator.ofFloat(settingsIcon, "alpha", settingsIcon.getAlpha(), 1f)
        );
        // The less visible the settings icon still is, the longer the animation runs
        long duration = (long) (200f * (1 - settingsIcon.getAlpha())) + 1;
        // The fade-in waits half the duration and runs for the other half, so it ends with the
        // slide. For example, alpha 0.5 gives 101, a 50 ms delay and a 50 ms run. The +1 keeps the
        // duration above zero when the icon is already opaque.
        showAnimatorSet.setStartDelay(duration / 2);
        showAnimatorSet.setDuration(duration / 2).start();

        // Animation for settingsView collapse

        hideAnimatorSet = new AnimatorSet();
        pendingHideSet = hideAnimatorSet;
        // Made visible so its slide toward the anchor's x position can be seen; the end listener
        // hides it again.
        settingsView.setVisibility(View.VISIBLE);
        hideAnimatorSet.playTogether(
                ObjectAnimator.ofFloat(recyclerView, "alpha", recyclerView.getAlpha(), 0f),
                ObjectAnimator.ofFloat(recyclerView, "translationX", recyclerView.getTranslationX(), dpToPx(25)),
                ObjectAnimator.ofFloat(settingsView, "translationX", settingsView.getTranslationX(), anchorView.getX())
        );
        final View anchor = anchorView;
        hideAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                settingsView.setVisibility(View.GONE);
                anchor.setVisibility(View.VISIBLE);
                // The anchor is dropped once it is visible again, so the next expand has to supply
                // a new one. A set cancelled by a later collapse leaves that collapse's anchor.
                if (anchorView == anchor) anchorView = null;
                // Rebinds every row once the collapse has finished.
                refreshItems();
            }
        });
        // Cleared here, so a later setMenuEnabled call does not repaint the toggle icon from a
        // stale item.
        selectedItem = null;
        hideAnimatorSet.setDuration(duration).start();
    }

    /**
     * Needs setupMenu to have run, and items and itemViews must have the same length.
     */
    public final void refreshItems() {
        for (int i = 0; i < items.size(); i++) {
            bindItem(itemViews.get(i), items.get(i));
        }
    }

    /**
     * Shows the icon of the item's current option, using the selected variant when the item
     * reports itself selected. The title is only set when the item is not selected, so a selected
     * row keeps its previous title. Disabled items are set to GONE and take no space, and the
     * click listener is replaced on every bind.
     */
    public final void bindItem(View itemView, CyclingMenuItem item) {
        itemView.findViewById(R.id.a7g).setOnClickListener(v -> {
            item.onClick();
        });
        if (item.isSelected()) {
            ((ImageView) itemView.findViewById(R.id.qm)).setImageResource(item.getOptions().get(item.getIndex()).getSelectedIconRes());
        } else {
            ((ImageView) itemView.findViewById(R.id.qm)).setImageResource(item.getOptions().get(item.getIndex()).getIconRes());
            ((TextView) itemView.findViewById(R.id.b05)).setText(item.getOptions().get(item.getIndex()).getTitle());

        }
        if (item.isEnabled()) {
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBind(CameraMenuSet dataSource) {
        this.dataSource = dataSource;
        // setNoSetting must be called before onBind for this to take effect, since the check runs
        // only here.
        if (noSetting) {
            noSettingView.setVisibility(View.GONE);
        }
        setupMenu();
    }

    @Override
    public void setProgress(int color) {
        // appliedIconColor belongs to this instance, so each menu tints its own icons once per
        // colour change.
        if (color != appliedIconColor) {
            // Before onBind the row list is still null, so only the toggle and settings icons get
            // tinted.
            if (itemViews != null && itemViews.size() > 0) {
                for (View iconView : itemViews) {
                    ImageUtils.tintIcon(iconView.findViewById(R.id.qm), color);
                }
            }
            ImageUtils.tintIcon(toggleIcon, color);
            ImageUtils.tintIcon(settingsIcon, color);
            lastIconColor = color;
            appliedIconColor = color;
        }
    }

    /**
     * Picks the settings drawable for the camera facing, passes the facing flag to
     * dataSource.setActive, then rebinds all rows.
     */
    public final void updateSettingIcon(final boolean isFrontCamera) {
        if (isFrontCamera) {
            settingsIcon.setImageResource(R.drawable.a6_);
        } else {
            settingsIcon.setImageResource(R.drawable.a69);
        }
        dataSource.setActive(isFrontCamera);
        refreshItems();
    }

    @Override
    public void setMenuEnabled(boolean faceOn) {
        adapter.setVisible(faceOn);
        updateSettingIcon(false);
        if (selectedItem != null) updateToggleIcon(selectedItem);
    }

    /**
     * Uses the selected-icon variant of the current option when the item is selected, then hands
     * the item to adapter.setData.
     */
    public final void updateToggleIcon(CyclingMenuItem item) {
        if (item.isSelected()) {
            toggleIcon.setImageResource(item.getOptions().get(item.getIndex()).getSelectedIconRes());
        } else {
            toggleIcon.setImageResource(item.getOptions().get(item.getIndex()).getIconRes());
        }

        adapter.setData(item);
    }

    /**
     * Does nothing in this view.
     */
    @Override
    public void onMenuSelected(CyclingMenuItem item) {

    }
}
