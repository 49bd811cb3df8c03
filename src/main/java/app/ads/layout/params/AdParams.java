package app.ads.layout.params;

import android.os.Bundle;

import app.core.impl.common.loader.AdSdkInfo;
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

    public AdParams(String adUnitId, String placementId, String networkName, long timestamp, Double price, String currency, Boolean isTest, String creativeId, String campaignId, String requestId, String sessementId, String advertiserDomain, AdSize sizedAdParams) {
        super(84029813);
        this.adUnitId = adUnitId;
        this.placementId = placementId;
        this.networkName = networkName;
        this.timestamp = timestamp;
        this.price = price;
        this.currency = currency;
        this.isTest = isTest;
        this.creativeId = creativeId;
        this.campaignId = campaignId;
        this.requestId = requestId;
        this.sessementId = sessementId;
        this.advertiserDomain = advertiserDomain;
        this.sizedParams = sizedAdParams;
    }

    @Override
    public void fillBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, StringDecoder.decode(""));
        String adUnitId = this.adUnitId;
        bundle.putString(StringDecoder.decode(""), adUnitId);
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
        bundle.putString(StringDecoder.decode(""), AdSdkInfo.getNetworkId());
        bundle.putString(StringDecoder.decode(""), AdSdkInfo.getAdUnitId());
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
    public AdParams(String adUnitId, String placementId, String networkName, long timestamp, Double price, String currency, Boolean isTest, String creativeId, String campaignId, String requestId, String sessementId, String advertiserDomain, AdSize sizedAdParams, int mask, DefaultConstructorMarker marker) {
        this(adUnitId, (mask & 2) != 0 ? null : placementId, networkName, timestamp, price, currency, (mask & 64) != 0 ? null : isTest, (mask & 128) != 0 ? null : creativeId, (mask & 256) != 0 ? null : campaignId, (mask & 512) != 0 ? null : requestId, (mask & 1024) != 0 ? null : sessementId, (mask & 2048) != 0 ? null : advertiserDomain, (mask & 4096) != 0 ? null : sizedAdParams);
    }
}
