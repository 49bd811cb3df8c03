package app.cache.util;

import java.util.List;

import app.adid.helper.PackageUtils;

public class DefaultAppInfo extends BaseAppInfoProvider {

    public static DefaultAppInfo instance = new DefaultAppInfo();

    public static DefaultAppInfo getInstance() {
        return instance;
    }

    @Override
    public String getChannelId() {
        return CacheManager.readChannel();
    }

    @Override
    public boolean isVersionMatch() {
        long storedVersion = getStoredVersion();
        return storedVersion == 0L || storedVersion == (long)getVersionCode();
    }

    @Override
    public String getDeviceBrand() {
        return CacheManager.readBrand();
    }

    @Override
    public String getInstallerPackage() {
        return PackageUtils.getInstallerPackageName(getContext());
    }

    @Override
    public long getFirstInstallTime() {
        return PackageUtils.getFirstInstallTimeCached(getContext());
    }

    @Override
    public boolean hasStoredIdFlag() {
        return CacheManager.hasStoredId();
    }

    @Override
    public long getLastUpdateTime() {
        return CacheManager.getLongStamp();
    }

    @Override
    public boolean isUpdated() {
        return CacheManager.hasUpdated();
    }

    @Override
    public String getDeviceId() {
        return ChannelReader.readChannelId(getContext());
    }

    @Override
    public long getStoredVersion() {
        return CacheManager.readStoredVersion();
    }

    @Override
    public long getBuildTime() {
        return PackageUtils.getBuildTime(getContext());
    }

    @Override
    public int getTargetSdk() {
        return PackageUtils.getTargetSdk(getContext());
    }

    @Override
    public String getSecondaryId() {
        return CacheManager.getSecondaryId();
    }

    @Override
    public List<String> loadItems() {

        return CacheManager.loadItems();
    }
}
