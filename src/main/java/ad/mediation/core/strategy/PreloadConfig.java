package ad.mediation.core.strategy;

import android.content.Context;

import app.store.sync.prefs.UnregisteredConfig;

/** Remote switch for fetching the main image of a loaded native ad ahead of its display. */
public class PreloadConfig extends UnregisteredConfig {

    public static final String IMAGE_PRELOAD_KEY = "image_preload";

    public static PreloadConfig instance;

    public static synchronized PreloadConfig getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadConfig(context.getApplicationContext());
        }
        return instance;
    }

    public PreloadConfig(Context context) {
        super(context, "ad_preload");
    }

    /** On unless the config turns it off. */
    public boolean isImagePreloadEnabled() {
        return getInt(IMAGE_PRELOAD_KEY, 1) == 1;
    }
}
