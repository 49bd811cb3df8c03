/*
 * Shows a dialog that offers a rewarded ad for the multiple-people feature. When the view is
 * created it preloads the ad, starts an animation and logs a show event. Tapping the watch button
 * shows a progress ring and has AdLoader load and show the ad. Its callbacks hide the ring, and on
 * failure or close they dismiss the dialog and run onDismissAction. The close button, back key and
 * view teardown share the skipCloseLog flag so one exit is not logged as both "back" and "close".
 * Call setInterfaceMode and setOnDismissAction before show, since the show event is logged from
 * onViewCreated.
 */
package app.reward.dialog;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import norvenix.CircleProgressBar;
import norvenix.RetryLottieView;

import com.airbnb.lottie.LottieAnimationView;
import com.normetra.cameraorpcts.R;
import com.filter.camera.lite.R.id;

import org.jetbrains.annotations.NotNull;

import app.ads.core.impl.common.AdError2;
import app.common.core.toast.ToastUtil;
import ad.flow.nativead.AdLoader;
import ad.flow.nativead.RewardAdController;
import app.analytics.event.AnalyticsEvents;
import app.ui.dialog3.BaseDialogFragment;
import app.camera.util.ClickThrottle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no ad state until the first watch tap, when the AdLoader is created.
 */
public final class RewardDialog extends BaseDialogFragment {
    public static final Companion Companion = new Companion(null);

    /**
     * The same key is used to preload, to loadAndShow and to cancel, which ties those three calls
     * to one ad placement.
     */
    public final String placementId = "PEOPLE_TAKE_PHOTO_Reward";
    /**
     * Picks the "interface" or "saved_page" label for every analytics event this dialog sends.
     */
    public boolean interfaceMode;

    /**
     * Created on the first watch tap and reused after that, so it stays null if the user never
     * taps, and the cancel in onDestroyView is then skipped.
     */
    public AdLoader adLoader;

    /**
     * Runs only from the ad's failure or close callbacks, not from the close button or the back
     * key.
     */
    public Function0<Unit> onDismissAction;

    public boolean skipCloseLog;

    @Override
    public int getLayoutId() {
        return R.layout.mh;
    }

    @Override
    public boolean isCancelableByBack() {
        // Back can dismiss the dialog only while the progress ring is hidden, so it is blocked
        // while an ad is loading.
        View root = getView();
        return !((CircleProgressBar) (root == null ? null : root.findViewById(id.circle_progress_bar))).isShowing();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // A back-key exit does not set the flag, so it logs "back" here and then "close"; a
        // close-button exit logs only "back".
        if (!skipCloseLog) reportResult("close");
        AdLoader adLoader = this.adLoader;
        if (adLoader != null) {
            adLoader.cancel(placementId);
        }

        View root = getView();
        LottieAnimationView lottieView = (RetryLottieView) (root == null ? null : root.findViewById(id.lottie_view));
        // Compares a nullable Boolean with true, so a missing view counts as not animating.
        if (Intrinsics.areEqual(lottieView == null ? null : lottieView.isAnimating(), true)) {
            if (lottieView != null) lottieView.cancelAnimation();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 预加载广告
        RewardAdController.preloadAd(placementId);

        View root = getView();
        ((TextView) (root == null ? null : root.findViewById(id.tvReWardWatchAD))).setOnClickListener((view1) -> {
            // Returns early when ClickThrottle refuses the click, which stops a rapid double tap
            // from starting two loads.
            if (!ClickThrottle.isAllowed()) return;
            loadRewardAd();
            reportResult("reward_try");
        });

        ((ImageView) (root == null ? null : root.findViewById(id.ivClose))).setOnClickListener((view1 -> {
            // Set before dismissing so the teardown that follows skips its "close" event.
            skipCloseLog = true;
            dismissAllowingStateLoss();
            reportResult("back");
        }));

        RetryLottieView lottieView = (RetryLottieView) (root == null ? null : root.findViewById(id.lottie_view));
        // Below Android O a static image is shown in place of the animation. From O upward the
        // animation is loaded from the "people" assets folder.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            ImageView fixBkg = (ImageView) (root == null ? null : root.findViewById(id.fixBkg));
            if (fixBkg != null) fixBkg.setVisibility(View.VISIBLE);
            if (lottieView != null) ((View) lottieView).setVisibility(View.INVISIBLE);
        } else {
            if (lottieView != null) {
                lottieView.setImageAssetsFolder("people");
                lottieView.setAnimation(R.raw.k);
                lottieView.setInterruptWaitTime(1500);
                // Avoids restarting an animation that is already running.
                if (!lottieView.isAnimating()) {
                    lottieView.playAnimation();
                }
            }
        }

        setListener(new Listener2() {
            @Override
            public void onDismissed() {
                Listener2.DefaultImpls.onDismissed(this);
            }

            @Override
            public void onBackKey() {
                reportResult("back");
            }
        });

        // Logged once each time the view is created.
        AnalyticsEvents.logShow(
                "multiple_people", interfaceMode ? "interface" : "saved_page",
                null, null, null, null, null, null, null, null, null,
                2044, null
        );
    }

    @Override
    public void show(@NotNull FragmentManager manager, @Nullable String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        try {
            // Uses commitAllowingStateLoss and swallows any exception, so show never throws; if
            // the add fails, the dialog simply does not appear.
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } catch (Exception e) {
        }

    }

    public final void setInterfaceMode(boolean z) {
        this.interfaceMode = z;
    }

    public final void reportResult(@NotNull String resultCode) {
        Intrinsics.checkNotNullParameter(resultCode, "resultCode");
        AnalyticsEvents.logItemEventDefaults(
                "multiple_people", interfaceMode ? "interface" : "saved_page",
                null, null, null, null, null, null, null, null, null,
                null, null, resultCode, null, null, null, 122876, null
        );
    }

    public final void loadRewardAd() {
        FragmentActivity activity = getActivity();
        // With no activity, nothing happens: no ring and no load.
        if (activity == null) return;


        View root = getView();
        ((CircleProgressBar) (root == null ? null : root.findViewById(id.circle_progress_bar))).show();
        if (adLoader == null) {
            adLoader = new AdLoader();
        }
        AdLoader adLoader = this.adLoader;
        // Each tap attaches a new listener to the same loader.
        adLoader.attach(activity, new AdLoader.AdListener() {

            @Override
            public void onAdImpression() {
                View view = getView();
                ((CircleProgressBar) (view == null ? null : view.findViewById(id.circle_progress_bar))).hide();
            }

            @Override
            public void onFailed(@NonNull AdError2 error) {
                View view = getView();
                ((CircleProgressBar) (view == null ? null : view.findViewById(id.circle_progress_bar))).hide();
                dismissAllowingStateLoss();
                Function0<Unit> back = onDismissAction;
                if (back != null)
                    back.invoke();
                // The toast uses the activity captured before the load, so it still has a context
                // after the dialog is dismissed.
                ToastUtil.showToast(activity, R.string.ac7);
            }

            @Override
            public void onClosed() {
                View view = getView();
                ((CircleProgressBar) (view == null ? null : view.findViewById(id.circle_progress_bar))).hide();
                // A normal close also triggers onDestroyView, which logs "close".
                dismissAllowingStateLoss();
                Function0<Unit> back = onDismissAction;
                if (back != null)
                    back.invoke();
            }
        });


        adLoader.loadAndShow(placementId);
    }

    public final void setOnDismissAction(@NotNull Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // Replaces any action set earlier.
        this.onDismissAction = block;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public final RewardDialog create() {
            return new RewardDialog();
        }
    }
}
