package ad.flow.nativead;

import android.app.Activity;

import ad.nativeloader.RequestSender;
import app.ad.loader.listener.AdShowHelper;
import app.ads.core.impl.common.AdError2;
import app.ads.mediation.loader.core.Cancellable;
import kotlin.Unit;

/**
 * Loads and shows the rewarded ad of a reward code for one page (GrowOldActivity's unlock). The
 * page attaches its listener once; a watched video rewards, a close or a failure is reported, and
 * a pending load of the same code can be cancelled.
 */
public final class AdLoader {
    public Activity activity;
    public AdListener listener;
    public String pendingCode;
    public Cancellable request;

    /** Hears how the rewarded ad of a load ended. */
    public interface AdListener {
        /** The video was watched to the end; a listener that gives no reward takes it as a close. */
        default void onRewarded() {
            onClosed();
        }

        void onClosed();

        void onFailed(AdError2 error);

        /** Told when the rewarded ad is on screen. */
        default void onAdImpression() {
        }

        /** Told when the rewarded ad is clicked. */
        default void onAdClicked() {
        }
    }

    public final void attach(Activity activity, AdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Requests the rewarded ad of the code and shows it once loaded. */
    public final void loadAndShow(String code) {
        pendingCode = code;
        request = RequestSender.INSTANCE.requestRewardedAd(code, code, code, RewardAdManager.TIMEOUT_MILLIS, true,
                ad -> {
                    if (!code.equals(pendingCode)) {
                        return Unit.INSTANCE;
                    }
                    pendingCode = null;
                    ad.setListener(new app.ads.mediation.loader.AdListener() {
                        public boolean completed;

                        @Override
                        public void onAdImpression() {
                            if (listener != null) {
                                listener.onAdImpression();
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            if (listener != null) {
                                listener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdCompleted() {
                            completed = true;
                        }

                        @Override
                        public void onAdDismissed() {
                            if (listener == null) {
                                return;
                            }
                            if (completed) {
                                listener.onRewarded();
                            } else {
                                listener.onClosed();
                            }
                        }

                        @Override
                        public void onError() {
                            if (listener != null) {
                                listener.onFailed(new AdError2("show", code));
                            }
                        }
                    });
                    AdShowHelper.show$default(ad, null, 1, null);
                    return Unit.INSTANCE;
                },
                () -> {
                    if (code.equals(pendingCode)) {
                        pendingCode = null;
                        if (listener != null) {
                            listener.onFailed(new AdError2("no_fill", code));
                        }
                    }
                    return Unit.INSTANCE;
                });
    }

    /** Drops a pending load of the code, so its result reaches nobody. */
    public final void cancel(String code) {
        if (code != null && code.equals(pendingCode)) {
            pendingCode = null;
            if (request != null) {
                request.cancel();
                request = null;
            }
        }
    }
}
