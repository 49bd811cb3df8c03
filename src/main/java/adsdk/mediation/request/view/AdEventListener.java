/*
 * Defines optional callbacks for the lifecycle of a FullScreenAd, each doing nothing by default so
 * a subclass overrides only the events it needs. Most hooks get the ad plus a nullable url. The
 * request and response hooks instead take a listener and return the one the caller should keep
 * using, which lets a subclass wrap or replace it.
 */
package adsdk.mediation.request.view;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.callback.AdInnerListener;
import ad.mediation.base.AdViewLoadListener;

public abstract class AdEventListener {

    public void onAdShow(@NonNull FullScreenAd ad, @Nullable String url) { }

    public void onAdClick(@NonNull FullScreenAd ad, @Nullable String url) { }

    public void onAdClose(@NonNull FullScreenAd ad, @Nullable String url) { }

    public void onAdError(@NonNull FullScreenAd ad, @Nullable String url) { }

    @CheckResult
    @Nullable
    public AdViewLoadListener<FullScreenAd> onAdResponse(@NonNull FullScreenAd ad, @Nullable AdViewLoadListener<FullScreenAd> reward, @Nullable String url) { return reward; }

    @CheckResult
    @Nullable
    public AdInnerListener onAdRequest(@NonNull FullScreenAd ad, @Nullable AdInnerListener listener, @Nullable String url) { return listener; }

    /**
     * This is the only hook that carries layout data, and view may be null.
     */
    public void onAdLayout(@NonNull FullScreenAd ad, @Nullable AdLayoutParams view, boolean orientation) { }

    public void onAdCancel(@NonNull FullScreenAd ad, @Nullable String url) { }

    public void onAdRelease(@NonNull FullScreenAd ad, @Nullable String url) { }

    public void onAdPause(@NonNull FullScreenAd ad, @Nullable String url) { }

    public void onAdDestroy(@NonNull FullScreenAd ad, @Nullable String url) { }

}
