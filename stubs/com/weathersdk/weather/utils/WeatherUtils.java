// Stand-in for the weather SDK (closed): no daily text and no code conversion; the time
// zone is the result's UTC offset in hours (for example "+8") or the device's; the last city is
// never reused.
package com.weathersdk.weather.utils;

import android.content.Context;

import com.weathersdk.weather.domain.model.weather.WeatherResultBean;

import java.util.Calendar;
import java.util.TimeZone;

public final class WeatherUtils {
    private WeatherUtils() {
    }

    public static String getDailyDesc(Context context, WeatherResultBean result) {
        return null;
    }

    public static int changeCode(WeatherResultBean result, int code) {
        return code;
    }

    public static Calendar compareTimeZone(String utc) {
        if (utc == null || utc.isEmpty()) {
            return Calendar.getInstance();
        }
        String offset = utc.startsWith("+") || utc.startsWith("-") ? utc : "+" + utc;
        return Calendar.getInstance(TimeZone.getTimeZone("GMT" + offset));
    }

    /** Whether the last located city is kept for this position: never, the city is looked up again. */
    public static boolean reuseLastCity(Context context, double lon, double lat) {
        return false;
    }

    /** Whether the last city is kept when located by address: never. */
    public static boolean reuseLastCityByIP(Context context) {
        return false;
    }

    /** Records when the weather was last located; the SDK's record is not kept here. */
    public static void saveIPLocationTime(Context context) {
    }
}
