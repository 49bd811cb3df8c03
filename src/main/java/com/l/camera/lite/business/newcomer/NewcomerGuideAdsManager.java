/*
 * Drives the newcomer-flow ad placements: a home full-screen interstitial, a native ad for the
 * benefits dialog, and three rewarded ads. Each placement method runs the same preamble. It
 * returns at once when RemoteConfigFlags.isAdsEnabled() is true, reads an "am" and a "groMore"
 * position id from AdsConfig, gives up when either is null or empty, and reads a per-placement
 * timeout that falls back to 8000 ms. Load methods then preload through RequestSender, while show
 * methods request with callbacks that report back to the caller. Two of the show methods put up a
 * LoadingDialog and hand the request's Cancellable to a lifecycle observer.
 */
package com.l.camera.lite.business.newcomer;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import app.ads.mediation.loader.core.Cancellable;
import ad.nativeloader.RequestSender;

import app.ads.config2.AdsConfig;
import app.config.remote.RemoteConfigFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NewcomerGuideAdsManager {
    /**
     * Single shared instance, created in the static initializer; the class has no instance fields,
     * so any caller gets the same behaviour.
     */
    public static final NewcomerGuideAdsManager INSTANCE;
    static {
        INSTANCE = new NewcomerGuideAdsManager();
    }

    /**
     * Requests the home interstitial with true as the fifth argument, instead of preloading it.
     * InterstitialShowCallback.INSTANCE gets the loaded controller and
     * HomeInterstitialFailureCallback.INSTANCE gets failures. Nothing is returned, so a caller
     * cannot cancel this request.
     */
    public final void showInterstitialFullHomeAd() {
        if (RemoteConfigFlags.isAdsEnabled()) {
            return;
        } else {
            String amPosId = AdsConfig.INSTANCE.getString("adPosId.am.interstitialFull.home");
            String groAmPosId = AdsConfig.INSTANCE.getString("adPosId.groMore.interstitialFull.home");
            // Both ids are required; a null or empty value for either ends the call with no
            // request, for example am = "id1" with groMore = "".
            if ((amPosId == null || amPosId.length() == 0) ||
                (groAmPosId == null || groAmPosId.length() == 0)) {
                return;
            }
            Long timeoutMillis = AdsConfig.INSTANCE.getLong("timeout.millis.interstitialFull.home");
            // A missing timeout key, where getLong returns null, gives 8000 ms, while a configured
            // 5000 is used as is; the value is passed on unchanged.
            long timeout = (timeoutMillis == null) ? 8000L : timeoutMillis.longValue();
            // Argument order matters: RequestSender receives the groMore id in the first and third
            // positions and the am id in the second.
            RequestSender.INSTANCE.requestInterstitialAd(groAmPosId, amPosId, groAmPosId, timeout, true, InterstitialShowCallback.INSTANCE,
                HomeInterstitialFailureCallback.INSTANCE);
        }
    }

    /**
     * Preloads the same placement, ids and timeout key as showInterstitialFullHomeAd, with no
     * callbacks and no result.
     */
    public final void loadInterstitialFullHomeAd() {
        if (RemoteConfigFlags.isAdsEnabled()) {
            return;
        } else {
            String amPosId = AdsConfig.INSTANCE.getString("adPosId.am.interstitialFull.home");
            String groAmPosId = AdsConfig.INSTANCE.getString("adPosId.groMore.interstitialFull.home");
            if ((amPosId == null || amPosId.length() == 0) ||
                (groAmPosId == null || groAmPosId.length() == 0)) {
                return;
            }
            Long timeoutMillis = AdsConfig.INSTANCE.getLong("timeout.millis.interstitialFull.home");
            long timeout = (timeoutMillis == null) ? 8000L : timeoutMillis.longValue();
            RequestSender.INSTANCE.preloadInterstitialAd(groAmPosId, amPosId, groAmPosId, timeout);
        }
    }

    /**
     * Preloads the benefits-dialog native ad under the same keys that createNativeAdView reads
     * later.
     */
    public final void loadNewcomerBenefitsNativeAd() {
        if (RemoteConfigFlags.isAdsEnabled()) {
            return;
        } else {
            String amPosId = AdsConfig.INSTANCE.getString("adPosId.am.native.newcomer_benefits_dialog");
            String groAmPosId = AdsConfig.INSTANCE.getString("adPosId.groMore.native.newcomer_benefits_dialog");
            if ((amPosId == null || amPosId.length() == 0) ||
                    (groAmPosId == null || groAmPosId.length() == 0)) {
                return;
            }
            Long timeoutMillis = AdsConfig.INSTANCE.getLong("timeout.millis.native.newcomer_benefits_dialog");
            long timeout = (timeoutMillis == null) ? 8000L : timeoutMillis.longValue();
            // Here the native config from AdsConfig sits second, so the groMore id is first and
            // fourth, with the am id third.
            RequestSender.INSTANCE.requestNativeAd(groAmPosId, AdsConfig.INSTANCE.getNativeConfig(), amPosId, groAmPosId, timeout);
        }
    }

    /**
     * Builds the benefits-dialog native ad into container and returns the request's Cancellable.
     * Both early exits, the flag check and a missing id, return Cancellable.COMPANION.getCancel()
     * instead of starting a request.
     */
    public final Cancellable createNativeAdView(ViewGroup container) {
        Intrinsics.checkNotNullParameter(container, "container");
        if (RemoteConfigFlags.isAdsEnabled()) {
            return Cancellable.COMPANION.getCancel();
        } else {
            String amPosId = AdsConfig.INSTANCE.getString("adPosId.am.native.newcomer_benefits_dialog");
            String groAmPosId = AdsConfig.INSTANCE.getString("adPosId.groMore.native.newcomer_benefits_dialog");
            if ((amPosId == null || amPosId.length() == 0) ||
                (groAmPosId == null || groAmPosId.length() == 0)) {
                return Cancellable.COMPANION.getCancel();
            }
            Long timeoutMillis = AdsConfig.INSTANCE.getLong("timeout.millis.native.newcomer_benefits_dialog");
            long timeout = (timeoutMillis == null) ? 8000L : timeoutMillis.longValue();
            // The fifth argument is false here. BenefitsNativeAdLoadedCallback is given container
            // so the loaded ad can be placed in it, and failures go to
            // BenefitsNativeAdFailureCallback.INSTANCE.
            return RequestSender.INSTANCE.createNativeAdView(groAmPosId, AdsConfig.INSTANCE.getNativeConfig(), amPosId, groAmPosId, timeout, false,
                new BenefitsNativeAdLoadedCallback(container), BenefitsNativeAdFailureCallback.INSTANCE);
        }
    }

    /**
     * Preloads the rewarded ad that showExperienceNewcomerBenefitsRewardedAd requests later; both
     * read the experience_newcomer_benefits keys.
     */
    public final void loadExperienceNewcomerBenefitsRewardedAd() {
        if (RemoteConfigFlags.isAdsEnabled()) {
            return;
        } else {
            String amPosId = AdsConfig.INSTANCE.getString("adPosId.am.rewarded.experience_newcomer_benefits");
            String groAmPosId = AdsConfig.INSTANCE.getString("adPosId.groMore.rewarded.experience_newcomer_benefits");
            if ((amPosId == null || amPosId.length() == 0) ||
                    (groAmPosId == null || groAmPosId.length() == 0)) {
                return;
            }
            Long timeoutMillis = AdsConfig.INSTANCE.getLong("timeout.millis.rewarded.experience_newcomer_benefits");
            long timeout = (timeoutMillis == null) ? 8000L : timeoutMillis.longValue();
            RequestSender.INSTANCE.preloadRewardedAd(groAmPosId, amPosId, groAmPosId, timeout);
        }
    }

    /**
     * Calls onComplete itself on the destroyed-activity and missing-id paths, but not on the flag
     * path, where the caller gets no call at all. Otherwise both callbacks receive onComplete
     * together with the loading dialog.
     */
    public final void showExperienceNewcomerBenefitsRewardedAd(final ComponentActivity activity, final Function0<Unit> onComplete) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        if (RemoteConfigFlags.isAdsEnabled()) {
            return;
        } else {
            // The loading dialog is never shown on a destroyed activity; the ad is skipped and the
            // flow moves on through onComplete.
            if (activity.isDestroyed()) {
                onComplete.invoke();
                return;
            }
            String amPosId = AdsConfig.INSTANCE.getString("adPosId.am.rewarded.experience_newcomer_benefits");
            String groAmPosId = AdsConfig.INSTANCE.getString("adPosId.groMore.rewarded.experience_newcomer_benefits");
            if ((amPosId == null || amPosId.length() == 0) ||
                    (groAmPosId == null || groAmPosId.length() == 0)) {
                onComplete.invoke();
                return;
            }
            Long timeoutMillis = AdsConfig.INSTANCE.getLong("timeout.millis.rewarded.experience_newcomer_benefits");
            long timeout = (timeoutMillis == null) ? 8000L : timeoutMillis.longValue();
            // The dialog goes up before the request starts. Because the factory builds it
            // non-cancelable, a back press or outside touch does not close it.
            LoadingDialog loadingDialog = LoadingDialog.Companion.create(activity);
            loadingDialog.show();
            // This request passes true as the fifth argument, where the unsubscribe request passes
            // false.
            final Cancellable requestRewardedHolder = RequestSender.INSTANCE.requestRewardedAd(groAmPosId, amPosId, groAmPosId, timeout, true,
                    new BenefitsRewardedAdLoadedCallback(loadingDialog, onComplete), new BenefitsRewardedAdFailureCallback(loadingDialog, onComplete));
            // The request's Cancellable is not returned; only this observer keeps it, along with
            // the same dialog the callbacks hold.
            activity.getLifecycle().addObserver(new BenefitsRewardedAdLifecycleObserver(loadingDialog, requestRewardedHolder));
        }
    }

    /**
     * Preloads the getting_younger rewarded placement that showGettingYoungerRewardedAd requests.
     */
    public final void loadGettingYoungerRewardedAd() {
        if (RemoteConfigFlags.isAdsEnabled()) {
            return;
        } else {
            String amPosId = AdsConfig.INSTANCE.getString("adPosId.am.rewarded.getting_younger");
            String groAmPosId = AdsConfig.INSTANCE.getString("adPosId.groMore.rewarded.getting_younger");
            if ((amPosId == null || amPosId.length() == 0) ||
                    (groAmPosId == null || groAmPosId.length() == 0)) {
                return;
            }
            Long timeoutMillis = AdsConfig.INSTANCE.getLong("timeout.millis.rewarded.getting_younger");
            long timeout = (timeoutMillis == null) ? 8000L : timeoutMillis.longValue();
            RequestSender.INSTANCE.preloadRewardedAd(groAmPosId, amPosId, groAmPosId, timeout);
        }
    }

    /**
     * Reports progress through four caller hooks, and on the flag path none of them runs. onStart
     * runs before the ids are read, so a missing id gives onStart followed by onAdFailedToShow.
     * Both callbacks carry the two ids and the timeout besides the hooks. No loading dialog or
     * lifecycle observer is used, and the request's Cancellable is discarded.
     */
    public final void showGettingYoungerRewardedAd(final Function0<Unit> onStart,
                                                           final Function0<Unit> onAdFailedToShow,
                                                           final Function0<Unit> onAdImpression,
                                                           final Function0<Unit> onAdDismissed) {
        Intrinsics.checkNotNullParameter(onStart, "onStart");
        Intrinsics.checkNotNullParameter(onAdFailedToShow, "onAdFailedToShow");
        Intrinsics.checkNotNullParameter(onAdImpression, "onAdImpression");
        Intrinsics.checkNotNullParameter(onAdDismissed, "onAdDismissed");
        if (RemoteConfigFlags.isAdsEnabled()) {
            return;
        } else {
            onStart.invoke();
            String amPosId = AdsConfig.INSTANCE.getString("adPosId.am.rewarded.getting_younger");
            String groAmPosId = AdsConfig.INSTANCE.getString("adPosId.groMore.rewarded.getting_younger");
            if ((amPosId == null || amPosId.length() == 0) ||
                    (groAmPosId == null || groAmPosId.length() == 0)) {
                onAdFailedToShow.invoke();
                return;
            }
            Long timeoutMillis = AdsConfig.INSTANCE.getLong("timeout.millis.rewarded.getting_younger");
            long timeout = (timeoutMillis == null) ? 8000L : timeoutMillis.longValue();
            RequestSender.INSTANCE.requestRewardedAd(groAmPosId, amPosId, groAmPosId, timeout, true,
                new YoungerRewardedAdLoadedCallback(onAdDismissed, groAmPosId, amPosId, timeout, onAdFailedToShow, onAdImpression),
                new YoungerRewardedAdFailureCallback(groAmPosId, amPosId, timeout, onAdFailedToShow));
        }
    }

    /**
     * Preloads the unsubscribe rewarded placement that showUnsubscribeRewardedAd reads again.
     */
    public final void loadUnsubscribeRewardedAd() {
        if (RemoteConfigFlags.isAdsEnabled()) {
            return;
        } else {
            String amPosId = AdsConfig.INSTANCE.getString("adPosId.am.rewarded.unsubscribe");
            String groAmPosId = AdsConfig.INSTANCE.getString("adPosId.groMore.rewarded.unsubscribe");
            if ((amPosId == null || amPosId.length() == 0) ||
                    (groAmPosId == null || groAmPosId.length() == 0)) {
                return;
            }
            Long timeoutMillis = AdsConfig.INSTANCE.getLong("timeout.millis.rewarded.unsubscribe");
            long timeout = (timeoutMillis == null) ? 8000L : timeoutMillis.longValue();
            RequestSender.INSTANCE.preloadRewardedAd(groAmPosId, amPosId, groAmPosId, timeout);
        }
    }

    /**
     * Works like showExperienceNewcomerBenefitsRewardedAd for the unsubscribe keys, except that
     * activity may be null. A null or destroyed activity goes straight to onComplete, and on the
     * flag path onComplete is not invoked.
     */
    public final void showUnsubscribeRewardedAd(final ComponentActivity activity, final Function0<Unit> onComplete) {
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        if (RemoteConfigFlags.isAdsEnabled()) {
            return;
        } else {
            if ((activity == null) || activity.isDestroyed()) {
                onComplete.invoke();
                return;
            }
            String amPosId = AdsConfig.INSTANCE.getString("adPosId.am.rewarded.unsubscribe");
            String groAmPosId = AdsConfig.INSTANCE.getString("adPosId.groMore.rewarded.unsubscribe");
            if ((amPosId == null || amPosId.length() == 0) ||
                    (groAmPosId == null || groAmPosId.length() == 0)) {
                onComplete.invoke();
                return;
            }
            Long timeoutMillis = AdsConfig.INSTANCE.getLong("timeout.millis.rewarded.unsubscribe");
            long timeout = (timeoutMillis == null) ? 8000L : timeoutMillis.longValue();
            LoadingDialog loadingDialog = LoadingDialog.Companion.create(activity);
            loadingDialog.show();
            // This request passes false as the fifth argument, and the loaded and failure
            // callbacks each hold the dialog and onComplete.
            final Cancellable requestRewardedHolder = RequestSender.INSTANCE.requestRewardedAd(groAmPosId, amPosId, groAmPosId, timeout, false,
                    new UnsubscribeRewardedAdLoadedCallback(loadingDialog, onComplete), new UnsubscribeRewardedAdFailureCallback(loadingDialog, onComplete));
            // After this method returns, the observer holds the only reference to the request's
            // Cancellable.
            activity.getLifecycle().addObserver(new UnsubscribeRewardedAdLifecycleObserver(loadingDialog, requestRewardedHolder));
        }
    }

    /**
     * Drops what the newcomer benefits dialog had loaded ahead when the user declines it. The
     * requests of RequestSender keep no ad in this build, so there is nothing to drop.
     */
    public final void release() {
    }

    /**
     * 加载提示框
     */
    public interface LoadingDialog {
        void show();
        void dismiss();

        boolean isShowing();

        final class Factory {
            public static final Factory INSTANCE = new Factory();
            /**
             * Wraps an app.dialog.loading dialog in LoadingDialogAdapter, so callers see only
             * show, dismiss and isShowing.
             */
            public final LoadingDialog create(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                app.dialog.loading.LoadingDialog.Builder builder = new app.dialog.loading.LoadingDialog.Builder(activity);
                // Turning off both back-press and outside-touch cancel keeps the dialog up until
                // code dismisses it.
                builder.setCancelable(false);
                builder.setCanceledOnTouchOutside(false);
                builder.setCanceledOnTouchOutside(false);
                final app.dialog.loading.LoadingDialog dialog = builder.create();
                return new LoadingDialogAdapter(dialog);
            }
        }
        /**
         * Companion points at the single Factory, which is how the show methods reach
         * create(activity).
         */
        Factory Companion = Factory.INSTANCE;
    }

}
