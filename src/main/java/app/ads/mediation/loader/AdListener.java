package app.ads.mediation.loader;

/**
 * Listener of a rewarded or container ad of the mediation (app.ad.loader.listener.AdShowHelper,
 * app.ads.sdk.api.container.ContainerAd): impression, click and dismiss, plus the close, the
 * completed video and a failed show, which a listener overrides only when it acts on them.
 */
public interface AdListener extends app.ads.loader.AdListener {

    /** A shown ad was loaded before it reached its listener, so there is nothing to do on load. */
    @Override
    default void onAdLoaded() {
    }

    /** The ad was closed by the user. */
    default void onAdClosed() {
    }

    /** The rewarded video was watched to the end. */
    default void onAdCompleted() {
    }

    /** The ad could not be shown: its switch is off, it is not ready or there is no activity. */
    default void onError() {
    }
}
