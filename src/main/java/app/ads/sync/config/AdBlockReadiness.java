package app.ads.sync.config;

/**
 * Whether the ad layer's block list may be applied yet: it needs the application's context, so
 * it stays idle until the app has started.
 */
public final class AdBlockReadiness {

    private AdBlockReadiness() {
    }

    public static boolean isReady() {
        return AdBannerAdapter.model.base.AppReadiness.isReady();
    }
}
