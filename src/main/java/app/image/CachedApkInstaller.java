/*
 * Opens an already downloaded APK for installation and returns true only when the file was opened.
 * A missing file returns false at once. Otherwise, when a purchase is required and PromoGate
 * reports a promo is needed, the promo is shown instead and false is returned.
 */
package app.image;

import android.content.Context;

import java.io.File;

import app.promo.PromoGate;
import app.update.toast.UpdateToasts;
import app.cache.info.AppInfo;
import app.adid.helper.PackageUtils;

public class CachedApkInstaller {
    public static boolean install(Context appContext, AppInfo apkApp) {
        return installCached(appContext, apkApp, true);
    }

    public static boolean installCached(Context appContext, AppInfo apkApp, boolean needPurchase) {
        File apkFile = ApkFiles.getApkFile(appContext, apkApp);
        if (apkFile == null || !apkFile.exists()) {
            return false;
        }
        if (!needPurchase || !PromoGate.isPromoNeeded(appContext)) {
            PackageUtils.openFile(appContext, apkFile);
            UpdateToasts.showInstallToast(appContext.getApplicationContext(), apkApp);
            return true;
        }
        PromoGate.showPromo(appContext, apkApp);
        return false;
    }
}
