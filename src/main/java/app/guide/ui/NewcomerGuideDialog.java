/*
 * Shows a newcomer-benefit dialog that confirms by itself after a four-second countdown unless the
 * user acts first. The constructor picks a static background below Android O and a Lottie
 * animation from O on, wires the two buttons, and starts a native ad in native_container; that
 * ad's loader is cancelled on dismiss. When the dialog is shown it logs an impression, loads a
 * rewarded ad, shows an interstitial and starts the timer. Either button sets claimed, which
 * suppresses the countdown-ended event. The action button and the timer's end both invoke
 * onConfirmListener, while give-up does not.
 */
package app.guide.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import norvenix.RetryLottieView;

import com.filter.camera.lite.R;
import com.l.camera.lite.business.newcomer.NewcomerGuideAdsManager;

import com.airbnb.lottie.LottieComposition;
import app.ads.recycler.ShareLink;
import app.analytics.event.AnalyticsEvents;
import app.common.ui.dialog.StyleDialog;
import app.imaging.bitmap.DialogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ads.mediation.loader.core.Cancellable;

public final class NewcomerGuideDialog extends StyleDialog {
    /**
     * Becomes true on either button click; read by the timer's onFinish and by isClaimed.
     */
    public boolean claimed;
    public final Function0<Unit> onConfirmListener;
    public final CountDownTimer countDownTimer;

    public NewcomerGuideDialog(Context context, Function0<Unit> onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
        setContentView(com.normetra.cameraorpcts.R.layout.b2);
        
        // Below API 26 only the static fixBkg image is shown, and the animation view is removed
        // from layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            ImageView imageView = (ImageView) findViewById(R.id.fixBkg);
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            RetryLottieView retryLottieView = (RetryLottieView) findViewById(R.id.lottie_cut_guide);
            if (retryLottieView != null) {
                retryLottieView.setVisibility(View.GONE);
            }
        } else {
            ImageView imageView = (ImageView) findViewById(R.id.fixBkg);
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            RetryLottieView retryLottieView = (RetryLottieView) findViewById(R.id.lottie_cut_guide);
            if (retryLottieView != null) {
                // The listener hides fixBkg once the composition loads; on this branch the image
                // is already gone, so the listener only repeats that state.
                retryLottieView.addLottieOnCompositionLoadedListener(composition -> NewcomerGuideDialog.hideFixBkg(NewcomerGuideDialog.this, composition));
                retryLottieView.setVisibility(View.VISIBLE);
                retryLottieView.setImageAssetsFolder("images");
                retryLottieView.setAnimation(com.normetra.cameraorpcts.R.raw.w);
                retryLottieView.setInterruptWaitTime(300);
                if (!retryLottieView.isAnimating()) {
                    retryLottieView.playAnimation();
                }
            }
        }
        TextView textView = (TextView) findViewById(R.id.giveUp);
        if (textView != null) {
            textView.setOnClickListener(v -> NewcomerGuideDialog.onGiveUpClick(NewcomerGuideDialog.this, v));
        }
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.btn_action);
        if (relativeLayout != null) {
            relativeLayout.setOnClickListener(v -> NewcomerGuideDialog.onActionClick(NewcomerGuideDialog.this, v));
        }
        NewcomerGuideAdsManager newcomerGuideAdsManager = NewcomerGuideAdsManager.INSTANCE;
        FrameLayout nativeContainer = (FrameLayout) findViewById(R.id.native_container);
        // The returned handle is kept only by the dismiss listener, which cancels the native-ad
        // load when the dialog closes.
        Cancellable loaderCancelable = newcomerGuideAdsManager.createNativeAdView(nativeContainer);
        setOnDismissListener(dialog -> NewcomerGuideDialog.onDismiss(loaderCancelable, dialog));
        setOnShowListener(dialog -> NewcomerGuideDialog.onShow(NewcomerGuideDialog.this, dialog));
        // Ticks once a second for four seconds. It is started in onShow, not here, so nothing
        // counts down before the dialog is visible.
        countDownTimer = new CountDownTimer(4000L, 1000L) {

            @Override
            public void onFinish() {
                // Skipped once a button has set claimed; otherwise the timeout event is logged.
                if (!claimed) {
                    AnalyticsEvents.logEvent("新人福利弹窗", null, null, "倒计时结束", null, null, null, null, null, null, null, null, null, null, null, null, null, 131062, null);
                }
                // A timeout counts as confirmation: the listener runs and the dialog closes, as
                // with the action button.
                onConfirmListener.invoke();
                dismiss();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                TextView textView2 = (TextView) findViewById(R.id.cut_down);
                if (textView2 != null) {
                    // Integer division rounds down, so 2980 ms left shows "(2s)".
                    textView2.setText("(" + (millisUntilFinished / 1000) + "s)");
                }
            }
        };
    }

    /**
     * Left empty so the back key cannot dismiss the dialog; only the buttons or the timer close
     * it.
     */
    @Override
    public void onBackPressed() {
    }

    public static final boolean isClaimed(NewcomerGuideDialog dialog) {
        return dialog.claimed;
    }

    public static final void hideFixBkg(NewcomerGuideDialog this$0, LottieComposition it) {
        ImageView imageView = (ImageView) this$0.findViewById(R.id.fixBkg);
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }

    public static final void onShow(NewcomerGuideDialog this$0, DialogInterface it) {
        AnalyticsEvents.logShow("新人福利弹窗", null, null, null, null, null, null, null, null, null, null, 2046, null);
        NewcomerGuideAdsManager.INSTANCE.loadExperienceNewcomerBenefitsRewardedAd();
        NewcomerGuideAdsManager.INSTANCE.showInterstitialFullHomeAd();
        this$0.countDownTimer.start();
    }

    public static final void onDismiss(Cancellable $loaderCancelable, DialogInterface it) {
        $loaderCancelable.cancel();
    }

    /**
     * Declines the offer: the confirm listener is not invoked, the ads manager is released, and
     * ShareLink.process runs with the dialog context before the timer is cancelled.
     */
    public static final void onGiveUpClick(NewcomerGuideDialog this$0, View it) {
        AnalyticsEvents.logEvent("新人福利弹窗", null, null, "拒绝福利", null, null, null, null, null, null, null, null, null, null, null, null, null, 131062, null);
        this$0.claimed = true;
        DialogUtils.dismiss(this$0);
        NewcomerGuideAdsManager.INSTANCE.release();
        ShareLink loadingState = ShareLink.INSTANCE;
        Context context = this$0.getContext();
        loadingState.process(context);
        this$0.countDownTimer.cancel();
    }

    /**
     * The timer is cancelled before the listener runs, so onFinish cannot invoke onConfirmListener
     * a second time.
     */
    public static final void onActionClick(NewcomerGuideDialog this$0, View it) {
        AnalyticsEvents.logEvent("新人福利弹窗", null, null, "立即体验", null, null, null, null, null, null, null, null, null, null, null, null, null, 131062, null);
        this$0.claimed = true;
        this$0.countDownTimer.cancel();
        this$0.onConfirmListener.invoke();
        DialogUtils.dismiss(this$0);
    }

    /**
     * Cancelling here keeps a stopped dialog from confirming by itself when its countdown ends.
     */
    @Override
    public void onStop() {
        super.onStop();
        this.countDownTimer.cancel();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start of the dialog resets ShareLink's flag to false.
        ShareLink.INSTANCE.setFlag(false);
    }

    public final Function0<Unit> getOnConfirmListener() {
        return this.onConfirmListener;
    }
}
