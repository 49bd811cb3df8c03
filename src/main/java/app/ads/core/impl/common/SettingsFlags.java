/*
 * Stores one on/off flag through RemotePrefs under fixed decoded file and key names, using the
 * context from ContextProvider; reads default to true when nothing is stored.
 */
package app.ads.core.impl.common;

import app.cache.pref.RemotePrefs;
import base.core.util.ContextProvider;
import app.common.util.StringDecoder;

/**
 * 设置标志管理类
 * 用于控制启用状态，默认为启用状态
 */
public class SettingsFlags {
    // 常量定义：用于偏好存储
    public static final String PREFS_NAME;
    public static final String PREF_KEY;

    static {
        // 解码结果未被使用
        StringDecoder.decode("KR9VPkMpH1U+PgkLSzA9Ew9fABkIBko=");
        // Both names are decoded once at class load and shared by isEnabled and setEnabled, so
        // reads and writes hit the same entry.
        PREFS_NAME = StringDecoder.decode("CR9VPjISGmYzBA0P");
        PREF_KEY = StringDecoder.decode("ETVYChk=");
    }

    /**
     * 检查是否启用
     * @return true-启用，false-禁用
     */
    public static boolean isEnabled() {
        // 从RemotePrefs中获取布尔值，默认值为true
        return RemotePrefs.getBoolean3(ContextProvider.getContext(), PREFS_NAME, PREF_KEY, true);
    }

    /**
     * 设置启用状态
     * @param enabled true-启用，false-禁用
     */
    public static void setEnabled(boolean enabled) {
        // 将布尔值存入RemotePrefs
        RemotePrefs.putBoolean(ContextProvider.getContext(), PREFS_NAME, PREF_KEY, enabled);
    }
}
