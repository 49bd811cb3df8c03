package ad.callback;

import androidx.annotation.NonNull;

import app.ads.core.impl.common.AdError2;

/**
 * Load callback for InlandInterstitialAd results, with a setter for its error listener.
 */
public interface RewardLoadCallback extends AdLoadCallback {
    void setErrorListener(@NonNull AdError2 e);
}
