package sdk.mediation.request.view;

import android.content.Context;

import ad.flow.app.nativead.interstitial.InterstitialAdManager;
import ad.flow.app.nativead.interstitial.cache.InterstitialAdCache;
import adsdk.mediation.request.view.FullScreenAd;

/**
 * The mediation layer's entry. Here only its VIP switch, set through
 * {@code NativeClickConfig.applyVipFree}: true while the user goes without VIP (ads are served),
 * false once VIP rights (or the remote VIP-for-free switch) take the ads away; and the interstitial
 * preload/lookup by unit id that the exit ad uses.
 */
public final class AdMediationGate {
    private static volatile boolean vipFree = true;

    private AdMediationGate() {
    }

    public static void setVipFree(boolean vipFree) {
        AdMediationGate.vipFree = vipFree;
    }

    public static boolean isVipFree() {
        return vipFree;
    }

    /** Whether VIP rights (or the VIP-for-free switch) are in force: the ads are taken away. */
    public static boolean isActive() {
        return !vipFree;
    }

    /** Loads the interstitial of a slot into the cache without showing it. */
    public static void preloadAd(Context context, int position) {
        InterstitialAdManager manager = new InterstitialAdManager();
        manager.context = context.getApplicationContext();
        manager.load(position, false, false);
    }

    /** The cached interstitial of a unit, or null. */
    public static FullScreenAd getAd(String unitId) {
        return InterstitialAdCache.getAd(unitId);
    }
}
