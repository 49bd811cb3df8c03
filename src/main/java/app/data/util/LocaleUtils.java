package app.data.util;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Keeps resources in the locale the app was configured with.
 */
public final class LocaleUtils {

    private LocaleUtils() {
    }

    /**
     * Switches {@code resources} to {@code locale} when it is set and differs from theirs; true when
     * they were changed.
     */
    public static boolean updateLocale(Resources resources, Locale locale) {
        if (resources == null || locale == null) {
            return false;
        }
        Configuration configuration = resources.getConfiguration();
        if (locale.equals(configuration.getLocales().get(0))) {
            return false;
        }
        Configuration updated = new Configuration(configuration);
        updated.setLocale(locale);
        resources.updateConfiguration(updated, resources.getDisplayMetrics());
        return true;
    }
}
