package app.ad.mediation.nativeloader.network;

import app.ads.mediation.loader.slot.AdSlotConfig;

import app.common.util.StringDecoder;

import app.core.util.Preconditions2;

public final class NativeAdConfig extends AdSlotConfig {
    public final AdSize adSize;

    public NativeAdConfig(AdSize size, String str, String str2, String str3, long j, Long l) {
        super(checkParameter(str, StringDecoder.decode("")), checkParameter(str2, StringDecoder.decode("")), checkParameter(str3, StringDecoder.decode("")), j, l);
        Preconditions2.checkNotNullParameter(size, StringDecoder.decode(""));
        this.adSize = size;
    }

    private static final <T> T checkParameter(T t, String str) {
        Preconditions2.checkNotNullParameter(t, str);
        return t;
    }

    public final AdSize getAdSize() {
        return this.adSize;
    }
}
