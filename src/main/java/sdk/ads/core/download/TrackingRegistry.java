package sdk.ads.core.download;

import com.google.common.base.Optional;

import adsdk.mediation.request.view.AdTrackingCallback;

/** Holds the app's callback for the download and install steps of ads. */
public final class TrackingRegistry {

    private static final TrackingRegistry INSTANCE = new TrackingRegistry();

    private volatile AdTrackingCallback callback;

    public static TrackingRegistry getInstance() {
        return INSTANCE;
    }

    public void setCallback(AdTrackingCallback callback) {
        this.callback = callback;
    }

    public Optional<AdTrackingCallback> getCallback() {
        return Optional.fromNullable(callback);
    }
}
