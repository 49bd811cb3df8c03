package org.lorvaria.ssplib;

import android.text.TextUtils;
import android.util.Log;

import app.settings.store.AssetHelper;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
public final class PropFile {
    public static final PropFile INSTANCE = new PropFile();

    public final String get(String file, String key) {
        Intrinsics.checkParameterIsNotNull(file, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(key, StringDecoder.decode(""));
        String value = null;
        try {
            value = AssetHelper.getProperty(file, key, null);
            if (SspSdkKt.DEBUG) {
                String decode = StringDecoder.decode("");
                Log.v(decode, StringDecoder.decode("") + file + StringDecoder.decode("") + key + StringDecoder.decode("") + value);
            }
        } catch (Exception e) {
            if (SspSdkKt.DEBUG) {
                String decode2 = StringDecoder.decode("");
                Log.v(decode2, StringDecoder.decode("") + file + StringDecoder.decode("") + key + ")");
            }
        }
        return value;
    }

    public final boolean getBoolean(String file, String key, boolean defaultValue) {
        Intrinsics.checkParameterIsNotNull(file, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(key, StringDecoder.decode(""));
        String value = get(file, key);
        if (defaultValue) {
            String decode = StringDecoder.decode("");
            if (!TextUtils.equals(value, decode)) {
                return true;
            }
            return false;
        }
        String decode2 = StringDecoder.decode("");
        if (TextUtils.equals(value, decode2)) {
            return true;
        }
        return false;
    }

    public final int getInt(String file, String key, String defaultValue) {
        Intrinsics.checkParameterIsNotNull(file, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(key, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(defaultValue, StringDecoder.decode(""));
        int value = 0;
        try {
            int intValue = Integer.valueOf(AssetHelper.getProperty(file, key, defaultValue)).intValue();
            value = intValue;
            String decode = StringDecoder.decode("");
            Intrinsics.checkExpressionValueIsNotNull(Integer.valueOf(value), decode);
            if (SspSdkKt.DEBUG) {
                String decode2 = StringDecoder.decode("");
                Log.v(decode2, StringDecoder.decode("") + file + StringDecoder.decode("") + key + StringDecoder.decode("") + value);
            }
        } catch (NumberFormatException e) {
            if (SspSdkKt.DEBUG) {
                String decode3 = StringDecoder.decode("");
                Log.v(decode3, StringDecoder.decode("") + file + StringDecoder.decode("") + key + ")");
            }
        }
        return value;
    }

    public final long getLong(String file, String key, String defaultValue) {
        Intrinsics.checkParameterIsNotNull(file, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(key, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(defaultValue, StringDecoder.decode(""));
        long value = 0;
        try {
            String property = AssetHelper.getProperty(file, key, defaultValue);
            String decode = StringDecoder.decode("");
            Intrinsics.checkExpressionValueIsNotNull(property, decode);
            long parseLong = Long.parseLong(property);
            value = parseLong;
            if (SspSdkKt.DEBUG) {
                String decode2 = StringDecoder.decode("");
                Log.v(decode2, StringDecoder.decode("") + file + StringDecoder.decode("") + key + StringDecoder.decode("") + value);
            }
        } catch (NumberFormatException e) {
            if (SspSdkKt.DEBUG) {
                String decode3 = StringDecoder.decode("");
                Log.v(decode3, StringDecoder.decode("") + file + StringDecoder.decode("") + key + ")");
            }
        }
        return value;
    }

    public final String get(String file, String key, String defaultValue) {
        Intrinsics.checkParameterIsNotNull(file, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(key, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(defaultValue, StringDecoder.decode(""));
        String value = get(file, key);
        if (TextUtils.isEmpty(value)) {
            value = defaultValue;
        }
        if (value != null) {
            return value;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
