package app.ad.mediation.nativeloader.network;

import app.ad.loader.display.AdConfig;

import app.common.util.StringDecoder;

import app.core.util.Preconditions2;

public final class NetworkAdConfig extends AdConfig {
    public final AdNetworkCredentials adSettings;

    public NetworkAdConfig(String str, String str2, String str3, long j, AdNetworkCredentials adSettings, Long l) {
        super(checkParameter(str, StringDecoder.decode("")), checkParameter(str2, StringDecoder.decode("")), checkParameter(str3, StringDecoder.decode("")), j, l);
        this.adSettings = adSettings;
    }

    private static final <T> T checkParameter(T t, String str) {
        Preconditions2.checkNotNullParameter(t, str);
        return t;
    }

    public final AdNetworkCredentials getAdSettings() {
        return this.adSettings;
    }
}
