package app.cache.util;

import android.app.Application;
import android.content.Context;

import java.util.List;

public interface AppInfoProvider {
    String getChannelId();
    String getAppName();
    Context getContext();
    boolean isReleaseBuild();
    Application getApplication();
    String getDeviceBrand();
    int getBuildNumber();
    String getInstallerPackage();
    long getFirstInstallTime();
    boolean hasStoredIdFlag();
    long getLastUpdateTime();
    boolean isUpdated();
    String getDeviceId();
    long getStoredVersion();
    String getVersionName();
    long getBuildTime();
    int getTargetSdk();
    String getSecondaryId();
    boolean isDebugMode();
    List<String> loadItems();
    int getVersionCode();
    String getAppId();

    boolean isVersionMatch();
}
