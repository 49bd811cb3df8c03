package app.cache.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.adid.helper.AppIdUtil;
import app.adid.helper.PackageUtils;
import app.context.core.AppContextHolder;

/**
 * The base of the app-info providers: what the installed package itself says (name, version,
 * debuggable flag, install id). Subclasses add what the app keeps about itself.
 */
public abstract class BaseAppInfoProvider implements AppInfoProvider {

    @Override
    public Application getApplication() {
        return AppContextHolder.getApplication();
    }

    @Override
    public Context getContext() {
        return AppContextHolder.getContext();
    }

    @Override
    public String getAppName() {
        Context context = getContext();
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    @Override
    public boolean isDebugMode() {
        return (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public boolean isReleaseBuild() {
        return !isDebugMode();
    }

    @Override
    public int getVersionCode() {
        return PackageUtils.getVersionCode(getContext());
    }

    @Override
    public int getBuildNumber() {
        return getVersionCode();
    }

    @Override
    public String getVersionName() {
        Context context = getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public String getAppId() {
        return AppIdUtil.getAppId(getContext());
    }
}
