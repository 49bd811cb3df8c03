package app.prefs;

import app.settings.store.AssetHelper;

/**
 * 主机配置 对应文件 base_host.prop
 */
public class HostConfig {

    /**
     * Each call reads base_host.prop again; the given URL is used when the key is missing.
     */
    public static String getCrashUrl() {
        return AssetHelper.readProp("base_host.prop", "crash_url", "https://crash.vendor.example/xspv.php");
    }

    /**
     * Base url of the update server; empty when none is configured.
     */
    public static String getHost() {
        return AssetHelper.readProp("base_host.prop", "update_url", "");
    }

    public static String getOfficialUrl() {
        // An empty string is returned when no official URL is configured.
        return AssetHelper.readProp("base_host.prop", "official_url", "");
    }
}
