/*
 * Reads ad on/off flags from the "a_c_l.prop" store through UnregisteredConfig. Factory creates
 * one process-wide instance from the application context with double-checked locking and publishes
 * it through the static instance field.
 */
package app.ad.config;

import android.annotation.SuppressLint;
import android.content.Context;

import app.store.sync.prefs.UnregisteredConfig;

public final class AdConfig extends UnregisteredConfig {

    public final boolean isNativeEnabled() {
        // A missing value defaults to 1, so native ads are on; any stored value other than 1 turns
        // them off.
        return getInt("n_a_c_e", 1) == 1;
    }

    /** Whether native ad cards show their delete icon; shown unless the stored value is other than 1. */
    public final boolean isShowAdChoice() {
        return getInt("s_a_c", 1) == 1;
    }

    public AdConfig(Context context) {
        super(context, "a_c_l.prop");
    }

    @SuppressLint("StaticFieldLeak")
    public static volatile AdConfig instance;

    /**
     * Replaces whatever instance is stored, so Factory returns this one afterwards.
     */
    public static final void setInstance(AdConfig config) {
        AdConfig.instance = config;
    }

    public static final AdConfig getInstance() {
        return instance;
    }

    public static final Factory FACTORY = new Factory();


    public static final class Factory {
        public Factory() {
        }

        public final AdConfig getInstance(Context c) {
            AdConfig instance = AdConfig.getInstance();
            if (instance == null) {
                // Locks on the factory object and checks again, so concurrent first calls build
                // only one config.
                synchronized (this) {
                    instance = AdConfig.getInstance();
                    if (instance == null) {
                        // The application context is stored instead of the caller's context, so
                        // the static instance does not hold an activity.
                        Context applicationContext = c.getApplicationContext();
                        instance = new AdConfig(applicationContext);
                        AdConfig.setInstance(instance);
                    }
                }
            }
            return instance;
        }

    }
}
