/*
 * Base class for interstitial ad action callbacks whose hooks are all empty or hand back the value
 * they were given, so a subclass overrides only what it needs.
 */
package adsdk.mediation.request.view;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.callback.AdRewardListener;
import ad.callback.AdLoadCallback;

public abstract class ActionListener {

    public void onDismiss(@NonNull InlandInterstitialAd ad) {
    }

    /**
     * Returning result unchanged keeps the given callback; an override may return a replacement or
     * null, and callers should use the returned value.
     */
    @CheckResult
    @Nullable
    public AdLoadCallback onLoadResult(@NonNull InlandInterstitialAd message, @Nullable AdLoadCallback result, @Nullable String network) {
        return result;
    }

    public void onClose(@NonNull InlandInterstitialAd message, @Nullable String network) {
    }

    public void onFailed(@NonNull InlandInterstitialAd message, @Nullable String network) {
    }

    @CheckResult
    @Nullable
    public AdRewardListener onRewardResult(@NonNull InlandInterstitialAd message, AdRewardListener result, @Nullable String network) { return result; }
}
