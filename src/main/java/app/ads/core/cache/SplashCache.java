/*
 * Holds the single shared AdCache for splash ads, which getInstance creates lazily under the class
 * lock.
 */
package app.ads.core.cache;

import app.mediation.ad.core.listener.AdBase;

public class SplashCache extends AdCache<AdBase> {

    public static SplashCache instance;

    public static synchronized SplashCache getInstance() {
        if (instance == null) {
            instance = new SplashCache();
        }
        return instance;
    }

}
