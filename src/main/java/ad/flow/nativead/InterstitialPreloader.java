package ad.flow.nativead;

import android.content.Context;

/**
 * Gets the interstitial of a screen's ad position ready when the screen opens, so that it can be
 * shown without waiting later (through the mediation's interstitial manager, which caches it).
 */
public final class InterstitialPreloader {

    private InterstitialPreloader() {
    }

    /** Preloads the interstitial of the position; nothing is shown. */
    public static void init(Context context, int position) {
        ad.flow.app.nativead.interstitial.InterstitialAdManager manager = new ad.flow.app.nativead.interstitial.InterstitialAdManager();
        manager.context = context.getApplicationContext();
        manager.load(position, false, false);
    }
}
