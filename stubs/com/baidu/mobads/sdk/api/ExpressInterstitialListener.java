// Stand-in for the closed Baidu ad SDK (com.baidu.mobads): the events of an express interstitial ad.
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onAdCacheFailed();

    void onADLoaded();

    void onADExposureFailed();

    void onAdClick();

    void onLpClosed();

    void onAdCacheSuccess();

    void onADExposed();

    void onAdClose();

    void onAdFailed(int errorCode, String description);

    void onNoAd(int errorCode, String description);

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();
}
