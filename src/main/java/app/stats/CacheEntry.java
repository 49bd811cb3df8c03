package app.stats;

/**
 * One config value as the config server sends it: the key, its value and the module it belongs to.
 */
public final class CacheEntry {
    public final String moduleName;
    public final String key;
    public final String value;

    public CacheEntry(String moduleName, String key, String value) {
        this.moduleName = moduleName;
        this.key = key;
        this.value = value;
    }
}
