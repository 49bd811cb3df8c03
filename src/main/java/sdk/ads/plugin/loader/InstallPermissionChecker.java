package sdk.ads.plugin.loader;

import android.content.Context;
import android.content.pm.PackageManager;

import app.adid.helper.PermissionUtils;

/**
 * Whether this app installs packages itself (it holds the system's install permission), as the
 * update dialog's reports tell it ("install" or "non_install").
 */
public final class InstallPermissionChecker {
    private InstallPermissionChecker() {
    }

    public static boolean isInstalled(Context context) {
        return PermissionUtils.checkPermission(context, "android.permission.INSTALL_PACKAGES")
                == PackageManager.PERMISSION_GRANTED;
    }
}
