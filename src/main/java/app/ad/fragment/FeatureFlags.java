package app.ad.fragment;

import prefs.settings.store.AdSettings;

import app.ui.home.main.locale.AppLocale;
import app.common.util.StringDecoder;
import app.config.remote.RemoteConfigFlags;

public final class FeatureFlags {

    public static final FeatureFlags INSTANCE = new FeatureFlags();

    private FeatureFlags() {
    }

    public boolean isFlagA() {
        int flag = AdSettings.INSTANCE.getInt(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                1);
        return flag == 1;
    }

    public boolean isFlagD() {
        int flag = AdSettings.INSTANCE.getInt(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                1);
        return flag == 1;
    }

    public boolean isFlagE() {
        int flag = AdSettings.INSTANCE.getInt(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                1);
        return flag == 1;
    }

    public boolean isFlagF() {
        int flag = AdSettings.INSTANCE.getInt(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                1);
        return flag == 1;
    }

    public boolean isVideoEnabled() {
        int flag = AdSettings.INSTANCE.getInt(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                1);
        return flag == 1;
    }

    public boolean isLocalCacheEnabled() {
        int flag = AdSettings.INSTANCE.getInt(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                1);
        return flag == 1;
    }

    public boolean isRemoteLocaleEnabled() {
        return RemoteConfigFlags.isRemoteEnabled() &&
               (AppLocale.INSTANCE.isLocaleSupported() || RemoteConfigFlags.isAdAllowed());
    }

}
