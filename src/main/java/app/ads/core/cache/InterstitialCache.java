/*
 * Holds the single shared AdCache for interstitial ads, which getInstance creates lazily under the
 * class lock.
 */
package app.ads.core.cache;

import app.mediation.ad.core.listener.AdBase;

public class InterstitialCache extends AdCache<AdBase> {
    public static InterstitialCache instance;

    public static synchronized InterstitialCache getInstance() {
        if (instance == null) {
            instance = new InterstitialCache();
        }
        return instance;
    }
}
