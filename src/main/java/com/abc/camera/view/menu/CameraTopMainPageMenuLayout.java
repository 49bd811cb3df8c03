/*
 * A top bar with three icons whose taps all pass through one shared click listener. One opens
 * RecommendPlayListActivity, one triggers the camera-mode item of the bound CameraMenuSet, and one
 * opens the settings screen. Icon tinting is handed to MenuPanelViewDefaults, and the other
 * MenuPanelView callbacks do nothing here. onBind only stores the menu set, and the mode tap is
 * skipped while none is bound.
 */
package com.abc.camera.view.menu;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import norvenix.SettingsActivity;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.template.RecommendPlayListActivity;

import app.camera.ui.menu.panel.MenuPanelViewDefaults;
import app.camera.ui.menu.panel.MenuPanelView;
import app.camera.flash.ui.item.CyclingMenuItem;
import app.camera.ui.menu.panel.CameraMenuSet;
import app.camera.util.ClickThrottle;
import app.analytics.event.StatsHelper;

public class CameraTopMainPageMenuLayout extends FrameLayout implements MenuPanelView {



    public ImageView recommendIcon;
    public ImageView settingsIcon;
    public ImageView flipIcon;
    /**
     * Set by onBind and null until then, which the mode-switch branch checks before use.
     */
    public CameraMenuSet listener;


    public Context context;

    public CameraTopMainPageMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Java runs the clickListener field initializer after super() returns and before this call, so
     * the listener is already set here. All three icons share it and are told apart by view id.
     */
    public final void initViews() {
        inflate(context, R.layout.d7, this);
        recommendIcon = findViewById(R.id.aae);
        settingsIcon = findViewById(R.id.aol);
        flipIcon = findViewById(R.id.arg);
        recommendIcon.setOnClickListener(clickListener);
        settingsIcon.setOnClickListener(clickListener);
        flipIcon.setOnClickListener(clickListener);
    }

    @Override
    public void setProgress(int iconColor) {
        MenuPanelViewDefaults.setProgress(this, iconColor);
    }

    @Override
    public void onBind(CameraMenuSet listener) {
        this.listener = listener;
    }

    @Override
    public void onMenuAttached(CyclingMenuItem item) {

    }

    @Override
    public void onShow() {

    }


    @Override
    public void onMenuSelected(CyclingMenuItem item) {

    }

    @Override
    public void setMenuEnabled(boolean faceOn) {

    }

    @Override
    public void onUpdate() {

    }




    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // A tap rejected by the 500 ms throttle is dropped without any action.
            if (!ClickThrottle.canClick(500L)) {
                return;
            }
            switch (v.getId()) {
                case R.id.aae: {
                    RecommendPlayListActivity.Companion.startActivity(getContext());
                    break;
                }

                case R.id.arg: {
                    if (listener != null) {
                        CyclingMenuItem cameraMenuItem = listener.getCameraModeMenu();
                        if (cameraMenuItem != null) {
                            cameraMenuItem.onClick();
                        }
                    }
                    // The flip event is logged even when no menu set or mode item is present.
                    StatsHelper.sendBasicEvent("camera_filter", "flip", null);
                    break;
                }
                case R.id.aol: {
                    // Unlike the right menu's settings button, this sends no source extra and logs
                    // no analytics event.
                    Intent intent = new Intent(getContext(), SettingsActivity.class);
                    getContext().startActivity(intent);
                    break;
                }

            }
        }
    };
}
