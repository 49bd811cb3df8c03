package app.ad.mediation.nativeloader.network;

import app.ad.loader.display.AdConfig;

import app.common.util.StringDecoder;

import app.core.util.Preconditions2;

public final class NetworkAdConfig extends AdConfig {
    public final AdSettings adSettings;

    public NetworkAdConfig(String str, String str2, String str3, long j, AdSettings adSettings, Long l) {
        super(checkParameter(str, StringDecoder.decode("")), checkParameter(str2, StringDecoder.decode("")), checkParameter(str3, StringDecoder.decode("")), j, l);
        this.adSettings = adSettings;
    }

    private static final <T> T checkParameter(T t, String str) {
        Preconditions2.checkNotNullParameter(t, str);
        return t;
    }

    public final AdSettings getAdSettings() {
        return this.adSettings;
    }
}
