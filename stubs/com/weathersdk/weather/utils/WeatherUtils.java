// Stand-in for the weather SDK (closed): no daily text and no code conversion; the time
// zone is the result's UTC offset in hours (for example "+8") or the device's.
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
}
