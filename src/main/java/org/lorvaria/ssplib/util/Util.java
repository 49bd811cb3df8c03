package org.lorvaria.ssplib.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;

import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;

import org.lorvaria.ssplib.net.ParamHelper;

import app.net.info.NetworkUtils;
import app.net.info.AppContextHolder;

import app.common.util.StringDecoder;

public class Util {

    public static NumberFormat mSizeFormat = NumberFormat.getInstance();

    public static String ANDROID_ID = "";

    static {
        // 设置保留的小数位数
        mSizeFormat.setMaximumFractionDigits(1);
    }

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public static String getAndroidId(Context context) {
        if (TextUtils.isEmpty(ANDROID_ID)) {
            ANDROID_ID = Settings.System.getString(context.getContentResolver(), StringDecoder.decode(""));
        }

        return ANDROID_ID;
    }

    public static int getConfigurationOrientation(Context context) {
        Configuration mConfiguration = context.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向

        return (ori == Configuration.ORIENTATION_LANDSCAPE) ? 1 : 0;
    }

    public static int widthPixels;
    public static int heightPixels;

    public static void getDisplayMetrics(Context context) {
        if (context != null) {
            WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(""));
            widthPixels = wm.getDefaultDisplay().getWidth();
            heightPixels = wm.getDefaultDisplay().getHeight();
        }

    }

    public static String getDownloadProgressT(long fileSize) {
        if (fileSize == 0) {
            return StringDecoder.decode("");
        } else if (fileSize < 1024) {
            return fileSize + StringDecoder.decode("");
        } else if (fileSize < 1048576) {
            return mSizeFormat.format(fileSize / 1024f) + StringDecoder.decode("");
        } else if (fileSize < 1073741824) {
            return mSizeFormat.format((fileSize / 1024f) / 1024) + StringDecoder.decode("");
        } else {
            return mSizeFormat.format(((fileSize / 1024f) / 1024) / 1024) + StringDecoder.decode("");
        }
    }

    /**
     * MD5 后的IMEI
     */
    public static String getIMEIForMD5(Context context) {
        String imei = ParamHelper.getImei(context);
        if (!TextUtils.isEmpty(imei)) {
            return md5(imei);
        } else {
            return "";
        }
    }

    /**
     * 获取ip地址
     */
    public static String getIp() {
        Application context;

        try {
            context = AppContextHolder.getDelegate();
        } catch (Exception e) {
            return "";
        }

        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(StringDecoder.decode(""));
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();

            return (ipAddress & 0xFF) + StringDecoder.decode("") +
                    ((ipAddress >> 8) & 0xFF) + StringDecoder.decode("") +
                    ((ipAddress >> 16) & 0xFF) + StringDecoder.decode("") +
                    (ipAddress >> 24 & 0xFF);
        } catch (Exception e) {
            return "";
        }

    }

    public static String getMacFromHardware() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (nif.getName().equalsIgnoreCase(StringDecoder.decode(""))) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }

                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        res1.append(String.format(StringDecoder.decode(""), b));
                    }

                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return StringDecoder.decode("");
    }

    public static String getMacFromHardwareForMD5() {
        String mac = getMacFromHardware();

        return md5(mac.replace(StringDecoder.decode(""), ""));
    }

    /**
     * 获取mime-type
     */
    public static String getMimeType(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);

        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    public static String getNetType() {
        String netType;
        switch (NetworkUtils.getNetworkTypeCode(AppContextHolder.getContext())) {
            case -2:
                netType = StringDecoder.decode("");
                break;
            case 2:
                netType = StringDecoder.decode("");
                break;
            case 3:
                netType = StringDecoder.decode("");
                break;
            case 4:
                netType = StringDecoder.decode("");
                break;
            case 8:
            case 9:
                netType = StringDecoder.decode("");
                break;
            default:
                netType = StringDecoder.decode("");
        }
        return netType;
    }

    /**
     * 获取文件包名
     */
    public static String getPackageNameFromFilePath(Context context, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                return packageInfo.packageName;
            }
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * md5 摘要，返回32位十六进制字符串
     */
    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }

        MessageDigest md5;
        String hash = "";
        try {
            md5 = MessageDigest.getInstance(StringDecoder.decode(""));
            byte[] bytes = md5.digest(string.getBytes());
            for (byte b : bytes) {
                String temp = Integer.toHexString(b & 0xFF);
                if (temp.length() == 1) {
                    temp = StringDecoder.decode("") + temp;
                }
                hash += temp;
            }
            return hash;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return "";
    }

}
