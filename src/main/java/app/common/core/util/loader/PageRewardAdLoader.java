package app.common.core.util.loader;

import android.app.Activity;

import ad.flow.nativead.RewardAdManager;
import app.ads.mediation.loader.core.Cancellable;
import ad.nativeloader.RequestSender;
import app.ad.loader.listener.AdShowHelper;
import app.analytics.event.AnalyticsEvents;
import app.ads.mediation.loader.AdListener;
import kotlin.Unit;
import lib.adsdk.core.model.loader.AdError;

/**
 * Loads a rewarded ad for a page and shows it at once: the callback hears when the ad is about to
 * show, when it was watched to its close, or that none could be had (the mediation fills nothing
 * in this build, so that is what it hears).
 */
public final class PageRewardAdLoader {

    /** The placement the page asks for, and the order it stands for; set by setPageEvent. */
    public String placement;
    public String orderId;
    public Cancellable request;

    /** Requests the page's rewarded ad and shows it when it arrives. */
    public final void autoReload(Activity activity, AdCallback callback) {
        String slot = placement != null ? placement : "";
        request = RequestSender.INSTANCE.requestRewardedAd(slot, slot, slot, RewardAdManager.TIMEOUT_MILLIS, true,
                ad -> {
                    callback.onLoading();
                    ad.setListener(new AdListener() {
                        @Override
                        public void onAdImpression() {
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdDismissed() {
                            callback.onSuccess();
                        }
                    });
                    AdShowHelper.show$default(ad, null, 1, null);
                    return Unit.INSTANCE;
                },
                () -> {
                    callback.onError(new AdError("no fill"));
                    return Unit.INSTANCE;
                });
    }

    /** Names the page's placement and the order it is for; an exposure event is counted. */
    public final void setPageEvent(String placement, String orderId) {
        this.placement = placement;
        this.orderId = orderId;
        AnalyticsEvents.logItemEventWithSource(placement, orderId);
    }

    /** The page is gone: a request still running is cancelled. */
    public final void report(String placement) {
        if (request != null) {
            request.cancel();
            request = null;
        }
    }

    public interface AdCallback {
        void onSuccess();

        void onLoading();

        void onError(AdError error);
    }
}
