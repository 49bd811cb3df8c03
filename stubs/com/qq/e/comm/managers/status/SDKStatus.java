// Stand-in for the closed GDT ad SDK (com.qq.e): its version info; no SDK is integrated.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static String getIntegrationSDKVersion() {
        return "";
    }
}
