package ads.bidding.bundle;

import android.content.Context;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import app.cache.pref.PrefUtils;
import app.common.util.StringDecoder;

public class DailyCounter {

    static final String TAG =
            StringDecoder.decode("");

    public static final String prefName = StringDecoder.decode("");

    public static final String totalKey = StringDecoder.decode("");
    public static final String dailyKey = StringDecoder.decode("");

    public static final String dateKey = StringDecoder.decode("");

    public static void saveDate(Context context, long time) {
        PrefUtils.putLong(context, prefName, dateKey, time);
    }

    public static boolean isSameDay(Date date1, Date date2) {
        Calendar currentTime = Calendar.getInstance();
        currentTime.setTime(date2);
        Calendar inputData = Calendar.getInstance();
        inputData.setTime(date1);
        return inputData.get(Calendar.YEAR) == currentTime.get(Calendar.YEAR)
                && inputData.get(Calendar.DAY_OF_YEAR) - currentTime.get(Calendar.DAY_OF_YEAR) == 0;
    }

    public static void setTotalCount(Context context, int count) {
        PrefUtils.putInt(context, prefName, totalKey, count);
    }

    public static void resetDailyCount(Context context, int count) {
        final long timeMillis = System.currentTimeMillis();
        saveDate(context, timeMillis);
        PrefUtils.putInt(context, prefName, dailyKey, count);
    }

    public static int addTotal(Context context, int delta) {
        int count = PrefUtils.getInt(context, prefName, totalKey, 0);
        setTotalCount(context, count += delta);
        return count;
    }

    public static int addDaily(Context context, int delta) {

        try {

            // never taken; keeps the ParseException handler reachable
            if (false) {
                throw (ParseException) null;
            }

            final long now = System.currentTimeMillis();
            final long then = getDate(context);

            if (!isSameDay(new Date(then), new Date(now))) {
                resetDailyCount(context, 0);
            }

            final int count = PrefUtils.getInt(context, prefName, dailyKey, 0);
            resetDailyCount(context, count + delta);

            return count + delta;
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return -1;
    }

    public static long getDate(Context context) {
        return PrefUtils.getLong(context, prefName, dateKey, 0L);
    }

}
