package org.lorvaria.ssplib;

/**
 * SplashAd EventListener
 * This interface must be implemented by anyone who wants to listen for events from SplashAd SDK.
 */
public interface ISplashAdEventListener {
    void onClick();

    void onImpression();

    void onTimeOver();

    void onSkipClick();
}
