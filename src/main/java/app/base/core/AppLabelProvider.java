package app.base.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** The app's name as the ad networks are told it: its label. */
public final class AppLabelProvider {

    private AppLabelProvider() {
    }

    public static String getAppName() {
        Context context = app.context.core.AppContextHolder.getContext();
        if (context == null) {
            return "";
        }
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info == null ? null : context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }
}
