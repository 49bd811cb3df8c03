/*
 * Returns the current default locale, using the display-category default when the platform
 * supports it.
 */
package app.net;

import android.os.Build;

import java.util.Locale;

public class LocaleUtil {
    public static Locale getLocale() {
        // The comparison is strict, so API level N itself takes the plain default branch.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            return Locale.getDefault(Locale.Category.DISPLAY);
        } else {
            return Locale.getDefault();
        }
    }
}
