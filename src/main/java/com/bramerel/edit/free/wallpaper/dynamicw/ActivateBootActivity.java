/*
 * Shows a full-screen, transparent-barred screen with a Lottie hand-touch animation, and any tap
 * on the content layout closes it without a transition animation. onCreate applies the theme and
 * layout, styles the system bars, wires the close click, and then sets the animation view's left
 * and bottom margins. The margins depend on the API level first, then on whether the device counts
 * as a tablet or a small screen.
 */
package com.bramerel.edit.free.wallpaper.dynamicw;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import norvenix.RetryLottieView;

import com.airbnb.lottie.LottieAnimationView;

import app.cache.pages.parser.ViewIds;
import com.normetra.cameraorpcts.R;
import app.common.adapter.ImageUtils;
import app.common.util.StringDecoder;
import app.common.core.ui.device.DeviceClass;
import app.statusbar.core.StatusBarStyler;

public final class ActivateBootActivity extends Activity {

    /**
     * Passing 0, 0 right after finish suppresses the exit animation, so the screen disappears
     * instantly.
     */
    public static final void closeActivity(ActivateBootActivity this$0, View view) {
        this$0.finish();
        this$0.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout picks up its attributes.
        setTheme(R.style.ActivateBootActivity);
        setContentView(R.layout.activity_activate_boot);
        setupStatusBar();

        ((RelativeLayout) findViewById(ViewIds.rlContent)).setOnClickListener(view -> {
            ActivateBootActivity.closeActivity(ActivateBootActivity.this, view);
        });

        LottieAnimationView lottieView = (RetryLottieView) findViewById(ViewIds.lottie_view);
        // This names the asset folder that the animation's embedded images are read from, set
        // before the animation itself is loaded.
        lottieView.setImageAssetsFolder(StringDecoder.decode("AARQOA=="));
        lottieView.setAnimation(R.raw.activate_boot_hand_touch);
        // Below API 23 the animation sits at the bottom, 40 dp right of centre; for example, on a
        // 1080 px wide screen at density 3 the left margin is 540 + 120 = 660 px.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            RelativeLayout.LayoutParams layoutParams = null;

            ViewGroup.LayoutParams layoutParams2 = ((RetryLottieView) findViewById(ViewIds.lottie_view)).getLayoutParams();

            // The margins are changed only when the view's parent uses RelativeLayout params;
            // otherwise the layout's own values stay.
            if(layoutParams2 instanceof RelativeLayout.LayoutParams) {
                layoutParams = (RelativeLayout.LayoutParams) layoutParams2;
            }

            if(layoutParams != null) {
                layoutParams.bottomMargin = (int) ImageUtils.dpToPx(this, 0.0F);
                layoutParams.leftMargin = (int) ((ImageUtils.getScreenWidth(this) / 2) + ImageUtils.dpToPx(this, 40.0F));
            }
        }else {
            // Tablets raise the animation 360 dp from the bottom and place it 20 dp right of
            // centre.
            if(DeviceClass.isTablet()) {
                RelativeLayout.LayoutParams layoutParams = null;

                ViewGroup.LayoutParams layoutParams2 = ((RetryLottieView) findViewById(ViewIds.lottie_view)).getLayoutParams();

                if(layoutParams2 instanceof RelativeLayout.LayoutParams) {
                    layoutParams = (RelativeLayout.LayoutParams) layoutParams2;
                }

                if(layoutParams != null) {
                    layoutParams.bottomMargin = (int) ImageUtils.dpToPx(this, 360.0F);
                    layoutParams.leftMargin = (int) ((ImageUtils.getScreenWidth(this) / 2) + ImageUtils.dpToPx(this, 20.0F));
                }
            }else {
                // Small screens place it a fixed 30 dp from the left edge instead of relative to
                // the centre.
                if(DeviceClass.isSmallScreen()) {
                    RelativeLayout.LayoutParams layoutParams = null;

                    ViewGroup.LayoutParams layoutParams2 = ((RetryLottieView) findViewById(ViewIds.lottie_view)).getLayoutParams();

                    if(layoutParams2 instanceof RelativeLayout.LayoutParams) {
                        layoutParams = (RelativeLayout.LayoutParams) layoutParams2;
                    }

                    if(layoutParams != null) {
                        layoutParams.bottomMargin = (int) ImageUtils.dpToPx(this, 0.0F);
                        layoutParams.leftMargin = (int) ImageUtils.dpToPx(this, 30.0F);
                    }
                }else {
                    // Other phones change only the left margin, so the bottom margin keeps
                    // whatever the layout declares.
                    RelativeLayout.LayoutParams layoutParams = null;

                    ViewGroup.LayoutParams layoutParams2 = ((RetryLottieView) findViewById(ViewIds.lottie_view)).getLayoutParams();

                    if(layoutParams2 instanceof RelativeLayout.LayoutParams) {
                        layoutParams = (RelativeLayout.LayoutParams) layoutParams2;
                    }

                    if(layoutParams != null) {
                        layoutParams.leftMargin = (int) ((ImageUtils.getScreenWidth(this) / 2) + ImageUtils.dpToPx(this, 20.0F));
                    }
                }
            }
        }
    }

    /**
     * Every bar setting is collected on the styler first; nothing takes effect until apply is
     * called last.
     */
    public final void setupStatusBar() {
        StatusBarStyler statusBarStyler = StatusBarStyler.from(this);
        statusBarStyler.setStatusBarColor(R.color.transparent);
        statusBarStyler.setNavigationBarColor(R.color.transparent);
        statusBarStyler.setLightStatusBar(false);
        statusBarStyler.setFullScreen(true);
        statusBarStyler.apply();
    }
}
