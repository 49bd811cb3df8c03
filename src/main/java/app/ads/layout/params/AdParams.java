package app.ads.layout.params;

import android.os.Bundle;

import app.core.impl.common.loader.AdLoader;
import app.core.impl.common.model.AdSize;
import ad.mediation.base.AdStatusCode;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdParams extends BaseEvent {
    public final String adUnitId;
    public final String advertiserDomain;
    public final String campaignId;
    public final String creativeId;
    public final String currency;
    public final Boolean isTest;
    public final String networkName;
    public final String placementId;
    public final Double price;
    public final String requestId;
    public final String sessementId;
    public final long timestamp;
    public final AdSize sizedParams;

    public AdParams(String str, String str2, String str3, long j, Double d, String str4, Boolean bool, String str5, String str6, String str7, String str8, String str9, AdSize sizedAdParams) {
        super(84029813);
        this.adUnitId = str;
        this.placementId = str2;
        this.networkName = str3;
        this.timestamp = j;
        this.price = d;
        this.currency = str4;
        this.isTest = bool;
        this.creativeId = str5;
        this.campaignId = str6;
        this.requestId = str7;
        this.sessementId = str8;
        this.advertiserDomain = str9;
        this.sizedParams = sizedAdParams;
    }

    @Override
    public void fillBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, StringDecoder.decode(""));
        String str = this.adUnitId;
        bundle.putString(StringDecoder.decode(""), str);
        bundle.putString(StringDecoder.decode(""), this.networkName);
        bundle.putString(StringDecoder.decode(""), this.placementId);
        bundle.putLong(StringDecoder.decode(""), this.timestamp);
        bundle.putString(StringDecoder.decode(""), this.currency);
        bundle.putString(StringDecoder.decode(""), this.requestId);
        bundle.putString(StringDecoder.decode(""), this.sessementId);
        bundle.putString(StringDecoder.decode(""), this.advertiserDomain);
        Boolean bool = this.isTest;
        if (bool != null) {
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(bool.booleanValue() ? "" : ""));
        }
        bundle.putString(StringDecoder.decode(""), AdLoader.getNetworkId());
        bundle.putString(StringDecoder.decode(""), AdLoader.getAdUnitId());
        Double d = this.price;
        if (d != null) {
            bundle.putDouble(StringDecoder.decode(""), d.doubleValue());
        }
        bundle.putString(StringDecoder.decode(""), this.creativeId);
        bundle.putString(StringDecoder.decode(""), this.campaignId);
        bundle.putInt(StringDecoder.decode(""), AdStatusCode.getInstance().getCode());
        Double d2 = this.price;
        if (d2 != null) {
            bundle.putDouble(StringDecoder.decode(""), d2.doubleValue());
        }
        AdSize sizedAdParams = this.sizedParams;
        if (sizedAdParams != null) {
            bundle.putInt(StringDecoder.decode(""), sizedAdParams.getSize());
        }
    }

    // Passes null for each optional argument whose bit is set in the mask.
    public AdParams(String str, String str2, String str3, long j, Double d, String str4, Boolean bool, String str5, String str6, String str7, String str8, String str9, AdSize sizedAdParams, int i, DefaultConstructorMarker marker) {
        this(str, (i & 2) != 0 ? null : str2, str3, j, d, str4, (i & 64) != 0 ? null : bool, (i & 128) != 0 ? null : str5, (i & 256) != 0 ? null : str6, (i & 512) != 0 ? null : str7, (i & 1024) != 0 ? null : str8, (i & 2048) != 0 ? null : str9, (i & 4096) != 0 ? null : sizedAdParams);
    }
}
