package app.cache7;

import android.content.Context;

import app.permission2.PermissionManager;
import app.analytics.event.ReportSinkImpl;

public class PermissionInitializer {
    /**
     * 初始化权限管理
     */
    public static void init(Context context) {
        try {
            PermissionManager.PermissionConfig permissionConfig = PermissionManager.getInstance(context);
            permissionConfig.setReportSink(new ReportSinkImpl());
            permissionConfig.check();

        } catch (Exception e) {
        }
    }


}
