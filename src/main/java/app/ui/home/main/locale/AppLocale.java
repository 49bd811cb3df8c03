package app.ui.home.main.locale;

import java.util.Locale;

/** The device language, as the remote switches that depend on it read it. */
public final class AppLocale {
    public static final AppLocale INSTANCE = new AppLocale();

    private AppLocale() {
    }

    /** True on a Chinese-language device, the language the app's content is made for. */
    public boolean isLocaleSupported() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }
}
