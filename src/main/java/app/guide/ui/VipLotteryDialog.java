/*
 * Shows a closing dialog that offers either a VIP lottery or a turntable, chosen by vipLottery,
 * which picks the analytics name, ad placement id and ad scene. onViewCreated wires Yes, which
 * finishes the host activity, and Think Again, which only dismisses. It also logs the show event,
 * hides the status bar and calls loadAd. loadAd builds one RewardAd per view in fl_ad_container,
 * shown on load and hidden on failure. onDestroyView destroys the loader and clears the field, so
 * a recreated view builds a new one. Call setVipLottery before the view is created for the
 * placement to follow it.
 */
package app.guide.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.filter.camera.lite.R;

import app.statusbar.core.HideFlags;
import app.statusbar.core.StatusBarStyler;
import ad.flow.nativead.RewardAd;
import ads.interstitial.AdKeys;
import app.analytics.event.AnalyticsEvents;
import app.ui.dialog3.BaseDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.context.core.AppContextHolder;

public final class VipLotteryDialog extends BaseDialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Defaults to false, so a dialog from newInstance uses the turntable names unless
     * setVipLottery is called.
     */
    public boolean vipLottery;
    /**
     * Evaluated at construction while vipLottery is still false, so layoutId is always 109; loadAd
     * reads the current vipLottery instead.
     */
    public final int layoutId = isVipLottery() ? 108 : 109;
    public RewardAd adLoader;

    @Override
    public int getLayoutId() {
        // Always the fixed layout resource, independent of the layoutId field.
        return com.normetra.cameraorpcts.R.layout.me;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View view1 = getView();
        TextView textView = (TextView) (view1 == null ? null : view1.findViewById(R.id.tvYes));
        textView.setOnClickListener(v -> VipLotteryDialog.onYesClick(VipLotteryDialog.this, v));
        View view2 = getView();
        TextView textView2 = (TextView) (view2 == null ? null : view2.findViewById(R.id.tvThinkAgain));
        textView2.setOnClickListener(v -> VipLotteryDialog.onThinkAboutClick(VipLotteryDialog.this, v));
        AnalyticsEvents.logShow(isVipLottery() ? "closure_VIP_lottery" : "closure_VIP_turntable", null, null, null, null, null, null, null, null, null, null, 2046, null);
        // Hides the status bar and turns off light status-bar styling while the dialog is shown.
        StatusBarStyler statusBarStyler = StatusBarStyler.from(requireActivity());
        statusBarStyler.setHideFlags(HideFlags.FLAG_HIDE_BAR);
        statusBarStyler.setLightStatusBar(false);
        statusBarStyler.apply();
        loadAd();
    }

    public final boolean isVipLottery() {
        return this.vipLottery;
    }

    public final void setVipLottery(boolean z) {
        this.vipLottery = z;
    }

    public final void loadAd() {
        // An existing loader is reused, so repeat calls only update the scene.
        if (this.adLoader == null) {
            View view = getView();
            // The same id, taken from the current vipLottery, selects both the placement and its key from AdKeys.
            int placementId = isVipLottery() ? 108 : 109;
            RewardAd loader = new RewardAd(AppContextHolder.getContext(), placementId, AdKeys.getPlacementName(placementId), RewardAd.AdStyle.LARGE, (FrameLayout) (view == null ? null : view.findViewById(R.id.fl_ad_container)));
            // Hides the ad container if loading fails, so no empty slot remains.
            loader.setOnFailed(() -> VipLotteryDialog.hideAdContainer(VipLotteryDialog.this));
            loader.setListener(new RewardAd.Listener() {
                @Override
                public void onAdLoaded() {
                    View view = VipLotteryDialog.this.getView();
                    FrameLayout layout = (FrameLayout) (view == null ? null : view.findViewById(R.id.fl_ad_container));
                    // Shows the ad slot only after a successful load.
                    if (layout != null) {
                        layout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAdClick() {
                    RewardAd.Listener.super.onAdClick();
                }

                @Override
                public void onAdShown() {
                }
            });
            this.adLoader = loader;
        }
        RewardAd it = this.adLoader;
        if (it != null) {
            // The scene is set on every call, so it follows a vipLottery change even when the
            // loader, and with it the placement, was already built.
            it.setScene(isVipLottery() ? "closure_VIP_lottery" : "closure_VIP_turntable");
        }
    }

    public static final void hideAdContainer(VipLotteryDialog this$0) {
        View view = this$0.getView();
        FrameLayout fl_ad_container = (FrameLayout) (view == null ? null : view.findViewById(R.id.fl_ad_container));
        fl_ad_container.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RewardAd adLoader2 = this.adLoader;
        if (adLoader2 != null) {
            adLoader2.destroy();
        }
        // Cleared so the next loadAd, after the view is recreated, builds a loader for the new
        // container.
        this.adLoader = null;
    }

    public static final void onThinkAboutClick(VipLotteryDialog this$0, View it) {
        AnalyticsEvents.logItemEventDefaults(this$0.isVipLottery() ? "closure_VIP_lottery" : "closure_VIP_turntable", null, null, null, null, null, null, null, null, null, null, null, null, "think_about", null, null, null, 122878, null);
        this$0.dismissAllowingStateLoss();
    }

    /**
     * Yes closes the whole host activity, not just the dialog.
     */
    public static final void onYesClick(VipLotteryDialog this$0, View it) {
        AnalyticsEvents.logItemEventDefaults(this$0.isVipLottery() ? "closure_VIP_lottery" : "closure_VIP_turntable", null, null, null, null, null, null, null, null, null, null, null, null, "yes", null, null, null, 122878, null);
        Activity activity = this$0.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * newInstance takes no arguments; vipLottery must be set on the result afterwards.
     */
    public static final class Companion {
        public Companion() {
        }

        public final VipLotteryDialog newInstance() {
            return new VipLotteryDialog();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
