package app.promo;

import android.content.Context;

import app.cache.info.AppInfo;

/**
 * The gate the install of a downloaded apk asks first (app.image.CachedApkInstaller): whether a
 * promotion is due in place of the install, and showing it. Nothing in the tree sets up such a
 * promotion or says what it shows, so none is ever due and there is nothing to show.
 */
public final class PromoGate {
    private PromoGate() {
    }

    public static boolean isPromoNeeded(Context context) {
        return false;
    }

    public static void showPromo(Context context, AppInfo info) {
    }
}
