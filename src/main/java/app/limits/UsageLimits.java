package app.limits;

import android.content.Context;

import base.app.context.UsageLimitConfig;

import app.settings.store.AssetHelper;

import app.common.util.StringDecoder;
import app.config.remote.RemoteConfigFlags;

public class UsageLimits {

    public static final String prefsName = StringDecoder.decode("");
    public static final String keyLastShown = StringDecoder.decode("");
    public static final String keyCounter = StringDecoder.decode("");
    public static final String keyStartTime;
    public static final String keyEndTime;
    public static final String configGroup;
    public static final String keyIntervalHours;
    public static final String keyMaxHours;
    public static final String keyEnabled;

    static {
        // Several decoded values here are not kept.
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        keyStartTime = StringDecoder.decode("");
        keyEndTime = StringDecoder.decode("");
        StringDecoder.decode("");
        configGroup = StringDecoder.decode("");
        keyIntervalHours = StringDecoder.decode("");
        keyMaxHours = StringDecoder.decode("");
        keyEnabled = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static long getLastShown() {
        return UsageLimitConfig.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getLong(keyLastShown, 0);
    }

    public static long getCounter() {
        return UsageLimitConfig.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getLong(keyCounter, 0);
    }

    public static void setLastShown(long time) {
        UsageLimitConfig.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit().putLong(keyLastShown, time).apply();
    }

    public static void setCounter(long count) {
        UsageLimitConfig.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit().putLong(keyCounter, count).apply();
    }

    public static boolean isWithinLaunchLimit() {
        long count = UsageLimitConfig.getLaunchCount();
        if (count >= 26) return false;
        return count != 0 && count < UsageLimitConfig.getMaxCount();
    }

    public static boolean isEnabled() {
        if (!UsageLimitConfig.isFeatureOn()) return false;
        int v = AssetHelper.getInt(configGroup, keyEnabled, 1);
        if (v < 0 || v > 1) v = 1;
        return v == 1;
    }

    public static void setStartTime(long time) {
        UsageLimitConfig.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit().putLong(keyStartTime, time).apply();
    }

    public static void setEndTime(long time) {
        UsageLimitConfig.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit().putLong(keyEndTime, time).apply();
    }

    public static long getStartTime() {
        return UsageLimitConfig.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getLong(keyStartTime, 0);
    }

    public static long getEndTime() {
        return UsageLimitConfig.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getLong(keyEndTime, 0);
    }

    public static long getIntervalMillis() {
        int hours = AssetHelper.getInt(configGroup, keyIntervalHours, 2);
        if (hours <= 0) hours = 2;
        return hours * 60L * 60L * 1000L;
    }

    public static long getMaxMillis() {
        int hours = getMaxHours();
        return hours * 60L * 60L * 1000L;
    }

    public static int getMaxHours() {
        int hours = AssetHelper.getInt(configGroup, keyMaxHours, 24);
        return hours > 0 ? hours : 24;
    }

    public static boolean shouldShowAd() {
        if (RemoteConfigFlags.isVipUser()) return false;
        return isEnabled() && !isWithinLaunchLimit();
    }

    public static String formatHours(long millis) {
        return String.valueOf(millis / (1000 * 60 * 60));
    }

    public static String formatMinutes(long millis) {
        int min = (int) ((millis % (60 * 60 * 1000)) / (60 * 1000));
        return min < 10 ? StringDecoder.decode("") + min : String.valueOf(min);
    }

    public static String formatSeconds(long millis) {
        int sec = (int) ((millis % (60 * 1000)) / 1000);
        return sec < 10 ? StringDecoder.decode("") + sec : String.valueOf(sec);
    }
}
