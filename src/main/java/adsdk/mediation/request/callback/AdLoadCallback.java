package adsdk.mediation.request.callback;

import androidx.annotation.NonNull;

import ad.mediation.base.AdViewLoadListener;
import adsdk.mediation.request.view.FullScreenAd;
import app.ads.core.impl.common.AdError2;
import app.download.entry.AdSlotInfo;

/**
 * Load events of a full-screen ad: each source's failure or load, the loaded ad, and the error
 * that ends a request no source filled (reported without a source).
 */
public interface AdLoadCallback extends AdViewLoadListener<FullScreenAd> {
    void onAdStatusChanged(@NonNull AdError2 error, AdSlotInfo slot);

    void onAdError(@NonNull AdError2 error);

    void onSlotLoaded(AdSlotInfo slot);

    @Override
    default void onAdClicked(AdSlotInfo slot) {
        onSlotLoaded(slot);
    }

    @Override
    default void onAdLoadFailed(AdError2 error, AdSlotInfo slot) {
        if (slot == null) {
            onAdError(error);
        } else {
            onAdStatusChanged(error, slot);
        }
    }
}
