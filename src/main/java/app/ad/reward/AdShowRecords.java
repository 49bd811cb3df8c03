/*
 * Keeps ad display bookkeeping in the "ad_record" SharedPreferences file. Last-show times are
 * stored as longs, and per-day counts as "millis,count" strings. A capped sent counter is kept
 * through CommonSharedPrefs. Callers build keys themselves, usually a placement id followed by one
 * of the suffix fields. recordShow joins a daily-count increment with a time stamp. Every write
 * uses apply(), so a later read in the same process already sees the new value even before it
 * reaches disk.
 */
package app.ad.reward;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.filter.camera.common.pref.CommonSharedPrefs;

public class AdShowRecords {

    /**
     * These suffixes are appended to a placement id to form per-placement keys; AdKeys reads the
     * time under id + adLastTimeSuffix.
     */
    public static String adLastTimeSuffix = "_k_a_d_l_t"; // ad last time
    public static String rewardLastTimeSuffix = "_k_a_r_l_t"; // reward ad last time
    public static String lastInterstitialTimeKey = "_k_i_a_d_l_t";
    public static String adCountSuffix = "_k_a_d_c"; // ad count
    public static String PENDING_OFFSET = "_k_a_d_p"; // time an interstitial request started
    /**
     * Upper bound that getSentCount and addSentCount clamp the sent counter to; the lower bound is
     * 0.
     */
    public static int maxSentCount = 100;


    /**
     * Stores the current time under the given key in the same way saveTime does.
     */
    public static void saveCurrentTime(Context context, String placementId) {
        long now = System.currentTimeMillis();

        SharedPreferences shared = context.getSharedPreferences("ad_record", Context.MODE_PRIVATE);
        shared.edit().putLong(placementId, now).apply();
    }

    public static void saveTime(Context context, String key) {
        long now = System.currentTimeMillis();

        SharedPreferences shared = context.getSharedPreferences("ad_record", Context.MODE_PRIVATE);
        shared.edit().putLong(key, now).apply();
    }

    /**
     * Returns 0 for a key that was never written, the same result as getLongValue with a default
     * of 0.
     */
    public static long getTime(Context context, String key) {
        SharedPreferences shared = context.getSharedPreferences("ad_record", Context.MODE_PRIVATE);
        return shared.getLong(key, 0);
    }

    /**
     * Uses one global key, not a per-placement key, so any interstitial show updates the same
     * timestamp.
     */
    public static void recordInterstitialTime(Context context) {
        long now = System.currentTimeMillis();
        SharedPreferences shared = context.getSharedPreferences("ad_record", Context.MODE_PRIVATE);
        shared.edit().putLong(lastInterstitialTimeKey, now).apply();
    }

    /**
     * 获取用户最后一次展示插屏广告时间
     */
    public static long getLastInterstitialTime(Context context) {
        SharedPreferences shared = context.getSharedPreferences("ad_record", Context.MODE_PRIVATE);
        return shared.getLong(lastInterstitialTimeKey, 0);
    }


    /**
     * The two keys must differ, because the count key holds a String and the time key holds a
     * long. The count is written first, in its own apply.
     */
    public static void recordShow(Context context, String dailyCountPlacement, String lastTimePlacement) {
        long now = System.currentTimeMillis();

        SharedPreferences shared = context.getSharedPreferences("ad_record", Context.MODE_PRIVATE);

        incrementDailyCount(context, dailyCountPlacement);
        shared.edit().putLong(lastTimePlacement, now).apply();
    }


    /**
     * 获取当前广告位展示次数
     */
    public static int getDailyCount(Context context, String placementId) {
        // Reads a "millis,count" string written by incrementDailyCount. It returns 0 when the key
        // is missing, when there are not exactly two fields, when the stored time is on another
        // calendar day, or when the count does not parse.
        String raw = getRawString(context, placementId);

        if (TextUtils.isEmpty(raw)) {
            return 0;
        }

        String[] record = raw.split(",");
        if (record.length != 2) {
            return 0;
        }

        // The stored time is when the count was last incremented, so the day test is against the
        // most recent increment.
        long time = Long.parseLong(record[0]);
        long now = System.currentTimeMillis();
        if (!CalendarDayUtils.isSameDay(now, time)) {
            return 0;
        }
        int result = 0;
        try {
            result = Integer.parseInt(record[1]);
        } catch (NumberFormatException e) {
            result = 0;
        }

        return result;
    }

    /**
     * 当前广告位展示次数+1
     */
    public static void incrementDailyCount(Context context, String placementId) {
        // Reads the existing record and keeps its count only if its time falls on today; otherwise
        // it starts from 0, then writes "now,count+1". For example, ",5" from today becomes ",6",
        // ",5" from yesterday becomes ",1", and a missing key becomes ",1".
        long now = System.currentTimeMillis();

        SharedPreferences shared = context.getSharedPreferences("ad_record", Context.MODE_PRIVATE);
        String raw = shared.getString(placementId, null);

        long lastTime = 0;
        int count = 0;

        if (!TextUtils.isEmpty(raw)) {
            String[] record = raw.split(",");
            if (record.length == 2) {
                try {
                    lastTime = Long.parseLong(record[0]);
                } catch (NumberFormatException e) {
                    lastTime = 0;
                }

                if (CalendarDayUtils.isSameDay(now, lastTime)) {
                    count = Integer.parseInt(record[1]);
                }
            }
        }


        // This layout must stay in step with the split(",") and two-field check in getDailyCount.
        StringBuilder builder = new StringBuilder();
        builder.append(now).append(",").append(count + 1);
        shared.edit().putString(placementId, builder.toString()).apply();
    }


    /** Drops the daily count kept under the key, so it reads 0 again. */
    public static void clearCount(Context context, String placementId) {
        context.getSharedPreferences("ad_record", Context.MODE_PRIVATE).edit().remove(placementId).apply();
    }

    public static String getRawString(Context context, String placementId) {
        SharedPreferences shared = context.getSharedPreferences("ad_record", Context.MODE_PRIVATE);
        String string = shared.getString(placementId, null);
        return string;
    }


    /**
     * Clamps the stored value into 0 to maxSentCount (0 to 100) on every read, so an out-of-range
     * value in storage never reaches callers.
     */
    public static int getSentCount(Context context) {
        int sentCount = CommonSharedPrefs.getInt("ad_record", context, "k_s_e_n", 0);
        if (sentCount > maxSentCount) {
            sentCount = maxSentCount;
        }

        if (sentCount < 0) {
            sentCount = 0;
        }

        return sentCount;
    }

    /**
     * A negative count subtracts. The result is clamped before saving, so 98 + 5 stores 100 and 3
     * + -5 stores 0.
     */
    public static void addSentCount(Context context, int count) {
        int sentCount = getSentCount(context);
        sentCount += count;
        if (sentCount < 0) {
            sentCount = 0;
        }
        if (sentCount > maxSentCount) {
            sentCount = maxSentCount;
        }

        CommonSharedPrefs.putInt("ad_record", context, "k_s_e_n", sentCount);
    }


    // 查询此key的上次展示广告时间
    public static long getLongValue(Context context, String key, long defaultValue) {
        // The default is chosen by the caller; AdKeys passes 0 so that an unrecorded placement
        // counts as long past.
        SharedPreferences shared = context.getSharedPreferences("ad_record", Context.MODE_PRIVATE);
        return shared.getLong(key, defaultValue);
    }

    // 查询此key的展示成功广告次数
    public static int getIntValue(Context context, String key) {
        SharedPreferences shared = context.getSharedPreferences("ad_record", Context.MODE_PRIVATE);
        return shared.getInt(key, 0);
    }
}
