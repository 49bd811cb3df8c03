package app.stats;

/**
 * A cloud config file as received: its name and the time it was published (0 when unknown).
 */
public final class CloudConfigFileInfo {
    public String name;
    public long publishTime;
}
