/*
 * Keeps one lazily created PermissionConfig in a static field that both getInstance and getConfig
 * fill on first use. PermissionRequestHelper reads the config's ReportSink through getReportSink,
 * and checkConfig throws until a sink has been set.
 */
package app.permission2;

import android.content.Context;

import app.analytics.event.ReportSink;
import app.context.core.AppContextHolder;
import app.reflect.helper.HeadlessPermissionRequester;
import base.reflect.helper.PermissionStatus;

/**
 * @Description 权限申请管理类
 */
public class PermissionManager {

    /**
     * Volatile so the unlocked first read in getInstance never sees a half-built config; being
     * public, it can also be replaced directly.
     */
    public static volatile PermissionConfig config;

    /**
     * 使用前先调置config
     */
    public static PermissionConfig getInstance(Context context) {
        // Double-checked creation.
        if (config == null) {
            synchronized (PermissionManager.class) {
                if (config == null) {
                    config = new PermissionConfig();
                }
            }
        }
        return config;
    }

    /**
     * Never creates a config; it only throws when there is no config yet or its sink is still
     * null.
     */
    public static void checkConfig() throws Exception {
        if (config == null || config.reportSink == null) {
            throw new Exception("config must not be null");
        }
    }

    /**
     * Returns null until setReportSink has been called, because getConfig creates an empty config.
     */
    public static ReportSink getReportSink() {
        return getConfig().reportSink;
    }


    /**
     * A static synchronized method locks PermissionManager.class, the same monitor as the block in
     * getInstance, so the two creation paths cannot both build a config.
     */
    public static synchronized PermissionConfig getConfig() {
        if (config == null) {
            config = new PermissionConfig();
        }
        return config;
    }


    public static class PermissionConfig {

        public ReportSink reportSink;

        /**
         * Validates the shared static config, not necessarily this instance.
         */
        public void check() throws Exception {
            checkConfig();
        }

        /**
         * Returns this, so a chain like getInstance(ctx).setReportSink(sink) both sets and returns
         * the shared config.
         */
        public PermissionConfig setReportSink(ReportSink reportSink) {
            this.reportSink = reportSink;
            return this;
        }

        /** GRANTED when the app holds every one of the permissions. */
        public PermissionStatus getStatus(String[] permissions) {
            // Uses the holder's application-wide context rather than a caller's.
            Context context = AppContextHolder.getContext();
            for (String permission : permissions) {
                // Stops at the first entry that is not GRANTED, so any other status counts as
                // denied. A two-entry array whose first entry is denied returns DENIED without
                // checking the second, and an empty array returns GRANTED.
                if (base.reflect.helper.RuntimePermissionHelper.permissions(context).request(permission) != PermissionStatus.GRANTED) {
                    return PermissionStatus.DENIED;
                }
            }
            return PermissionStatus.GRANTED;
        }

        public void openSettings(Context context, int requestCode) {
            HeadlessPermissionRequester.getInstance(context).openSettings(context, requestCode);
        }

    }

}
