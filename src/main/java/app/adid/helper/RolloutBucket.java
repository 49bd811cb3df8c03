package app.adid.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

import app.adid.core.prefs.SharedPrefsProvider;

/**
 * Samples devices for staged features: each install draws a number from 0 to 99 once and keeps
 * it, and a device is in a bucket of n percent when its number is below n.
 */
public final class RolloutBucket {
    public static final String PREFS_NAME = "rollout";
    public static final String KEY_NUMBER = "number";

    private RolloutBucket() {
    }

    public static boolean isInBucket(Context context, int percent) {
        return deviceNumber(context) < percent;
    }

    /**
     * Same test as {@link #isInBucket}, under the name the report senders use.
     */
    public static boolean isAllowed(Context context, int percent) {
        return isInBucket(context, percent);
    }

    public static synchronized int deviceNumber(Context context) {
        SharedPreferences preferences = SharedPrefsProvider.get(context, PREFS_NAME);
        int number = preferences.getInt(KEY_NUMBER, -1);
        if (number < 0) {
            number = new Random().nextInt(100);
            preferences.edit().putInt(KEY_NUMBER, number).apply();
        }
        return number;
    }
}
