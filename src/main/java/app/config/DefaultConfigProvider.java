package app.config;

/**
 * The config values and service addresses that the app's libraries ask for. This base answers
 * every value with the caller's default; a subclass reads them from the app's config and names the
 * addresses.
 */
public abstract class DefaultConfigProvider {

    public long getLong(String key, long defaultValue) {
        return defaultValue;
    }

    public String getStringOr(String key, String defaultValue) {
        return defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        return defaultValue;
    }

    public abstract String getUserUrl();

    public abstract String getSource();

    public abstract String getDetailUrl();
}
