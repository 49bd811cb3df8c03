package org.lorvaria.ssplib;

import android.text.TextUtils;
import android.util.Log;

import app.settings.store.AssetHelper;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
public final class PropFile {
    public static final PropFile INSTANCE = new PropFile();

    public final String get(String str, String str2) {
        Intrinsics.checkParameterIsNotNull(str, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(str2, StringDecoder.decode(""));
        String str3 = null;
        try {
            str3 = AssetHelper.getProperty(str, str2, null);
            if (SspSdkKt.DEBUG) {
                String decode = StringDecoder.decode("");
                Log.v(decode, StringDecoder.decode("") + str + StringDecoder.decode("") + str2 + StringDecoder.decode("") + str3);
            }
        } catch (Exception e) {
            if (SspSdkKt.DEBUG) {
                String decode2 = StringDecoder.decode("");
                Log.v(decode2, StringDecoder.decode("") + str + StringDecoder.decode("") + str2 + ")");
            }
        }
        return str3;
    }

    public final boolean getBoolean(String str, String str2, boolean z) {
        Intrinsics.checkParameterIsNotNull(str, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(str2, StringDecoder.decode(""));
        String str3 = get(str, str2);
        if (z) {
            String decode = StringDecoder.decode("");
            if (!TextUtils.equals(str3, decode)) {
                return true;
            }
            return false;
        }
        String decode2 = StringDecoder.decode("");
        if (TextUtils.equals(str3, decode2)) {
            return true;
        }
        return false;
    }

    public final int getInt(String str, String str2, String str3) {
        Intrinsics.checkParameterIsNotNull(str, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(str2, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(str3, StringDecoder.decode(""));
        int i = 0;
        try {
            int intValue = Integer.valueOf(AssetHelper.getProperty(str, str2, str3)).intValue();
            i = intValue;
            String decode = StringDecoder.decode("");
            Intrinsics.checkExpressionValueIsNotNull(Integer.valueOf(i), decode);
            if (SspSdkKt.DEBUG) {
                String decode2 = StringDecoder.decode("");
                Log.v(decode2, StringDecoder.decode("") + str + StringDecoder.decode("") + str2 + StringDecoder.decode("") + i);
            }
        } catch (NumberFormatException e) {
            if (SspSdkKt.DEBUG) {
                String decode3 = StringDecoder.decode("");
                Log.v(decode3, StringDecoder.decode("") + str + StringDecoder.decode("") + str2 + ")");
            }
        }
        return i;
    }

    public final long getLong(String str, String str2, String str3) {
        Intrinsics.checkParameterIsNotNull(str, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(str2, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(str3, StringDecoder.decode(""));
        long j = 0;
        try {
            String property = AssetHelper.getProperty(str, str2, str3);
            String decode = StringDecoder.decode("");
            Intrinsics.checkExpressionValueIsNotNull(property, decode);
            long parseLong = Long.parseLong(property);
            j = parseLong;
            if (SspSdkKt.DEBUG) {
                String decode2 = StringDecoder.decode("");
                Log.v(decode2, StringDecoder.decode("") + str + StringDecoder.decode("") + str2 + StringDecoder.decode("") + j);
            }
        } catch (NumberFormatException e) {
            if (SspSdkKt.DEBUG) {
                String decode3 = StringDecoder.decode("");
                Log.v(decode3, StringDecoder.decode("") + str + StringDecoder.decode("") + str2 + ")");
            }
        }
        return j;
    }

    public final String get(String str, String str2, String str3) {
        Intrinsics.checkParameterIsNotNull(str, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(str2, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(str3, StringDecoder.decode(""));
        String str4 = get(str, str2);
        if (TextUtils.isEmpty(str4)) {
            str4 = str3;
        }
        if (str4 != null) {
            return str4;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
