package app.common.base.lib.adconfig.preload;

import android.content.Context;

import sdk.mediation.request.view.AdMediationGate;

/**
 * Preloads the ad of the cutout entry so it is ready when the picker opens.
 */
public final class AdPreloader {

    private AdPreloader() {
    }

    public static void loadCutout(Context context, int position) {
        AdMediationGate.preloadAd(context, position);
    }
}
