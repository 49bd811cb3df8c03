// Stand-in for the closed store SDK's settings cache (sdk.store.core.settings): it caches no
// settings, so an updated cloud file leaves nothing to refresh.
package sdk.store.core.settings;

public final class SettingsCache {
    private SettingsCache() {
    }

    public static void refresh(String path) {
    }
}
