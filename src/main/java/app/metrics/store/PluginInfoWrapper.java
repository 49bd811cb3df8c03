package app.metrics.store;

/**
 * A plugin as the reporter sees it: the key its reports are queried under and its version code.
 */
public final class PluginInfoWrapper {
    private final String queryKey;
    private final int versionCode;

    public PluginInfoWrapper(String queryKey, int versionCode) {
        this.queryKey = queryKey;
        this.versionCode = versionCode;
    }

    public String getQueryKey() {
        return queryKey;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
