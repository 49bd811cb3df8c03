package app.ui.guide.util;

import android.annotation.SuppressLint;

import app.common.util.StringDecoder;
import app.settings.store.AssetHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtil {
  public static final DateFormatter INSTANCE = new DateFormatter();

  public static final class DateFormatter {
    public DateFormatter() {}

    // True when the given time lies more than 50 calendar years after the current year.
    public final boolean isFarFuture(long millis) {
      Date now = new Date(System.currentTimeMillis());
      Date target = new Date(millis);
      // Both calendars use the default time zone and locale, so the year near New Year can differ
      // between devices.
      Calendar nowCalendar = Calendar.getInstance();
      Calendar targetCalendar = Calendar.getInstance();
      nowCalendar.setTime(now);
      targetCalendar.setTime(target);
      int currentYear = nowCalendar.get(Calendar.YEAR);
      return targetCalendar.get(Calendar.YEAR) - currentYear > 50;
    }

    /**
     * Whether the time lies inside the period the remote config gives (start and end in ms, keys
     * hidden; a guess from AdSwitch2's comment). With no period configured nothing is inside.
     */
    public final boolean isPeriodValid(long millis) {
      long start = AssetHelper.getLong(StringDecoder.decode(""), 0L);
      long end = AssetHelper.getLong(StringDecoder.decode(""), 0L);
      return start < end && millis >= start && millis < end;
    }

    @SuppressLint("SimpleDateFormat")
    public final String formatDateTime(long millis) {
      // A new formatter per call because SimpleDateFormat is not thread-safe; output looks like
      // 2024.03.05 14:07 in the default zone.
      return new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(millis));
    }

    @SuppressLint("SimpleDateFormat")
    public final String formatDate(long millis) {
      return new SimpleDateFormat("yyyy.MM.dd").format(new Date(millis));
    }
  }
}
