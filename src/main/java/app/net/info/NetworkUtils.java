package app.net.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;

import app.bridge.PrivacyBridge;
import app.net.info.AppContextHolder;
import app.adid.helper.ContextHelper;
import app.adid.helper.EmulatorCheck;
import app.adid.helper.PermissionUtils;
import app.adid.helper.ScreenUtils;
import app.common.util.StringDecoder;

public class NetworkUtils {


    public static volatile String userAgent = null;

    public static String getDefaultUserAgent(final Context context) {
        if (userAgent == null) {
            synchronized (NetworkUtils.class) {
                if (userAgent == null) {
                    String d = System.getProperty(StringDecoder.decode(""));
                    userAgent = sanitize(TextUtils.isEmpty(d) ? "" : d);
                    new Thread() {
                        @Override
                        public void run() {
                            String dua;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                try {
                                    dua = WebSettings.getDefaultUserAgent(context);
                                } catch (Exception e) {
                                    String s = System.getProperty(StringDecoder.decode(""));
                                    dua = s;
                                }
                            } else {
                                dua = System.getProperty(StringDecoder.decode(""));
                            }
                            setDeviceUserAgent(sanitizeUserAgent(dua));
                        }
                    }.start();
                }
            }
        }
        return userAgent;
    }


    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) ContextHelper.getSystemService(context,
                StringDecoder.decode(""));
        NetworkInfo info = null;
        try {
            info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        } catch (Exception e) {
        }
        return info != null ? info.isConnected() : false;
    }

    public static byte getActiveNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                StringDecoder.decode(""));
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return toNetworkTypeCode(context, networkInfo.getSubtype());
            }
        }
        return 0;
    }


    public static String sanitize(String s) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0, n = s.length(); i < n; i++) {
            char c = s.charAt(i);
            if (c > 0x1f && c < 0x7f) {
                buf.append(c);
            } else {
                buf.append(String.format(StringDecoder.decode(""), (int) c));
            }
        }
        return buf.toString();
    }

    public static String sanitizeUserAgent(String dua) {
        return sanitize(dua);
    }

    public static boolean isNetworkAvailable(Context context) {
        boolean available = false;
        try {
            NetworkInfo networkInfo = ((ConnectivityManager) ContextHelper.
                    getSystemService(context, StringDecoder.decode("")))
                    .getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                available = true;
            }
        } catch (Throwable e) {
        }
        return available;
    }

    public static ArrayList<InterfaceInfo> interfaces = new ArrayList<InterfaceInfo>();

    public static class InterfaceInfo {
        public String name;
        public byte[] hardwareAddress;
        public boolean isUp;

        @Override
        public String toString() {
            return super.toString();
        }
    }

    public static ArrayList<InterfaceInfo> getMacInterfaces() {
        if (!interfaces.isEmpty()) {
            return interfaces;
        }
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            HashSet<String> UNIX_interface_names = new HashSet<String>(7);
            UNIX_interface_names.add(StringDecoder.decode(""));
            UNIX_interface_names.add(StringDecoder.decode(""));
            UNIX_interface_names.add(StringDecoder.decode(""));
            UNIX_interface_names.add(StringDecoder.decode(""));
            UNIX_interface_names.add(StringDecoder.decode(""));

            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                String name = networkInterface.getDisplayName();
                if (!TextUtils.isEmpty(name)) {
                    name = name.toLowerCase();
                    if (!UNIX_interface_names.contains(name)) {
                        continue;
                    }
                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                    if (hardwareAddress == null) {
                        continue;
                    }
                    InterfaceInfo info = new InterfaceInfo();
                    info.name = name;
                    info.hardwareAddress = hardwareAddress;
                    info.isUp = networkInterface.isUp();
                    interfaces.add(info);
                }
            }
        } catch (SocketException e) {
        }

        return interfaces;
    }

    public static String setDeviceUserAgent(String ua) {
        return userAgent = ua;
    }

    @SuppressLint(value = "MissingPermission")
    public static int getAdjustedNetworkType(Context context, int networkType) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                context.checkSelfPermission(StringDecoder.decode(
                        ""))
                        != PackageManager.PERMISSION_GRANTED)
            return networkType;
        try {
            TelephonyManager telephonyManager = (TelephonyManager)
                    context.getSystemService(StringDecoder.decode(""));
            int subscriptionId =getDefaultDataSubId();
            ServiceState state = null;
            if (subscriptionId == -1) {
                if (telephonyManager != null) {
                    state = telephonyManager.getServiceState();
                }
            } else {
                ServiceState serviceState = null;
                if (context.getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.P) {
                    Method getServiceStateForSubscriber = TelephonyManager.class.getDeclaredMethod
                            (StringDecoder.decode(
                            ""), int.class);
                    getServiceStateForSubscriber.setAccessible(true);
                    serviceState = (ServiceState)
                            getServiceStateForSubscriber.invoke(telephonyManager, subscriptionId);
                } else {
                    Object o = ScreenUtils.invoke(telephonyManager,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""), new Class[]{int.class}, subscriptionId);
                    if (o instanceof ServiceState) {
                        serviceState = (ServiceState) o;
                    }
                }
                if (serviceState == null) {
                    if (telephonyManager != null) {
                        state = telephonyManager.getServiceState();
                    }
                } else {
                    state = serviceState;
                }
            }
            if (state != null) {
                String s = state.toString();
                if (isEmulatorString(s)) {
                    networkType = 20;
                }
            }
        } catch (Throwable t) {
        }
        return networkType;
    }

    public static boolean isEmulatorString(String s) {
        return !TextUtils.isEmpty(s) && (s.contains(StringDecoder.decode("")) ||
                s.contains(StringDecoder.decode("")));

    }

    public static String getDeviceUserAgent(Context context) {
        if (!EmulatorCheck.isEmulator()) {
            return getDefaultUserAgent(context);
        }
        String userAgent = StringDecoder.decode(
                "");
        if (StringDecoder.decode("").equalsIgnoreCase(Build.BRAND)
                || StringDecoder.decode("").equalsIgnoreCase(Build.BRAND)) {
            userAgent = StringDecoder.decode(
                    "");
        }
        return userAgent;
    }

    public static byte getNetworkKind(Context context, InetAddress localInetAddress) {
        if (isWifiConnected(context)) {
            return isPrivateIpv4(context, localInetAddress) ? (byte) 8 : (byte) 9;
        }
        return getTelephonyNetworkType(context);
    }

    public static boolean isPrivateIpv4(Context context, InetAddress inetAddress) {
        if (inetAddress instanceof Inet4Address) {
            String host = ((Inet4Address) inetAddress).getHostAddress();
            return host.startsWith(StringDecoder.decode(""))
                    || host.startsWith(StringDecoder.decode(""));

        }
        return false;
    }

    public static boolean isVpnConnected(Context context) {
        return isVpn(context, null);
    }

    public static boolean isRoaming(Context context) {
        TelephonyManager tm = (TelephonyManager) ContextHelper.getSystemService(context,
                StringDecoder.decode(""));
        return tm.isNetworkRoaming();
    }
    public static byte getNetworkTypeCode(Context context) {
        if (!isNetworkAvailable(context)) {
            return (byte) -1;
        }
        if (isWifiConnected(context)) {
            return (byte) 9;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return getActiveNetworkType(context);
        } else {
            return getTelephonyNetworkType(context);
        }

    }
    public static String getWifiSsidBssid(Context context) {
        if (PermissionUtils.checkPermission(context, StringDecoder.decode(
                ""))
                == PackageManager.PERMISSION_GRANTED) {
            if(AppContextHolder.isInitialized() && PrivacyBridge.isEnabled()){
                return StringDecoder.decode("");
            }
            try {
                WifiManager wifiManager = (WifiManager) ContextHelper
                        .getSystemService(context, StringDecoder.decode(""));
                if (wifiManager != null) {
                    WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                    if (connectionInfo != null) {
                        String ssid = connectionInfo.getSSID();
                        String bssid = connectionInfo.getBSSID();
                        return ssid + StringDecoder.decode("") + bssid;
                    }
                }
            } catch (Throwable tr) {
            }
        }
        return StringDecoder.decode("");
    }


    public static int getDefaultDataSubId() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? SubscriptionManager
                .getDefaultDataSubscriptionId() : -1;
    }

    public static byte  getTelephonyNetworkType(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) ContextHelper
                .getSystemService(context, StringDecoder.decode(""));
        return telephonyManager != null ?
                toNetworkTypeCode(context, telephonyManager.getNetworkType()) : (byte) 0;
    }



    public static boolean isVpn(Context context, String vpnInterfaceName) {
        boolean result = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) ContextHelper.getSystemService(context,
                StringDecoder.decode(""));
        String type = vpnInterfaceName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = connectivityManager
                        .getNetworkCapabilities(activeNetwork);
                if (networkCapabilities != null) {
                    result = networkCapabilities.hasTransport(4);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = connectivityManager.getAllNetworks();
            if (networks != null) {
                int i = 0;
                int length = networks.length;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    Network network = networks[i];
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                    if (networkInfo != null) {
                        if (networkInfo.isConnected()) {
                            NetworkCapabilities networkCapabilities = connectivityManager
                                    .getNetworkCapabilities(network);
                            if (networkCapabilities != null && networkCapabilities.hasTransport(4)) {
                                result = true;
                                break;
                            }
                        }
                    }
                    i++;
                }
            }
        } else {
            if (TextUtils.isEmpty(type)) {
                ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(
                        StringDecoder.decode(""));
                if (PermissionUtils.checkPermission(context, StringDecoder.decode(
                        "")) == PackageManager.PERMISSION_GRANTED) {
                    NetworkInfo netWorkInfo = connectivity.getActiveNetworkInfo();
                    if (netWorkInfo != null) {
                        type = netWorkInfo.getTypeName();
                    }
                }
            }
            if (!TextUtils.isEmpty(type)) {
                result = type.startsWith(StringDecoder.decode(""));
            }
        }
        return result;
    }


    // codes: 2 = 2G, 3 = 3G, 4 = 4G, 5 = 5G, -2 = unrecognised type
    public static byte toNetworkTypeCode(Context context, int netType) {
        switch (netType) {
            case 20:
            case 19:
            case 13:
                if ((netType == 13 && getAdjustedNetworkType(context, netType) == 20)
                        || netType == 20) {
                    return 5;
                } else {
                    return 4;
                }
            case 16:
            case 11:
            case 4:
            case 2:
            case 1:
                return 2;
            case 18:
            case 17:
            case 15:
            case 14:
            case 12:
            case 10:
            case 9:
            case 8:
            case 7:
            case 6:
            case 5:
            case 3:
                return 3;
            default:
                return -2;
        }
    }

    public static boolean isProxySet() {
        return !TextUtils.isEmpty(Proxy.getDefaultHost());
    }

}
