/*
 * A lazily created, process-wide singleton that passes string keys on to the resolver supplied by
 * CacheHolder.
 */
package com.minotia.ui.lib.nativead.manager;

import ad.flow.nativead.CacheHolder;

public class AdManager {
    /**
     * Being volatile lets the double-checked locking in getInstance publish a fully built object,
     * and the second null check inside the lock stops two threads from each creating one.
     */
    public static volatile AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public String resolve(String key) {
        // The resolver is fetched on each call, so whichever one CacheHolder returns at that
        // moment is used.
        return CacheHolder.getInstance().getResolver().resolve(key);
    }

    public String resolveAlt(String key) {
        return CacheHolder.getInstance().getResolver().resolveAlt(key);
    }
}
