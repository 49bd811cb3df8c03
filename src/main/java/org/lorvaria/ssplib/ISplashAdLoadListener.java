package org.lorvaria.ssplib;

/**
 * SplashAd LoadListener
 * This interface must be implemented by anyone who wants to listen for loading events from SplashAd SDK.
 */
public interface ISplashAdLoadListener {

    void onFailed(int code, String msg);

    void onAdLoaded(ISspSplashAd ssplibNativeAd);
}
