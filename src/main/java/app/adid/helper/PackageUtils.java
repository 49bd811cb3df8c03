package app.adid.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Process;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;
import java.security.MessageDigest;

import app.adid.DeviceSdkInfo;
import app.common.util.StringDecoder;

public class PackageUtils {

    public static int targetSdkCache = -1;
    public static String signatureHash;
    public static String apkHash;
    public static String installerPackageName;
    public static long lastUpdateTimeCache = -1;
    public static int versionCodeCache;
    public static long firstInstallTimeCache = -1;
    public static long lastCheckTime;

    public static String setSignatureHash(String value) {
        return signatureHash = value;
    }

    public static synchronized void refreshCache(Context context, PackageInfo pi) {
        try {
            if (pi == null) {
                pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            }
            versionCodeCache = pi.versionCode;
            firstInstallTimeCache = pi.firstInstallTime;
            lastUpdateTimeCache = pi.lastUpdateTime;

            if (apkHash == null || signatureHash == null) {
                long checkThreshold = System.currentTimeMillis() - lastCheckTime;
                // recompute missing hashes in the background at most every 20 minutes
                if (checkThreshold >= 1200000L || checkThreshold < 0) {
                    lastCheckTime = System.currentTimeMillis();
                    final PackageInfo pi2 = pi;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                            if (pi2 == null)
                                return;

                            if (getSignatureHash() == null) {
                                Signature[] sigs = pi2.signatures;
                                if (sigs != null)
                                    setSignatureHash(hashSignatures(sigs));
                            }

                            if (getApkHash() == null) {
                                if (pi2.applicationInfo != null)
                                    setApkHash(HexUtils.toHex(HashUtils.digestFile(StringDecoder.decode(""), new File(pi2.applicationInfo.publicSourceDir))));
                            }
                        }
                    }).start();
                }
            }
        } catch (Exception e) {

        }
    }

    public static final boolean openFile(Context context, File f) {
        Intent intent = new Intent(StringDecoder.decode(""));

        if (getTargetSdk(context) == Build.VERSION_CODES.LOLLIPOP /* 21 */ && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                Uri content_uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(""), f);
                intent.setDataAndType(content_uri, ApkIntentValues.getMimeType());
                context.startActivity(intent);
                return true;
            } catch (Exception ee) {
                try {
                    Uri content_uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(""), f);
                    intent.setDataAndType(content_uri, ApkIntentValues.getMimeType());
                    context.startActivity(intent);
                    return true;
                } catch (Exception ex) {
                    return false;
                }
            }
        }

        if (getTargetSdk(context) >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                Uri content_uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(""), f);
                intent.setDataAndType(content_uri, ApkIntentValues.getMimeType());
                context.startActivity(intent);
                return true;
            } catch (Exception ee) {
                try {
                    Uri content_uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(""), f);
                    intent.setDataAndType(content_uri, ApkIntentValues.getMimeType());
                    context.startActivity(intent);
                    return true;
                } catch (Exception ex) {
                    return false;
                }
            }
        }

        intent.setDataAndType(Uri.parse(ApkIntentValues.getFilePrefix() + f.getPath()), ApkIntentValues.getMimeType());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.getApplicationContext().startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getSignatureHash() {
        return signatureHash;
    }

    public static String getApkHash() {
        return apkHash;
    }

    public static boolean openFilePath(Context context, String path) {
        return openFile(context, new File(path));
    }

    public static String setApkHash(String value) {
        return apkHash = value;
    }

    public static int getVersionCode(Context context) {
        if (versionCodeCache > 0)
            return versionCodeCache;
        refreshCache(context, null);
        return versionCodeCache;
    }

    public static long getFirstInstallTime(Context context, String packageName) {
        return getFirstInstallTime(context.getPackageManager(), packageName);
    }

    public static long getFirstInstallTime(PackageManager pm, String packageName) {
        try {
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            return pi.firstInstallTime;
        } catch (Exception e) {
            return -1;
        }
    }

    public static String getSignatureDigest(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (packageInfo.signatures != null) {
                return hashSignatures(packageInfo.signatures);
            }
        } catch (Exception e) {

        }
        return null;
    }

    public static long getLastUpdateTime(Context context) {
        if (lastUpdateTimeCache >= 0) {
            return lastUpdateTimeCache;
        }
        refreshCache(context, null);
        return lastUpdateTimeCache;
    }

    /** The installer's package, empty when none is known (a side-loaded app). */
    public static String getInstallerName(Context context) {
        String name = getInstallerPackageName(context);
        return name == null ? "" : name;
    }

    public static String getInstallerPackageName(Context context) {
        if (installerPackageName == null) {
            PackageManager pm = context.getPackageManager();
            installerPackageName = pm.getInstallerPackageName(context.getPackageName());
        }
        return installerPackageName;
    }

    public static boolean isSdkVersionMatch() {
        return DeviceSdkInfo.getTargetSdk() == DeviceSdkInfo.getSdkVersion();
    }

    @Nullable
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(packageName, 0);
        } catch (Exception e) {

        }
        return pi;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return false;
        }
        ApplicationInfo app;
        try {
            app = pm.getApplicationInfo(packageName, 0);
        } catch (Exception e) {
            app = null;
        }
        if (app != null) {
            return true;
        }
        return false;
    }

    public static int getVersionCodeOf(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            return -1;
        }
    }

    public static long getLastUpdateTime(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).lastUpdateTime;
        } catch (Exception e) {
            return -1;
        }
    }

    public static boolean isSystemApp(Context context, String packageName) {
        boolean isSystemApp = false;
        PackageManager pm = context.getPackageManager();
        ApplicationInfo appInfo = null;
        try {
            appInfo = pm.getApplicationInfo(packageName, 0);
            if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                return true;
            }
        } catch (Exception e) {
        }
        return isSystemApp;
    }

    public static String hashSignatures(Signature[] sigs) {
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(""));
            for (Signature sig : sigs) {
                md.update(sig.toByteArray());
            }
            return HexUtils.toHex(md.digest());
        } catch (Exception e) {

        }
        return null;
    }

    public static String loadSignatureHash(Context context) {
        if (signatureHash == null) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                if (pi != null && pi.signatures != null) {
                    signatureHash = hashSignatures(pi.signatures);
                    refreshCache(context, pi);
                }
            } catch (Exception e) {

            }
        }
        return signatureHash;
    }

    public static String loadApkHash(Context context) {
        if (apkHash == null) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                if (pi != null) {
                    apkHash = HexUtils.toHex(HashUtils.digestFile(StringDecoder.decode(""), new File(pi.applicationInfo.publicSourceDir)));
                    refreshCache(context, pi);
                }
            } catch (Exception e) {

            }
        }
        return apkHash;
    }

    public static int getTargetSdk(Context context) {
        if (targetSdkCache != -1) {
            return targetSdkCache;
        }
        targetSdkCache = context.getApplicationInfo().targetSdkVersion;
        return targetSdkCache;
    }

    public static long getFirstInstallTimeCached(Context context) {
        if (firstInstallTimeCache >= 0) {
            return firstInstallTimeCache;
        }
        refreshCache(context, null);
        return firstInstallTimeCache;
    }

    /** When the installed package file was written: the time of this build's install. */
    public static long getBuildTime(Context context) {
        return new File(context.getApplicationInfo().sourceDir).lastModified();
    }
}
