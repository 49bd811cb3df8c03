package org.lorvaria.ssplib.net;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import app.net.info.NetworkUtils;

/**
 * Device and app parameters that the in-house ad server request carries.
 */
public final class ParamHelper {

    public static final String NET_STATUS_NONE = "none";
    public static final String NET_STATUS_WIFI = "wifi";
    public static final String NET_STATUS_MOBILE = "mobile";

    /** Whether the native helper library that reads the system update time is loaded; it ships with no build. */
    public static boolean isLibraryLoaded = false;

    private ParamHelper() {
    }

    /** The parameters that stay the same for every request of this device and app. */
    public static Map<String, Object> genPermParams(Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("os", "android");
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("sdk_int", Build.VERSION.SDK_INT);
        params.put("brand", Build.BRAND);
        params.put("model", Build.MODEL);
        params.put("package_name", getPackageName(context));
        params.put("app_version", getVersionCode(context, context.getPackageName()));
        return params;
    }

    public static String getNetStatus(Context context) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return NET_STATUS_NONE;
        }
        return NetworkUtils.isWifiConnected(context) ? NET_STATUS_WIFI : NET_STATUS_MOBILE;
    }

    public static long getLocalTime() {
        return System.currentTimeMillis();
    }

    public static String getLocalZone() {
        return TimeZone.getDefault().getID();
    }

    public static boolean isCOPPA() {
        return false;
    }

    /** The device IMEI, or an empty string when the app may not read it. */
    public static String getImei(Context context) {
        if (context == null || context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephonyManager == null ? null : telephonyManager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    /** The time the device booted, in milliseconds since the epoch. */
    public static long getBoot() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    /** The system update time that the native helper library reads; empty without it. */
    public static String getUpdate() {
        return "";
    }

    /** The version code of an installed package, or null when it is not installed. */
    public static String getVersionCode(Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return String.valueOf(packageInfo.versionCode);
        } catch (Exception e) {
            return null;
        }
    }
}
