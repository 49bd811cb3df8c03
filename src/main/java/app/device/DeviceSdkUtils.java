/*
 * Static helpers that probe an Android device and package the results for reporting. They cover
 * root and mock-location checks, VPN state, storage volumes and space, screen navigation, home
 * launchers, address lookup and app-op state. They also turn strings into FlatBuffers offsets and
 * bytes, and test time windows for stored records. API-level flags, a lazily filled set of
 * home-launcher packages and a time-seeded Random are shared static state, fixed or filled at
 * class load or on first use. Storage space flows from getVolumes through getPrimaryPath into
 * getStorageSpace, while checkRoot combines hasSuBinaryFile, hasSuCommand and getRootStatusCode.
 */
package app.device;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.nfc.NfcManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.google.flatbuffers.FlatBufferBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import app.adid.helper.PermissionUtils;
import app.adid.helper.StorageUtils;
import app.config.RemoteDefaults;
import app.common.util.io.IoUtils;
import app.usage.tracker.AppUsageEntry;

public class DeviceSdkUtils {
    /**
     * Each isApiNN flag is true when the running SDK level is at least NN; the static block sets
     * it once at class load, so the methods below branch on these instead of reading Build each
     * time.
     */
    public static final boolean isApi20;
    public static final boolean isApi19;
    public static final boolean isApi22;
    public static final boolean isApi21;
    public static final boolean isApi24;
    public static final boolean isApi23;
    public static final boolean isApi18;
    public static final boolean isApi17;
    public static final boolean isApi16;
    /**
     * Cache of packages that answer the HOME intent, filled on the first isHomeApp call that finds
     * any.
     */
    public static final HashSet<String> homePackages;
    /**
     * Seeded with the load time and used only by getRandomDelay.
     */
    public static Random random;
    static
    {
        isApi20 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH;
        isApi19 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        isApi21 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        isApi22 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
        isApi18 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
        isApi17 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
        isApi16 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
        isApi23 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        isApi24 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        homePackages = new HashSet<>();
        random = new Random(System.currentTimeMillis());
    }

    public static boolean isUnknownSourcesEnabled(Context context) {
        // Any nonzero value of the global setting counts as enabled; a missing setting reads as 0,
        // so it counts as disabled.
        if (Settings.Secure.getInt(context.getContentResolver(), "install_non_market_apps", 0) != 0) {
            return true;
        }
        return false;
    }

    public static String getCpuHardware() {
        // Stays empty when the file cannot be read or has no line starting with "Hardware".
        String hardware = "";
        BufferedReader bufferedReader = null;
        try {
            FileReader fileReader = new FileReader("/proc/cpuinfo");
            bufferedReader = new BufferedReader(fileReader);
            String readLine = bufferedReader.readLine();
            while (readLine != null) {
                if (readLine.startsWith("Hardware")) {
                    // Splits on the first whitespace run only, so for "Hardware\t: Foo Bar"
                    // split[1] is ": Foo Bar" and the inner spaces are kept.
                    String[] split = readLine.split("\\s+", 2);
                    if (split.length >= 2) {
                        hardware = split[1];
                        // drops the leading ':' separator
                        if (!(TextUtils.isEmpty(hardware) || hardware.length() <= 1)) {
                            hardware = hardware.trim().substring(1).trim();
                        }
                    }
                    // Only the first matching line is used.
                    break;
                }
                readLine = bufferedReader.readLine();
            }
        } catch (Exception e) {
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {

                }
            }
        }
        return hardware;
    }

    public static long[] getStorageSpaceInfo(Context context) {
        // An empty or null primary path yields {-1, -1}; a path that StatFs rejects yields null
        // from getStorageSpace.
        String primaryPath = AppContextHolder.getPrimaryPath(context);
        if (!TextUtils.isEmpty(primaryPath)) {
            return getStorageSpace(primaryPath);
        }
        return new long[]{-1, -1};
    }

    public static boolean isMockLocationEnabled(Context context) {
        // Starts true so the paths below only need to clear it.
        boolean mock = true;
        if (isApi23) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                // With no location service the answer is false, not unknown.
                return false;
            }
            try {
                // adding a test provider only succeeds when this app is the selected mock location app
                if (!locationManager.getAllProviders().contains("uvvth")) {
                    locationManager.addTestProvider("uvvth", false, false, false, false, false, false, false, 0, 0);
                    if (locationManager.getAllProviders().contains("uvvth")) {
                        locationManager.removeTestProvider("uvvth");
                    } else {
                        mock = false;
                    }
                } else {
                    // If the provider already exists, the probe can't tell who added it, so the
                    // result is false.
                    mock = false;
                }
            } catch (Exception e) {
                // A failed add, such as a security exception, also means false.
                return false;
            }
        } else if (Settings.Secure.getInt(context.getContentResolver(), "mock_location", 0) == 0) {
            mock = false;
        }
        return mock;
    }

    public static boolean isExpired(long time, int type) {
        long nowSeconds;
        if (app.device.SdkManager.getInstance().getHandle() != null) {
            // Picks the allowed age: types 6 to 9, 20, 21 and 25 use archiveInterval, all others
            // fallbackInterval; with no SDK handle a fixed value is used.
            switch (type) {
                case 6:
                case 7:
                case 8:
                case 9:
                case 20:
                case 21:
                case 25:
                    nowSeconds = app.config.RemoteDefaults.archiveInterval.getValue();
                    break;
                default:
                    nowSeconds = app.config.RemoteDefaults.fallbackInterval.getValue();
                    break;
            }
        } else {
            nowSeconds = 604800000;
        }
        long nowSeconds2 = nowSeconds();
        // Not expired only when now is not before time and the gap is within the window: time
        // 1000, now 1500, window 600 gives a gap of 500, so false; a time in the future always
        // counts as expired.
        if (nowSeconds2 >= time && nowSeconds2 - time <= nowSeconds) {
            return false;
        }
        return true;
    }

    /**
     * Returns true when the entry is malformed, after logging a failure code built from prefix, a
     * fixed suffix and the offending values; false means all checks passed.
     */
    public static boolean checkEntry(app.device.SdkManager sdkManager, AppUsageEntry appUsageEntry, String prefix) {
        int length = appUsageEntry.getTimeArray().length;
        int[] eventTypes = appUsageEntry.getEventTypeArray();
        int length2 = eventTypes.length;
        // Times come in pairs, so an odd count fails at once, for example 5 times.
        if (length % 2 != 0) {
            String suffix = "_a_u_l_e_";
            DiagLogger.logFailure(sdkManager, prefix + suffix + length);
            return true;
        } else if (length / 2 != length2) {
            String suffix = "_a_u_l_n_m_n_l_";
            DiagLogger.logFailure(sdkManager, prefix + suffix + length + "_" + length2);
            return true;
        } else {
            for (int eventType : eventTypes) {
                // Only event types from -1 to 9 inclusive are accepted; the first outside value is
                // logged and ends the check.
                if (eventType < -1 || eventType > 9) {
                    String suffix = "_n_t_i_e_";
                    DiagLogger.logFailure(sdkManager, prefix + suffix + eventType);
                    return true;
                }
            }
            for (long time : appUsageEntry.getTimeArray()) {
                // Every time must be positive; zero or negative fails.
                if (time <= 0) {
                    String suffix = "_t_e_";
                    DiagLogger.logFailure(sdkManager, prefix + suffix + time);
                    return true;
                }
            }
            return false;
        }
    }

    public static boolean isVpnActive(Context context, String interfaceName) {
        boolean vpn = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null) {
            return false;
        }
        // Without network-state permission both capability branches are skipped and the
        // interface-name fallbacks below decide.
        boolean hasPermission = hasPermission(context, "android.permission.ACCESS_NETWORK_STATE");
        // transport 4 is NetworkCapabilities.TRANSPORT_VPN
        if (isApi23 && hasPermission) {
            // On API 23 and up only the active network is examined.
            Network activeNetwork = connectivityManager.getActiveNetwork();
            NetworkCapabilities networkCapabilities;
            if (activeNetwork != null) {
                networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities != null) {
                    vpn = networkCapabilities.hasTransport(4);
                }
            }
        } else if (isApi21 && hasPermission) {
            // On API 21 and 22 every connected network is checked and the first VPN transport
            // returns true.
            Network[] allNetworks = connectivityManager.getAllNetworks();
            if (allNetworks != null) {
                boolean found = false;
                for (Network network : allNetworks) {
                    try {
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                        if (networkInfo != null && networkInfo.isConnected()) {
                            NetworkCapabilities networkCapabilities2 = connectivityManager.getNetworkCapabilities(network);
                            if (networkCapabilities2 != null) {
                                found |= networkCapabilities2.hasTransport(4);
                                if (found) {
                                    return true;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // stops at the first network that cannot be queried
                        break;
                    }
                }
                // A null network array skips this return and leaves vpn false.
                return found;
            }
        } else if (!TextUtils.isEmpty(interfaceName)) {
            // A given interface name is trusted as is: any name starting with "tun" counts as a
            // VPN.
            vpn = interfaceName.startsWith("tun");
        } else {
            try {
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                // only the first interface that is up is checked
                while (networkInterfaces.hasMoreElements()) {
                    NetworkInterface networkInterface = networkInterfaces.nextElement();
                    if (networkInterface.isUp()) {
                        vpn = networkInterface.getName().startsWith("tun");
                        break;
                    }
                }
            } catch (Exception e) {
            }
        }
        // Every failure path ends here with false.
        return vpn;
    }

    public static boolean hasSuCommand() {
        boolean found = false;
        BufferedReader bufferedReader = null;
        Process process = null;
        String line;
        try {
            // Any line of output from which means a path to su was found; empty output or a
            // failure to run gives false.
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            line = bufferedReader.readLine();
        } catch (Throwable th) {
            // On failure the reader and process are released before returning so no child process
            // is left running.
            IoUtils.closeReaderQuietly(bufferedReader);
            if (process != null) {
                process.destroy();
            }
            return false;
        }
        if (line != null) {
            found = true;
        }
        IoUtils.closeReaderQuietly(bufferedReader);
        if (process != null) {
            process.destroy();
        }
        return found;
    }

    public static long getRandomDelay() {
        // Only minutes 0 to 4 and 30 to 34 of each hour give a delay; all other minutes return 0.
        int minute = Calendar.getInstance().get(Calendar.MINUTE) % 30;
        if (minute >= 0 && minute < 5) {
            long value = RemoteDefaults.pollInterval.getValue();
            if (value > 0) {
                // Returns a whole number of seconds as milliseconds: with pollInterval 10 the
                // result is one of 0, 1000 and so on up to 9000.
                return random.nextInt((int) value) * 1000;
            }
        }
        return 0;
    }

    /**
     * Returns one offset per input string in the same order; null input gives null, and null or
     * failed strings become offset 0.
     */
    public static int[] createStringArray(FlatBufferBuilder flatBufferBuilder, String[] strings) {
        if (strings == null) {
            return null;
        }
        int length = strings.length;
        int[] offsets = new int[length];
        for (int i = 0; i < length; i++) {
            offsets[i] = DeviceSdkUtils.createStringOffset(flatBufferBuilder, strings[i]);
        }
        return offsets;
    }

    /**
     * Formats each byte as two uppercase hex digits joined by colons, so {0x0A, 0xFF} gives
     * "0A:FF" and an empty array gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : bytes) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(":");
            }
            stringBuilder.append(String.format("%02X", Byte.valueOf(b)));
        }
        return stringBuilder.toString();
    }

    /**
     * Times are in milliseconds; true when now is before start or more than interval after it, so
     * start 1000, interval 500 and now 1600 give true.
     */
    public static boolean isOutsideWindow(long interval, long start) {
        long currentTimeMillis = System.currentTimeMillis();
        return currentTimeMillis < start || currentTimeMillis - start > interval;
    }

    /**
     * Returns true when no soft navigation bar is detected, the inverse of the hasSoftKeys result
     * computed below.
     */
    public static boolean hasHardwareNavigation(Context context) {
        boolean hasSoftKeys = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                Display defaultDisplay = windowManager.getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getRealMetrics(displayMetrics);
                int realHeight = displayMetrics.heightPixels;
                int realWidth = displayMetrics.widthPixels;
                DisplayMetrics displayMetrics2 = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics2);
                // On API 17 and up, any gap between the real display size and the app-usable size
                // is taken as room for soft keys.
                hasSoftKeys = realWidth - displayMetrics2.widthPixels > 0 || realHeight - displayMetrics2.heightPixels > 0;
            }
        } else {
            boolean hasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            // Key code 4 is KEYCODE_BACK; below API 17 a physical back or menu key means no soft
            // keys.
            boolean deviceHasKey = KeyCharacterMap.deviceHasKey(4);
            if (deviceHasKey || hasPermanentMenuKey) {
                hasSoftKeys = false;
            } else {
                hasSoftKeys = true;
            }
        }
        return !hasSoftKeys;
    }

    public static boolean checkRoot(Context context) {
        boolean rooted = false;
        // When the root check is enabled, all three probes run and each result plus the combined
        // one is recorded; otherwise the probes short-circuit at the first hit and nothing is
        // recorded.
        if (app.config.Bootstrap.isRootCheckEnabled()) {
            if (hasSuBinaryFile()) {
                ResultBroadcaster.recordResult("is_root", "root_method2", "1");
                rooted = true;
            } else {
                ResultBroadcaster.recordResult("is_root", "root_method2", "0");
            }
            if (hasSuCommand()) {
                ResultBroadcaster.recordResult("is_root", "root_method3", "1");
                rooted = true;
            } else {
                ResultBroadcaster.recordResult("is_root", "root_method3", "0");
            }
            // Any nonzero native status code counts as rooted.
            if (getRootStatusCode(context) != 0) {
                ResultBroadcaster.recordResult("is_root", "root_flags", "1");
                rooted = true;
            } else {
                ResultBroadcaster.recordResult("is_root", "root_flags", "0");
            }
            if (rooted) {
                ResultBroadcaster.recordValue("is_root", "1");
            } else {
                ResultBroadcaster.recordValue("is_root", "0");
            }
        } else if (hasSuBinaryFile() || hasSuCommand() || getRootStatusCode(context) != 0) {
            rooted = true;
        }
        return rooted;
    }

    public static boolean hasSuBinaryFile() {
        // Any one of these fixed paths existing is enough; the check stops at the first hit.
        String[] paths = new String[]{"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
        int length = paths.length;
        for (int i = 0; i < length; i++) {
            if (new File(paths[i]).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSystemPackage(PackageManager packageManager, String packageName) {
        // An empty name or an uninstalled package gives false.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo packageInfo;
        try {
            // Flag 1 is GET_ACTIVITIES; only applicationInfo.flags is read from the result.
            packageInfo = packageManager.getPackageInfo(packageName, 1);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        // 0x81 = FLAG_SYSTEM | FLAG_UPDATED_SYSTEM_APP
        return boolToByte((packageInfo.applicationInfo.flags & 0x81) != 0) != 0;
    }

    public static int getCameraCount() {
        // Uses the legacy Camera API to count cameras.
        return Camera.getNumberOfCameras();
    }

    public static boolean isTablet(Context context) {
        // Reads a boolean resource, so the answer follows the resource qualifiers of the current
        // configuration.
        return context.getResources().getBoolean(app.config.ConfigIds.o_isTablet);
    }

    @Nullable
    public static long[] getStorageSpace(String path) {
        // Returns {available bytes, total bytes}, or null if StatFs rejects the path.
        try {
            StatFs statFs = new StatFs(path);
            long available;
            long total;
            if (isApi18) {
                // Despite its name, available holds the block size, and total below holds the
                // count of available blocks; the long-returning getters are used from API 18 and
                // the int ones before it.
                available = statFs.getBlockSizeLong();
            } else {
                available = (long) statFs.getBlockSize();
            }
            if (isApi18) {
                total = statFs.getAvailableBlocksLong();
            } else {
                total = (long) statFs.getAvailableBlocks();
            }
            // Available bytes are available blocks times block size: 4096-byte blocks with 1000
            // free give 4096000; total bytes use the full block count.
            return new long[]{total * available, available * (isApi18 ? statFs.getBlockCountLong() : (long) statFs.getBlockCount())};
        } catch (Exception e) {
            return null;
        }
    }

    public static String getStoredDeviceId(Context context) {
        // Reads a private preferences file named after the package plus "_dna"; returns null when
        // no device_id has been stored.
        return context.getSharedPreferences(context.getPackageName() + "_dna", Context.MODE_PRIVATE).getString("device_id", null);
    }

    public static int[] createStringList(FlatBufferBuilder flatBufferBuilder, List<String> list) {
        if (list == null) {
            return null;
        }
        // Copies the list into an array so createStringArray does the work; a null list gives
        // null.
        String[] strings = new String[list.size()];
        list.toArray(strings);
        return DeviceSdkUtils.createStringArray(flatBufferBuilder, strings);
    }

    public static String getAdId(Context context) {
        // A new loader is used for each call, and whatever adId it holds after load is returned.
        app.adid.helper.AdvertisingIdLoader adIdLoader = new app.adid.helper.AdvertisingIdLoader();
        adIdLoader.load(context);
        return adIdLoader.adId;
    }

    public static boolean shouldSkipRootCheck() {
        // Root checks are skipped when the SDK has no handle or the remote flag disables them.
        if (app.device.SdkManager.getInstance().getHandle() == null || RemoteDefaults.rootCheckDisabled.getValue()) {
            return true;
        }
        return false;
    }

    public static int getRootStatusCode(Context context) {
        // The native side receives one newline-separated spec of named sections: "su=" lists file
        // paths and "pa=", "pb=" and "pc=" list package names, each list separated by semicolons.
        return NativeBridge.getStatusCode(context, "su=/data/local/su;/data/local/bin/su;/data/local/xbin/su;/sbin/su;/system/bin/su;/system/bin/.ext/su;/system/bin/failsafe/su;/system/sd/xbin/su;/system/usr/we-need-root/su;/system/xbin/su;/su/bin/su;\npa=com.noshufou.android.su;com.noshufou.android.su.elite;eu.chainfire.supersu;com.koushikdutta.superuser;com.thirdparty.superuser;com.yellowes.su\npb=com.devadvance.rootcloak;com.devadvance.rootcloakplus;de.robv.android.xposed.installer;com.saurik.substrate;com.zachspong.temprootremovejb;com.amphoras.hidemyroot;com.amphoras.hidemyrootadfree;com.formyhm.hiderootPremium;com.formyhm.hideroot\npc=com.koushikdutta.rommanager;com.koushikdutta.rommanager.license;com.dimonvideo.luckypatcher;com.chelpus.lackypatch;com.ramdroid.appquarantine;com.ramdroid.appquarantinepro");
    }

    public static boolean hasPermission(Context context, String permission) {
        // A result of 0 is taken as granted, the value of PackageManager.PERMISSION_GRANTED.
        return PermissionUtils.checkPermission(context, permission) == 0;
    }

    public static boolean hasNfc(Context context) {
        NfcManager nfcManager = (NfcManager) context.getSystemService("nfc");
        // Only checks that an NFC adapter exists, not that it is switched on.
        if (nfcManager == null || nfcManager.getDefaultAdapter() == null) {
            return false;
        }
        return true;
    }

    public static boolean isLowMemory() {
        // Integer division twice means any total below 2 × 1024 × 1024 units counts as low:
        // 1900000 becomes 1855, then 1, which is low.
        return (StorageUtils.getTotalMemory() / 1024) / 1024 <= 1;
    }

    public static boolean isHomeApp(Context context, String packageName) {
        // The launcher query runs only while the cache is empty, so a query that finds nothing is
        // repeated on the next call.
        if (homePackages.isEmpty()) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, 0);
            if (queryIntentActivities != null) {
                for (ResolveInfo resolveInfo : queryIntentActivities) {
                    homePackages.add(resolveInfo.activityInfo.packageName);
                }
            }
            if (homePackages.isEmpty()) {
                return false;
            }
        }
        // Membership is exact by package name; a null name is never found.
        return homePackages.contains(packageName);
    }

    public static String readFileViaCat(String path) {
        String[] command = new String[]{"cat", path};
        StringBuilder stringBuilder = new StringBuilder();
        InputStream inputStream = null;
        Process process = null;
        try {
            process = new ProcessBuilder(command).start();
            int i;
            inputStream = process.getInputStream();
            // Each byte read becomes one char, so the text is rebuilt byte by byte without charset
            // decoding.
            while ((i = inputStream.read()) != -1) {
                stringBuilder.append((char) i);
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            // Any failure to start or read gives null, while an empty file gives "".
            return null;
        }
        finally {
            // Runs on both paths so the stream is closed and the child process destroyed.
            IoUtils.closeStreamQuietly(inputStream);
            if (process != null) {
                process.destroy();
            }
        }
    }

    public static byte[] toByteArray(FlatBufferBuilder flatBufferBuilder) {
        // The builder fills its buffer from the end, so the finished data starts at the buffer
        // position and its length is the builder offset; these bytes are copied into a new array.
        ByteBuffer dataBuffer = flatBufferBuilder.dataBuffer();
        byte[] array = dataBuffer.array();
        int position = dataBuffer.position();
        int offset = flatBufferBuilder.offset();
        byte[] bytes = new byte[offset];
        System.arraycopy(array, position, bytes, 0, offset);
        return bytes;
    }

    @SuppressLint({"WrongConstant"})
    public static boolean isSameDay(Calendar calendar, Calendar calendar2, long firstMillis, long secondMillis) {
        // Both calendars are overwritten with the given times; fields 1, 2 and 5 are
        // Calendar.YEAR, MONTH and DAY_OF_MONTH, compared in each calendar's own time zone.
        calendar.setTimeInMillis(firstMillis);
        calendar2.setTimeInMillis(secondMillis);
        return calendar.get(1) == calendar2.get(1) && calendar.get(2) == calendar2.get(2) && calendar.get(5) == calendar2.get(5);
    }

    public static String getAddressString(Context context, double latitude, double longitude) {
        // Without internet permission no lookup is tried and null is returned.
        if (!hasPermission(context, "android.permission.INTERNET")) {
            return null;
        }
        try {
            // Only the first result is used; an empty result or a geocoder failure gives null.
            List<Address> fromLocation = new Geocoder(context).getFromLocation(latitude, longitude, 1);
            if (fromLocation == null || fromLocation.isEmpty()) {
                return null;
            }
            Address address = fromLocation.get(0);
            StringBuilder stringBuilder = new StringBuilder(128);
            // Parts are joined from largest to smallest with ":" and empty parts skipped, so a
            // country, a locality and nothing else give "Country:Locality"; with no country the
            // string starts with ":".
            if (address.getCountryName() != null) {
                stringBuilder.append(address.getCountryName());
            }
            String adminArea = address.getAdminArea();
            if (!TextUtils.isEmpty(adminArea)) {
                stringBuilder.append(":");
                stringBuilder.append(adminArea);
            }
            adminArea = address.getSubAdminArea();
            if (!TextUtils.isEmpty(adminArea)) {
                stringBuilder.append(":");
                stringBuilder.append(adminArea);
            }
            adminArea = address.getLocality();
            if (!TextUtils.isEmpty(adminArea)) {
                stringBuilder.append(":");
                stringBuilder.append(adminArea);
            }
            adminArea = address.getSubLocality();
            if (!TextUtils.isEmpty(adminArea)) {
                stringBuilder.append(":");
                stringBuilder.append(adminArea);
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isAppOpAllowed(Context context, String op) {
        boolean allowed = false;
        // Below API 19 the answer is always false.
        if (isApi19) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
            if (appOpsManager == null) {
                return false;
            }
            try {
                // Mode 0 is AppOpsManager.MODE_ALLOWED; any other mode or an exception leaves
                // allowed false.
                if (appOpsManager.checkOpNoThrow(op, android.os.Process.myUid(), context.getPackageName()) == 0) {
                    allowed = true;
                }
            } catch (Exception e) {
            }
        }
        return allowed;
    }

    public static long nowSeconds() {
        // Whole seconds since the epoch, truncated; isExpired compares stored times against this
        // value.
        return System.currentTimeMillis() / 1000;
    }

    public static int createStringOffset(FlatBufferBuilder flatBufferBuilder, String value) {
        // Offset 0 is returned for null or when the builder throws, and is used as "no string" in
        // the arrays above.
        if (value == null) {
            return 0;
        }
        try {
            return flatBufferBuilder.createString(value);
        } catch (Throwable th) {
            return 0;
        }
    }

    public static boolean isVpnActive(Context context) {
        // Passes no interface name, so when the capability checks are skipped the first interface
        // that is up is examined.
        return isVpnActive(context, null);
    }

    public static byte boolToByte(boolean value)
    {
        // Maps true to 1 and false to 0.
        return (byte)(value ? 1 : 0);
    }

    /**
     * Plain mutable holder for a start and an end time with getters and setters.
     */
    public static class AdCloseListener {
        public long start;
        public long end;

        public AdCloseListener(long start, long end) {
            this.start = start;
            this.end = end;
        }

        public AdCloseListener() {
        }

        public void setEnd(long end) {
            this.end = end;
        }

        public long getEnd() {
            return this.end;
        }

        public long getStart() {
            return this.start;
        }

        public void setStart(long start) {
            this.start = start;
        }
    }

    public static class AppContextHolder {

        /**
         * True only for a non-null path that exists and is a directory.
         */
        public static boolean isExistingDirectory(String path)
        {
            if (path == null) {
                return false;
            }
            File file = new File(path);
            return file.exists() && file.isDirectory();
        }

        /**
         * Uses reflection on StorageManager to list mounted volumes, each with a removable flag of
         * 1 or 0; returns null when the service, a reflected method or the path list is missing,
         * or on any reflection failure.
         */
        public static List<Companion> getVolumes(Context context) {

            List<Companion> arrayList;
            StorageManager storageManager = (StorageManager) context.getSystemService("storage");
            if(storageManager == null){
                return null;
            }

            try {
                Method getVolumeList = storageManager.getClass().getMethod("getVolumeList");
                if (!getVolumeList.isAccessible()) {
                    getVolumeList.setAccessible(true);
                }
                Method getVolumePaths = storageManager.getClass().getMethod("getVolumePaths");
                if (getVolumePaths == null) {
                    return null;
                }
                if (!getVolumePaths.isAccessible()) {
                    getVolumePaths.setAccessible(true);
                }


                // An empty or null path list gives null rather than an empty list.
                String[] paths = (String[]) getVolumePaths.invoke(storageManager, new Object[0]);
                if (paths == null || paths.length == 0) {
                    return null;
                }

                Method getVolumeState = storageManager.getClass().getMethod("getVolumeState", new Class[]{String.class});
                String externalPath = null;
                if (getVolumeState == null) {
                    return null;
                }
                getVolumeState.setAccessible(true);
                // The primary external directory is noted only when mounted; below API 21 it is
                // the only volume marked non-removable.
                if (TextUtils.equals("mounted", Environment.getExternalStorageState())) {
                    File externalStorageDirectory = Environment.getExternalStorageDirectory();
                    if (externalStorageDirectory != null) {
                        externalPath = externalStorageDirectory.getAbsolutePath();
                    }
                }

                arrayList = new ArrayList<>();
                for (String path : paths) {
                    if (!TextUtils.isEmpty(path)) {
                        try {
                            // Only volumes whose state is "mounted" are kept; a volume whose state
                            // query throws is skipped without ending the loop.
                            if ("mounted".equals((String) getVolumeState.invoke(storageManager, new Object[]{path}))) {
                                // Defaults to removable; on API 21 and up the platform check
                                // decides for each path.
                                int removable = 1;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    if (!Environment.isExternalStorageRemovable(new File(path))) {
                                        removable = 0;
                                    }
                                } else if (TextUtils.equals(path, externalPath)) {
                                    removable = 0;
                                }
                                arrayList.add(new Companion(path, removable));
                            }
                        } catch (Exception e) {
                        }
                    }
                }

            } catch (Exception e) {
                return null;
            }

            return arrayList;
        }


        /**
         * Total size in bytes as block count times block size, with each cast to long before
         * multiplying; an invalid path gives 0.
         */
        public static long getStorageSize(String path) {
            try {
                StatFs statFs = new StatFs(path);
                return ((long) statFs.getBlockCount()) * ((long) statFs.getBlockSize());
            } catch (Exception e) {
                return 0;
            }
        }

        public static String getPrimaryPath(Context context) {

            // With a volume list, the first path is the default and the last removable volume
            // overrides it: a non-removable first volume followed by a removable second one yields
            // the second.
            List<DeviceSdkUtils.Companion> volumes = DeviceSdkUtils.AppContextHolder.getVolumes(context);
            String ret = null;
            if(volumes != null && !volumes.isEmpty())
            {
                // the first volume is the default, a removable one wins
                for (Companion volume : volumes) {
                    if (ret == null) {
                        ret = volume.path;
                    }
                    if (volume.removable == 1) {
                        ret = volume.path;
                    }
                }
            }else
            {
                // Without a volume list, the EXTERNAL_STORAGE variable is used when it names an
                // existing directory.
                String externalStorage = System.getenv("EXTERNAL_STORAGE");
                if (isExistingDirectory(externalStorage)) {
                    ret = externalStorage;
                }
                String secondaryStorage = System.getenv("SECONDARY_STORAGE");
                if (!TextUtils.isEmpty(secondaryStorage)) {
                    // Only the first colon-separated SECONDARY_STORAGE entry is tried; it replaces
                    // the result when it exists, has a nonzero size and differs from
                    // EXTERNAL_STORAGE.
                    String[] split = secondaryStorage.split(":");
                    if (split.length > 0) {
                        secondaryStorage = split[0];
                        if (isExistingDirectory(secondaryStorage) && getStorageSize(secondaryStorage) > 0 && !TextUtils.equals(externalStorage, secondaryStorage)) {
                            ret = secondaryStorage;
                        }
                    }
                }
                // As a last resort the mounted external storage directory is used; if nothing
                // matches the result stays null.
                if (TextUtils.isEmpty(ret) && TextUtils.equals("mounted", Environment.getExternalStorageState())) {
                    ret = Environment.getExternalStorageDirectory().getAbsolutePath();
                }


            }
            return ret;
        }

    }

    /**
     * One mounted storage volume: its path and a removable flag where 1 means removable and 0
     * means not.
     */
    public static class Companion {
        public String path;
        public int removable;

        public Companion(String path, int removable)
        {
            this.path = path;
            this.removable = removable;
        }
    }
}
