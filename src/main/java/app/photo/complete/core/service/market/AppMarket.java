/*
 * Finds installed app stores and opens this app's own details page in a chosen one.
 * getDefaultMarket returns the first store package, in a fixed priority order, that isInstalled
 * finds. getChannelName maps a store package to a channel label. openMarket sends a view intent to
 * a given store, limited to that store's package.
 */
package app.photo.complete.core.service.market;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class AppMarket {
    public static final AppMarket INSTANCE = new AppMarket();

    static {
        Intrinsics.checkNotNullExpressionValue(INSTANCE.getClass().getName(), "JumpAppMarket.javaClass.name");
    }

    public final boolean isInstalled(Context context, String pkg) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        try {
            // Any exception, such as the package not being found, is reported as not installed.
            context.getPackageManager().getPackageInfo(pkg, 256);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public final void openMarket(Context context, String marketPkg) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(marketPkg, "marketPkg");
        try {
            // The URI names the calling app's own package, not marketPkg, so the store shows this
            // app.
            Uri uri = Uri.parse(Intrinsics.stringPlus("market://details?id=", context.getPackageName()));
            Intrinsics.checkNotNullExpressionValue(uri, "parse(\"market://details?id=\" + context.packageName)");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.setPackage(marketPkg);
            // New-task flag lets the start work from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no activity in that store handles the intent, nothing happens. Any exception is
            // also swallowed, so the caller gets no signal either way.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    public final String getChannelName(String marketPkg) {
        if (marketPkg == null) {
            return "";
        }
        // Two different packages map to the same label. Null or any unlisted package gives "".
        switch (marketPkg) {
            case "com.huawei.appmarket":
                return "HUAWEI";
            case "com.oppo.market":
                return "OPPO";
            case "com.heytap.market":
                return "OPPO";
            case "com.bbk.appstore":
                return "VIVO";
            case "com.xiaomi.market":
                return "XIAOMI";
            default:
                return "";
        }
    }

    /**
     * Returns "" when none of the six packages is installed. The last checked package has no case
     * in getChannelName, so its label is "".
     */
    public final String getDefaultMarket(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (isInstalled(context, "com.huawei.appmarket")) {
            return "com.huawei.appmarket";
        }
        if (isInstalled(context, "com.oppo.market")) {
            return "com.oppo.market";
        }
        if (isInstalled(context, "com.heytap.market")) {
            return "com.heytap.market";
        }
        if (isInstalled(context, "com.bbk.appstore")) {
            return "com.bbk.appstore";
        }
        if (isInstalled(context, "com.xiaomi.market")) {
            return "com.xiaomi.market";
        }
        return isInstalled(context, "com.tencent.android.qqdownloader") ? "com.tencent.android.qqdownloader" : "";
    }
}
