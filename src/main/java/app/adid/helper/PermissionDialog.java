package app.adid.helper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class PermissionDialog {
    public static long getOffset(TimeUnit timeUnit) {
        Calendar calendar = Calendar.getInstance();
        return timeUnit.convert((long) calendar.getTimeZone().getOffset(calendar.getTimeInMillis()), TimeUnit.MILLISECONDS);
    }
}
