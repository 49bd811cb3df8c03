package app.ads.core.loader;

/**
 * Listener of an interstitial shown from the current activity (ads.splash2.SplashAdController).
 */
public interface AdListener extends app.ads.loader.AdListener {

    /** A shown ad was loaded before it reached its listener, so there is nothing to do on load. */
    @Override
    default void onAdLoaded() {
    }

    /** The ad could not be shown: its switch is off, it is not ready or there is no activity. */
    void onFailed();
}
