package app.ad.reward;

import java.util.Calendar;

/**
 * Clock times and days, in the device's time zone, for counts and rules that run by the day.
 */
public final class TimeWindow {

    public static final long DAY_MILLIS = 24L * 60L * 60L * 1000L;

    private TimeWindow() {
    }

    /**
     * Today's clock time as epoch milliseconds; an hour of 24 gives the coming midnight.
     */
    public static long toMillis(int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Whether the two times fall on the same calendar day.
     */
    public static boolean isSameWindow(long firstMillis, long secondMillis) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(firstMillis);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(secondMillis);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Whole days (24 hours each) from the earlier time to the later one.
     */
    public static int elapsedDays(long laterMillis, long earlierMillis) {
        return (int) ((laterMillis - earlierMillis) / DAY_MILLIS);
    }
}
