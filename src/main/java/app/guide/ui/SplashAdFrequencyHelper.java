/*
 * Limits how often the splash ad can show by storing the last impression time, taken from
 * SystemClock.elapsedRealtime, in the SplashAdFrequency preference store. recordImpression writes
 * that time. getLastImpressionTime reads it back, with -1 meaning no record. canShow compares it
 * against the configured interval.
 */
package app.guide.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import app.ads.config2.AdsConfig;

import kotlin.Unit;

public final class SplashAdFrequencyHelper {
    public static final SplashAdFrequencyHelper INSTANCE = new SplashAdFrequencyHelper();

    /**
     * Created lazily, once, from the application context; volatile so the double-checked lock in
     * getPrefs sees the assigned instance.
     */
    public static volatile SharedPreferences prefs;

    public final long now() {
        return SystemClock.elapsedRealtime();
    }

    public final void recordImpression(Context context) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putLong("LastImpressionTimeMillis", INSTANCE.now());
        editor.apply();
    }

    public final SharedPreferences getPrefs(Context context) {
        SharedPreferences sharedPreferences;
        if (prefs == null) {
            synchronized (this) {
                if (prefs == null) {
                    prefs = context.getApplicationContext().getSharedPreferences("SplashAdFrequency", Context.MODE_PRIVATE);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        sharedPreferences = prefs;
        return sharedPreferences;
    }

    public final Long getLastImpressionTime(Context context) {
        Long millis = Long.valueOf(getPrefs(context).getLong("LastImpressionTimeMillis", -1));
        // The -1 default means no impression was recorded, so the method returns null.
        if (!(millis.longValue() != -1)) {
            millis = null;
        }
        return millis;
    }

    // Blocks the splash ad while the last impression lies within the configured interval (15 s by default).
    public final boolean canShow(Context context) {
        Long lastImpressionTime = getLastImpressionTime(context);
        boolean z = true;
        if (lastImpressionTime != null) {
            Long minIntervalMillis = AdsConfig.INSTANCE.getLong("interval.millis.splash");
            long interval = minIntervalMillis == null ? 15000L : minIntervalMillis.longValue();
            long delta = INSTANCE.now() - lastImpressionTime.longValue();
            // Example: with an interval of 15000 and a last impression at 100000, now 110000 gives
            // a delta of 10000 and blocks the ad; now 120000 gives 20000 and allows it. A negative
            // delta, as after a reboot resets elapsedRealtime, also allows it.
            if (0 <= delta && delta <= interval) {
                z = false;
            }
        }
        return z;
    }
}
