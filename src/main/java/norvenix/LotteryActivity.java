/*
 * Runs a full-screen VIP lottery screen. On creation it loads a reward ad into an on-screen
 * container, wires the close and participate buttons, preloads the reward placement for non-VIP
 * users, logs a show event whose source depends on the entry point, and starts a pulsing animation
 * on the participate label. Tapping participate shows a circular progress bar and asks an AdLoader
 * to load and show a reward ad. A reward opens LotteryRewardActivity and finishes this screen; a
 * closed ad only hides the progress bar, and a failed one also shows a toast. Tapping close opens
 * a give-up dialog and sets gaveUp, which stops onDestroy from logging its own close event.
 */
package norvenix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.normetra.cameraorpcts.R;

import app.guide.ui.VipLotteryDialog;

import app.context.core.AppContextHolder;

import com.gyf.immersionbar.ImmersionBar;

import app.analytics.event.AnalyticsEvents;
import ad.flow.nativead.RewardAd;
import ad.flow.nativead.AdLoader;
import ad.flow.nativead.RewardAdController;
import app.camera.util.ClickThrottle;
import app.common.core.toast.ToastUtil;
import app.ui.notch.NotchAwareActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LotteryActivity extends NotchAwareActivity {
    /**
     * Ad slot id passed to RewardAd, which also uses it to look up the placement name in loadAd.
     */
    public final int adId;
    /**
     * Placement key shared by the preload, loadAndShow and every cancel call, so each cancel
     * targets the same placement that was requested.
     */
    public final String adPlacement;
    public boolean isFromHome;
    public RewardAd rewardAd;
    public ScaleAnimation pulseAnimation;
    public AdLoader adLoader;
    /**
     * Set when the give-up dialog is shown. onDestroy then skips the plain close event, so leaving
     * through the dialog is logged only as a back action.
     */
    public boolean gaveUp;
    /**
     * Evaluated on the first isVip call only; the remote-config answer is then cached for this
     * activity instance.
     */
    public final Lazy vipCheck$delegate;

    public LotteryActivity() {
        this.adId = 0x6c;
        this.adPlacement = "LOTTERY_Reward";
        this.vipCheck$delegate = LazyKt.lazy(VipCheck.INSTANCE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bq;
    }

    @Override
    public void setupStatusBar() {
        // Hides the system bars and turns off system-window fitting so the layout spans the whole
        // screen; none of these settings apply until init runs.
        ImmersionBar styler = ImmersionBar.with(this);
        styler.hideBar(com.gyf.immersionbar.BarHide.FLAG_HIDE_BAR);
        styler.fitsSystemWindows(false);
        styler.init();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false when the extra is missing, and false makes the entry log report the
        // pay-decline source.
        this.isFromHome = this.getIntent().getBooleanExtra("isfromhome", false);

        // Setup ad container and load
        this.loadAd();

        // Setup close button
        ((ImageView) this.findViewById(com.filter.camera.lite.R.id.ivClose)).setOnClickListener(view -> onCloseClick(this, view));

        // Setup become button
        ((ImageView) this.findViewById(com.filter.camera.lite.R.id.ivBg)).setOnClickListener(view -> onBecomeClick(this, view));

        // Preload reward ad if not vip
        if (!this.isVip()) {
            // Warms the same placement that showRewardAd later loads; VIP users skip the preload,
            // but the participate button still reaches showRewardAd for them.
            RewardAdController.preloadAd(this.adPlacement);
        }

        // Log entry
        final String source = this.isFromHome ? "main_interface" : "VIP_pay_decline";
        AnalyticsEvents.logShow(
                "VIP_lottery", source, null, null, null, null,
                null, null, null, null, null, 0x7fc, null
        );

        // Start pulse animation
        final TextView tvParticipate = (TextView) this.findViewById(com.filter.camera.lite.R.id.tvParticipate);
        this.startPulseAnimation(tvParticipate);
    }

    // Back only dismisses the loading indicator; it never leaves the screen
    @Override
    public void onBackPressed() {
        // A visible progress bar means a reward request is pending, so hiding it here also cancels
        // the loader's request for this placement.
        final CircleProgressBar progressBar = (CircleProgressBar) this.findViewById(com.filter.camera.lite.R.id.circle_progress_bar);
        if (progressBar.isShowing()) {
            progressBar.hide();
            if (this.adLoader != null) {
                this.adLoader.cancel(this.adPlacement);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!this.gaveUp) {
            AnalyticsEvents.logItemEventDefaults(
                    "VIP_lottery", "close", null, null, null, null,
                    null, null, null, null, null, null, null, null, null,
                    null, null, 0x1fffc, null
            );
        }
        // Releases the inline ad and clears the field, then cancels any reward request still
        // pending.
        if (this.rewardAd != null) {
            this.rewardAd.destroy();
        }
        this.rewardAd = null;
        if (this.adLoader != null) {
            this.adLoader.cancel(this.adPlacement);
        }
    }

    /**
     * Static handler called by the close button; it shows the dialog and logs, but does not finish
     * the activity itself.
     */
    public static final void onCloseClick(final LotteryActivity activity, final View view) {
        final VipLotteryDialog dialog = VipLotteryDialog.Companion.newInstance();
        dialog.setDismissOnBackPress(true);
        final FragmentManager manager = activity.getSupportFragmentManager();
        dialog.show(manager, "GiveUpUserBenefitsDialog");
        activity.gaveUp = true;
        AnalyticsEvents.logItemEventDefaults(
                "VIP_lottery", null, null, null, null, null,
                null, null, null, null, null, null, null,
                "back", null, null, null, 122878, null
        );
    }

    public static final void onBecomeClick(final LotteryActivity activity, final View view) {
        // Rapid repeat taps rejected by ClickThrottle return here, before any ad request or
        // 'become' event.
        if (!ClickThrottle.isAllowed()) {
            return;
        }
        activity.showRewardAd();
        AnalyticsEvents.logItemEventDefaults(
                "VIP_lottery", null, null, null, null, null,
                null, null, null, null, null, null, null,
                "become", null, null, null, 122878, null
        );
    }

    public final void loadAd() {
        final FrameLayout container = (FrameLayout) this.findViewById(com.filter.camera.lite.R.id.fl_ad_container);
        container.setVisibility(View.VISIBLE);
        // The RewardAd is built once per activity. Later calls only reload it into the same
        // container, which is made visible first.
        if (this.rewardAd == null) {
            final RewardAd ad = new RewardAd(
                    AppContextHolder.getContext(),
                    this.adId,
                    ads.interstitial.AdKeys.getPlacementName(this.adId),
                    RewardAd.AdStyle.LARGE,
                    (FrameLayout) this.findViewById(com.filter.camera.lite.R.id.fl_ad_container)
            );
            ad.setAdLoadListener(LotteryActivity::onLoadComplete);
            this.rewardAd = ad;
        }
        if (this.rewardAd != null) {
            this.rewardAd.load("VIP_lottery");
        }
    }

    public final void showRewardAd() {
        AnalyticsEvents.logShow(
                "VIP_lottery_loading", null, null, null, null, null,
                null, null, null, null, null, 0x7fe, null
        );
        ((CircleProgressBar) this.findViewById(com.filter.camera.lite.R.id.circle_progress_bar)).show();
        // The AdLoader is reused across taps, and attach registers a fresh listener before each
        // loadAndShow.
        if (this.adLoader == null) {
            this.adLoader = new AdLoader();
        }
        this.adLoader.attach(
                this,
                new AdLoader.AdListener() {
                    @Override
                    public void onRewarded() {
                        ((CircleProgressBar) LotteryActivity.this.findViewById(com.filter.camera.lite.R.id.circle_progress_bar)).hide();
                        final android.content.Intent intent = new android.content.Intent(LotteryActivity.this, LotteryRewardActivity.class);
                        LotteryActivity.this.startActivity(intent);
                        LotteryActivity.this.finish();
                    }

                    @Override
                    public void onAdImpression() {
                    }

                    @Override
                    public void onClosed() {
                        ((CircleProgressBar) LotteryActivity.this.findViewById(com.filter.camera.lite.R.id.circle_progress_bar)).hide();
                    }

                    @Override
                    public void onFailed(final app.ads.core.impl.common.AdError2 error) {
                        ((CircleProgressBar) LotteryActivity.this.findViewById(com.filter.camera.lite.R.id.circle_progress_bar)).hide();
                        ToastUtil.showToast(LotteryActivity.this, R.string.as4);
                    }
                }
        );
        this.adLoader.loadAndShow(this.adPlacement);
    }

    public final void startPulseAnimation(final View view) {
        if (view == null) {
            return;
        }
        // Built once and reused. It shrinks the view to 90% around its centre over 600 ms, then
        // REVERSE grows it back over another 600 ms. The repeat count is INFINITE, giving an
        // endless 1.2 s pulse.
        if (this.pulseAnimation == null) {
            this.pulseAnimation = new ScaleAnimation(
                    1.0f, 0.9f, 1.0f, 0.9f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
            );
            if (this.pulseAnimation != null) {
                this.pulseAnimation.setDuration(600L);
            }
            if (this.pulseAnimation != null) {
                this.pulseAnimation.setRepeatMode(Animation.REVERSE);
            }
            if (this.pulseAnimation != null) {
                this.pulseAnimation.setRepeatCount(Animation.INFINITE);
            }
        }
        view.startAnimation(this.pulseAnimation);
    }

    public final boolean isVip() {
        // Reads the lazily cached VipCheck result and unboxes the Boolean that its invoke
        // returned.
        return (boolean) this.vipCheck$delegate.getValue();
    }

    public static final void onLoadComplete() {
    }
}
