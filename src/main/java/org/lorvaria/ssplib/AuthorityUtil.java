package org.lorvaria.ssplib;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.common.util.StringDecoder;

import app.core.util.Preconditions2;

public final class AuthorityUtil {
    public static final AuthorityUtil INSTANCE = new AuthorityUtil();

    public final boolean getUnKnownSourceApkStatus(Context context) {
        Preconditions2.checkNotNullParameter(context, StringDecoder.decode(""));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PackageManager pm = context.getPackageManager();
            return pm.canRequestPackageInstalls();
        } else {
            return true;
        }
    }
}
