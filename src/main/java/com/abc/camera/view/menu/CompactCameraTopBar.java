/*
 * Shows a compact camera top bar with close, flash and flip buttons that share one throttled click
 * listener. Close finishes the attached activity. Flash cycles the presenter's flash item and
 * refreshes its icon. Flip cycles the camera mode item, then shows or hides the flash button by
 * whether the flash item is enabled. attach supplies the presenter and activity, and until it is
 * called the buttons only send events; a non-empty string set through setContainer adds a guide
 * event to each click.
 */
package com.abc.camera.view.menu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normetra.cameraorpcts.R;

import app.camera.ui.menu.panel.CameraMenuSet;
import app.camera.flash.ui.item.CyclingMenuItem;
import app.camera.flash.ui.item.MenuOptionInfo;
import app.analytics.event.StatsHelper;
import app.camera.util.ClickThrottle;

public class CompactCameraTopBar extends FrameLayout {

    private Context context;
    private ImageView closeButton;
    private ImageView flashIcon;
    private ImageView filterButton;
    private CameraMenuSet presenter;
    private Activity activity;
    /**
     * One listener serves all three buttons and tells them apart by view id. It returns without
     * acting when ClickThrottle.canClick(500) is false.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(!ClickThrottle.canClick(500)) {
                return;
            }
            switch (view.getId()) {
                case R.id.dn:
                    if(!TextUtils.isEmpty(container)) {
                        StatsHelper.sendSaveEvent("photograph_page", "fun_unlock_guide", "close", null, null, container);
                    }
                    // Handle close action
                    StatsHelper.sendBasicEvent("camera_filter", "back", null);
                    if(activity != null) {
                        activity.finish();
                    }
                    break;
                case R.id.sj:
                    // Handle flash light action
                    if (presenter != null) {
                        // Cycles the flash mode first, so that updateFlashIcon reads the new
                        // index.
                        presenter.getFlashModeItem().onClick();
                        updateFlashIcon();
                    }
                    if(!TextUtils.isEmpty(container)) {
                        StatsHelper.sendSaveEvent("photograph_page", "fun_unlock_guide", "flash", null, null, container);
                    }
                    break;
                case R.id.arg:
                    // Handle flip action
                    if (presenter != null) {
                        // Either item may be null, so each is checked before use. The flash item
                        // is read after the flip so that its enabled state reflects the new
                        // camera.
                        CyclingMenuItem item = presenter.getCameraModeMenu();
                        if(item != null) {
                            item.onClick();
                        }
                        item = presenter.getFlashModeItem();
                        if(item != null) {
                            // The flash icon is shown after a flip only when the item is enabled.
                            hideFlashIcon(item.isEnabled());
                        }
                    }
                    StatsHelper.sendBasicEvent("camera_filter", "flip", null);
                    if(!TextUtils.isEmpty(container)) {
                        StatsHelper.sendSaveEvent("photograph_page", "fun_unlock_guide", "flip", null, null, container);
                    }
                    break;
            }
        }
    };

    public CompactCameraTopBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflate the layout
        inflate(context, R.layout.d_, this);

        // Initialize views
        closeButton = findViewById(R.id.dn);
        flashIcon = findViewById(R.id.sj);
        filterButton = findViewById(R.id.arg);

        // Set click listeners
        closeButton.setOnClickListener(clickListener);

        flashIcon.setOnClickListener(clickListener);

        filterButton.setOnClickListener(clickListener);
    }

    public void attach(CameraMenuSet presenter, Activity activity) {
        this.activity = activity;
        this.presenter = presenter;
        updateFlashIcon();
        // Without a camera mode menu there is nothing to flip, so the flip button is removed from
        // layout.
        if(presenter.getCameraModeMenu() == null) {
            filterButton.setVisibility(GONE);
        }
    }

    /**
     * Source tag for guide events. When it is null or empty, no guide event is sent.
     */
    private String container;

    public void setContainer(String container) {
        this.container = container;
    }

    private void updateFlashIcon() {
        if (presenter == null) {
            return;
        }
        CyclingMenuItem currentItem = presenter.getFlashModeItem();
        if (currentItem == null) {
            return;
        }
        // getSelectedIndex() must be in range for getOptions(), and every option must be an
        // MenuOptionInfo.
        MenuOptionInfo currentOption = currentItem.getOptions().get(currentItem.getIndex());
        // Always shows the normal icon of the current option, never its selected icon.
        int currentIconRes = currentOption.getIconRes();
        flashIcon.setImageResource(currentIconRes);
    }

    /**
     * Passing true shows the flash button and false removes it from layout. The icon is refreshed
     * either way.
     */
    public void hideFlashIcon(boolean visible) {
        if(flashIcon != null) {
            flashIcon.setVisibility(visible ? VISIBLE : GONE);
            updateFlashIcon();
        }
    }
}
