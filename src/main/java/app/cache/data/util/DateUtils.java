package app.cache.data.util;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.common.base.Preconditions;

import java.util.Calendar;
import java.util.Date;

/**
 * Class for utility methods relating to {@link Date} and {@link Calendar}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class DateUtils {
    /**
     * Returns {@code true} if {@code one} and {@code two} are for the same day, otherwise
     * {@code false}.
     */
    public static boolean isSameDay(@NonNull Calendar one, @NonNull Calendar two) {
        // Null inputs fail here with a clear exception rather than inside Calendar.
        Preconditions.checkNotNull(one);
        Preconditions.checkNotNull(two);
        // Era is compared too, so the same year number on opposite sides of the era boundary is
        // not the same day.
        return (one.get(Calendar.ERA) == two.get(Calendar.ERA)
                && one.get(Calendar.YEAR) == two.get(Calendar.YEAR)
                && one.get(Calendar.DAY_OF_YEAR) == two.get(Calendar.DAY_OF_YEAR));
    }

    public static boolean isSameDay(@NonNull Date one, @NonNull Date two) {
        Preconditions.checkNotNull(one);
        Preconditions.checkNotNull(two);
        // Both dates are read in the default time zone, so two instants can be the same day on one
        // device and different days on another.
        Calendar oneCalendar = Calendar.getInstance();
        oneCalendar.setTime(one);
        Calendar twoCalendar = Calendar.getInstance();
        twoCalendar.setTime(two);
        return isSameDay(oneCalendar, twoCalendar);
    }
}
