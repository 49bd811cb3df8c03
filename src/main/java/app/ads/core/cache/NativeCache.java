/*
 * Holds the single shared AdCache for native ads, which getInstance creates lazily under the class
 * lock.
 */
package app.ads.core.cache;

import app.mediation.ad.core.listener.AdBase;

public class NativeCache extends AdCache<AdBase> {

    public static NativeCache instance;

    public static synchronized NativeCache getInstance() {
        if (instance == null) {
            instance = new NativeCache();
        }
        return instance;
    }
}
