package org.lorvaria.ssplib;

import kotlin.text.StringsKt;
import android.util.Log;

import app.common.util.StringDecoder;


public final class SspProp {
    public static final SspProp INSTANCE = new SspProp();

    public final String getServerUrl() {
        String value = PropFile.INSTANCE.get(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
                );
        if (SspSdkKt.DEBUG) {
            Log.v(StringDecoder.decode(""), StringDecoder.decode("") + value + "\"");
        }
        return value;
    }

    public final long getEffectiveSecond() {
        long cacheMaxEffectiveSecond = PropFile.INSTANCE.getLong(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
                );
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + cacheMaxEffectiveSecond);
        }
        return cacheMaxEffectiveSecond;
    }

    public final int getDownloadAppCacheCount() {
        int value = PropFile.INSTANCE.getInt(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + value);
        }
        return value;
    }

    public final long getTimerStamp() {
        long value = PropFile.INSTANCE.getLong(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + value);
        }
        return value;
    }

    public final boolean getGetDownLoadPositionPopEnable(String adSource) {
        boolean value = PropFile.INSTANCE.getBoolean(
                StringDecoder.decode(""),
                adSource + StringDecoder.decode(""),
                true
        );
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + value);
        }
        return value;
    }

    public final String getGetLocationProviderType() {
        String value = PropFile.INSTANCE.get(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + value);
        }
        return value;
    }

    public final String getGetTrackImpressWhenDisplayStr() {
        String value = PropFile.INSTANCE.get(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + value);
        }
        return value;
    }

    public final boolean getGetDownLoadDoubleCheckPopEnable() {
        boolean value = PropFile.INSTANCE.getBoolean(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                false
        );
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + value);
        }
        return value;
    }

    public final String getGetDeepLinkSchemeAppNameMatch() {
        String value = PropFile.INSTANCE.get(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + value);
        }
        return value;
    }

    public final String getGetMediaViewStartPlayImpressTimeWithId() {
        String value = PropFile.INSTANCE.get(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + value);
        }
        return value;
    }

    public final boolean isOpenAppEnable() {
        boolean value = PropFile.INSTANCE.getBoolean(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                false
        );
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + value);
        }
        return value;
    }

    public final long getGetRegisterLocationInterval() {
        long value = PropFile.INSTANCE.getLong(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + value);
        }
        // minutes to milliseconds
        return value * 60000L;
    }

    public final long getGetRegisterLocationTimeOut() {
        long value = PropFile.INSTANCE.getLong(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + value);
        }
        // seconds to milliseconds
        return value * 1000L;
    }

    public final boolean isRewardClickTrackWithVideo(String adSource) {
        String rawValue = PropFile.INSTANCE.get(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                ""
        );
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + rawValue);
        }
        return !StringsKt.isBlank(rawValue) && StringsKt.contains(adSource, rawValue, false);
    }

    public final boolean isHuaweiLaunchInstallWith1Dp() {
        boolean value = PropFile.INSTANCE.getBoolean(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                true
        );
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + value);
        }
        return value;
    }
}
