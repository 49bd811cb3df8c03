/*
 * Provides date helpers for day-boundary checks, which AdShowRecords uses to reset daily counts.
 * isSame loads both timestamps into two static GregorianCalendar instances and compares the
 * requested fields one by one. Every call reuses those same two calendars.
 */
package app.ad.reward;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class CalendarDayUtils {

    public static Calendar firstCalendar = new GregorianCalendar();

    public static Calendar secondCalendar = new GregorianCalendar();


    /**
     * 比较两个时间是否在同一天
     *
     * @param firstTimeMill  第一个时间 单位 毫秒
     * @param secondTimeMill 第二个时间 单位 毫秒
     * @return true为同一天，false不是同一天
     */
    public static boolean isSameDay(long firstTimeMill, long secondTimeMill) {
        // Compares the calendar fields in the default time zone. YEAR and DAY_OF_YEAR alone
        // already pin down the day; MONTH matches whenever they do.
        return CalendarDayUtils.isSame(firstTimeMill, secondTimeMill, Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_YEAR);
    }

    /**
     * When no field types are passed the loop does not run, and the method returns true.
     */
    public static boolean isSame(long firstTimeMill, long secondTimeMill, int... types) {
        firstCalendar.setTimeInMillis(firstTimeMill);
        secondCalendar.setTimeInMillis(secondTimeMill);

        for (int calendarType : types) {
            if (firstCalendar.get(calendarType) != secondCalendar.get(calendarType)) {
                return false;
            }
        }
        return true;
    }


    /**
     * 根据两个时间戳，算出两个时间相隔多少天
     *
     * @param start 开始时间
     * @param end   结束时间
     * @return 相隔的天数
     */
    public static int daysBetween(long start, long end) {
        // Uses the absolute difference, so argument order does not matter. 25 hours gives 1.04
        // days, which rounds up to 2, and equal times give 0.
        float diffDays = Math.abs(start - end) * 1.0f / (1000 * 60 * 60 * 24);
        // 为了满足1.几天也以2天算
        return (int) Math.ceil(diffDays);
    }


    /**
     * 返回今天指定时、分、秒的时间戳
     */
    public static long timeOfDayMillis(int hour, int min, int sec) {
        // Keeps today's date in the default time zone and replaces only the time of day, so (23,
        // 59, 59) gives today's last whole second.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, sec);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
