package ad.flow.nativead;

import ad.nativeloader.RequestSender;
import app.ad.loader.listener.AdShowHelper;
import app.analytics.event.AnalyticsEvents;
import app.ads.mediation.loader.AdListener;
import android.app.Activity;

import app.ads.mediation.loader.core.Cancellable;
import kotlin.Unit;
import lib.adsdk.core.model.loader.AdError;

/**
 * Rewarded ads of a placement, requested through the mediation's {@link RequestSender} (its
 * networks fill nothing in this build, so the listeners hear of a failure).
 */
public final class RewardAdManager {

    /** Time a rewarded request may take, as the newcomer guide's requests allow. */
    public static final long TIMEOUT_MILLIS = 8000L;

    /** Told how the rewarded ad of {@link #load} went. */
    public interface Callback {
        /** The video was watched to the end: the reward is earned. */
        void onRewardEarned();

        /** The ad is on screen. */
        void onImpression();

        /** No ad could be shown. */
        void onFailed(AdError adError);
    }

    private Activity activity;
    private Callback callback;
    private Cancellable request;

    public RewardAdManager() {
    }

    /** Sets the screen the next loaded ad is shown on and who hears how it went. */
    public void showRewardAd(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Requests the rewarded ad of the placement for the scene and shows it when it comes; the
     * callback set by {@link #showRewardAd} hears of its impression and reward, or of the failure.
     */
    public void load(String scene, String placement) {
        cancel(placement);
        request = RequestSender.INSTANCE.requestRewardedAd(placement, placement, scene, TIMEOUT_MILLIS, true,
                ad -> {
                    ad.setListener(new AdListener() {
                        @Override
                        public void onAdImpression() {
                            if (callback != null) {
                                callback.onImpression();
                            }
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdDismissed() {
                        }

                        @Override
                        public void onAdCompleted() {
                            if (callback != null) {
                                callback.onRewardEarned();
                            }
                        }

                        @Override
                        public void onError() {
                            if (callback != null) {
                                callback.onFailed(new AdError(placement));
                            }
                        }
                    });
                    AdShowHelper.show$default(ad, null, 1, null);
                    return Unit.INSTANCE;
                },
                () -> {
                    if (callback != null) {
                        callback.onFailed(new AdError(placement));
                    }
                    return Unit.INSTANCE;
                });
    }

    /** Drops the pending request of the placement; its callback hears nothing more. */
    public void cancel(String placement) {
        if (request != null) {
            request.cancel();
            request = null;
        }
    }

    /** Requests and shows a rewarded ad of the placement, with nobody listening. */
    public static void show(String placement) {
        RequestSender.INSTANCE.requestRewardedAd(placement, placement, placement, TIMEOUT_MILLIS, true,
                ad -> {
                    AdShowHelper.show$default(ad, null, 1, null);
                    return Unit.INSTANCE;
                },
                () -> Unit.INSTANCE);
    }

    /**
     * Requests a rewarded ad of the placement for the scene and shows it; the listener hears that
     * loading started, then of the click and close, or that none could be shown. Returns whether
     * the request was made.
     */
    public static Boolean showAd(String placement, String scene, AdRewardListener listener) {
        listener.onAdLoading();
        RequestSender.INSTANCE.requestRewardedAd(placement, placement, scene, TIMEOUT_MILLIS, true,
                ad -> {
                    ad.setListener(new AdListener() {
                        @Override
                        public void onAdImpression() {
                        }

                        @Override
                        public void onAdClicked() {
                            listener.onAdClicked();
                        }

                        @Override
                        public void onAdDismissed() {
                            listener.onAdDismissed();
                        }
                    });
                    AdShowHelper.show$default(ad, null, 1, null);
                    return Unit.INSTANCE;
                },
                () -> {
                    listener.onAdFailed(null);
                    return Unit.INSTANCE;
                });
        return Boolean.TRUE;
    }

    /** Counts an event of the rewarded-ad offer under its name. */
    public static void trackEvent(String event) {
        AnalyticsEvents.logNamedOnly(event);
    }

    /** Counts a rewarded ad that could not be shown, under the given event name. */
    public static void reportFailure(String event) {
        AnalyticsEvents.logNamedOnly(event);
    }
}
