/*
 * Exposes two gallery settings read from gallery_jm.prop: an interval in seconds, defaulting to
 * 180, and an on/off switch that defaults to on. One shared instance is created lazily.
 */
package app.prefs;

import android.content.Context;

import app.store.sync.prefs.DefaultConfig;

public class GalleryStore extends DefaultConfig {

    public static volatile GalleryStore instance;

    public GalleryStore(Context context) {
        super(context, "gallery_jm.prop");
    }


    public static GalleryStore getInstance(Context context) {
        if (instance == null) {
            synchronized (GalleryStore.class) {
                if (instance == null) {
                    // Unlike CameraStore, the caller's context is passed as given, so whatever
                    // context the first caller supplies is the one used.
                    instance = new GalleryStore(context);
                }
            }
        }
        return instance;
    }

    public int getTimeIntervalSeconds() {
        return getInt("time_interval_seconds", 180);
    }

    /**
     * 获得开关状态，默认开启
     */
    public boolean isEnabled() {
        // Only the stored value 1 counts as enabled, and 0 or any other number disables it.
        return getInt("enable", 1) == 1;
    }

}
