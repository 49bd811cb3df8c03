package org.lorvaria.ssplib;

import kotlin.text.StringsKt;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.cache.pref.RemotePrefs;

import app.common.util.StringDecoder;

import app.core.util.Preconditions2;

public final class OpenGuideManager {

    public static final String TAG = StringDecoder.decode("");
    public static final String DOWNLOAD_PACKAGE_NAME = StringDecoder.decode("");
    public static final String KEY_JOINT = StringDecoder.decode("");
    public static final String KEY_DOWNLOAD_PACKAGE_JOINT_LIST = StringDecoder.decode("");

    public static boolean DEBUG = false;

    public static final OpenGuideManager INSTANCE = new OpenGuideManager();

    private final String getJointPkgName(String pkgName) {
        return Preconditions2.joinWith(pkgName, KEY_JOINT);
    }

    public final void openAppGuide(Context context, String pkgName) {
        Preconditions2.isSdkAtLeast16(context, StringDecoder.decode(""));
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + pkgName);
        }
        if (!SspProp.INSTANCE.isOpenAppEnable()) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            return;
        }
        long downloadTime = RemotePrefs.getLong(context, DOWNLOAD_PACKAGE_NAME, pkgName, 0L);
        if (downloadTime == 0L) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            return;
        }
        long effectiveSecond = SspProp.INSTANCE.getEffectiveSecond();
        long elapsed = (System.currentTimeMillis() - downloadTime);
        if (elapsed > TimeUnit.SECONDS.toMillis(effectiveSecond)) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
        } else {
            OpenGuideActivity.Companion.startActivity(context, pkgName);
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
        }
        try {
            RemotePrefs.remove(context, DOWNLOAD_PACKAGE_NAME, pkgName);
            String jointList = RemotePrefs.getString(context, DOWNLOAD_PACKAGE_NAME, KEY_DOWNLOAD_PACKAGE_JOINT_LIST, "");
            Preconditions2.checkParameter(jointList, StringDecoder.decode(""));
            String newJointList = StringsKt.replace(jointList, getJointPkgName(pkgName), "", false);
            RemotePrefs.putString(context, DOWNLOAD_PACKAGE_NAME, KEY_DOWNLOAD_PACKAGE_JOINT_LIST, newJointList);
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + newJointList);
            }
        } catch (Exception e) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + e);
            }
        }
    }

    public final void putDownloadPackage(Context context, String pkgName) {
        Preconditions2.isSdkAtLeast16(context, StringDecoder.decode(""));
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + pkgName);
        }
        if (!SspProp.INSTANCE.isOpenAppEnable()) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            return;
        }
        try {
            int downloadAppCacheCount = SspProp.INSTANCE.getDownloadAppCacheCount();
            String jointList = RemotePrefs.getString(context, DOWNLOAD_PACKAGE_NAME, KEY_DOWNLOAD_PACKAGE_JOINT_LIST, "");
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + downloadAppCacheCount);
                Log.d(TAG, StringDecoder.decode("") + jointList);
            }
            Preconditions2.checkParameter(jointList, StringDecoder.decode(""));
            ArrayList pkgNames = new ArrayList();
            for (Object item : StringsKt.split(jointList, new String[]{KEY_JOINT}, false, 0)) {
                if (!StringsKt.isBlank((String) item)) {
                    pkgNames.add(item);
                }
            }
            int size = pkgNames.size();
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + size);
            }
            if (size >= downloadAppCacheCount) {
                // Drop the oldest entries so the list stays within the cache limit.
                int lastIndex = size - downloadAppCacheCount;
                if (lastIndex >= size) {
                    lastIndex = size - 1;
                }
                if (DEBUG) {
                    Log.d(TAG, StringDecoder.decode("") + lastIndex);
                }
                int index = 0;
                if (lastIndex >= 0) {
                    while (true) {
                        String oldPkgName = (String) pkgNames.get(index);
                        Preconditions2.checkParameter(jointList, StringDecoder.decode(""));
                        jointList = StringsKt.replace(jointList, getJointPkgName(oldPkgName), "", false);
                        RemotePrefs.remove(context, DOWNLOAD_PACKAGE_NAME, oldPkgName);
                        if (DEBUG) {
                            Log.d(TAG, StringDecoder.decode("") + oldPkgName);
                        }
                        if (index == lastIndex) {
                            break;
                        }
                        index++;
                    }
                }
            } else if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            String newJointList = jointList + getJointPkgName(pkgName);
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + newJointList);
            }
            RemotePrefs.putString(context, DOWNLOAD_PACKAGE_NAME, KEY_DOWNLOAD_PACKAGE_JOINT_LIST, newJointList);
            RemotePrefs.putLong(context, DOWNLOAD_PACKAGE_NAME, pkgName, System.currentTimeMillis());
        } catch (Exception e) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + e);
            }
        }

    }
}
