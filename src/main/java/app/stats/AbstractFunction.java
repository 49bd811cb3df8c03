package app.stats;

/**
 * One key and value of a cloud config file.
 */
public final class AbstractFunction {
    public String key;
    public String value;
}
