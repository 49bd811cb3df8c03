package app.stats;

/**
 * One key and value of a cloud config file.
 */
public final class CloudConfigEntry {
    public String key;
    public String value;
}
