/*
 * Holds the single shared AdCache for rewarded ads, which getInstance creates lazily under the
 * class lock.
 */
package app.ads.core.cache;

import app.mediation.ad.core.listener.AdBase;

public class RewardedCache extends AdCache<AdBase> {
    public static RewardedCache instance;

    public static synchronized RewardedCache getInstance() {
        if (instance == null) {
            instance = new RewardedCache();
        }
        return instance;
    }
}
