/*
 * Keeps splash-launch state: a first-launch flag stored under key FirstLaunch in the
 * SplashActivityLaunchManager preference store, plus two AtomicBoolean flags that last only for
 * this process. isFirstLaunch returns true until markFirstLaunchDone has stored false. Both lock
 * the singleton, so a read cannot interleave with the write.
 */
package ads.splash;

import java.util.concurrent.atomic.AtomicBoolean;

import app.storage.prefs.kv.NamedPreferences;
import kotlin.Unit;

public final class SplashLaunchManager {
    public static final SplashLaunchManager INSTANCE = new SplashLaunchManager();

    /**
     * Held only in memory and separate from the stored FirstLaunch key that isFirstLaunch reads.
     */
    public static final AtomicBoolean firstLaunch = new AtomicBoolean(false);

    /**
     * Set once a splash screen has reached the foreground in this process.
     */
    public static final AtomicBoolean resumed = new AtomicBoolean(false);

    public static void markResumed() {
        resumed.set(true);
    }

    public final AtomicBoolean getFirstLaunch() {
        return firstLaunch;
    }

    public final void markFirstLaunchDone() {
        synchronized (this) {
            NamedPreferences.getPreferences("SplashActivityLaunchManager")
                    .putBoolean("FirstLaunch", false);
            Unit unit = Unit.INSTANCE;
        }
    }

    public final boolean isFirstLaunch() {
        boolean z;
        synchronized (this) {
            z = NamedPreferences.getPreferences("SplashActivityLaunchManager")
                    .getBoolean("FirstLaunch", true);
        }
        return z;
    }
}
