package app.ad.fragment;

import app.settings.store.AssetHelper;

import app.ui.home.main.locale.AppLocale;
import app.common.util.StringDecoder;
import app.config.remote.RemoteConfigFlags;

public final class FeatureFlags {

    public static final FeatureFlags INSTANCE = new FeatureFlags();

    private FeatureFlags() {
    }

    public boolean isFlagA() {
        int flag = AssetHelper.getInt(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                1);
        return flag == 1;
    }

    public boolean isFlagD() {
        int flag = AssetHelper.getInt(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                1);
        return flag == 1;
    }

    public boolean isFlagE() {
        int flag = AssetHelper.getInt(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                1);
        return flag == 1;
    }

    public boolean isFlagF() {
        int flag = AssetHelper.getInt(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                1);
        return flag == 1;
    }

    public boolean isVideoEnabled() {
        int flag = AssetHelper.getInt(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                1);
        return flag == 1;
    }

    public boolean isLocalCacheEnabled() {
        int flag = AssetHelper.getInt(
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
