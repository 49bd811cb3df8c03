package app.ads.layout.params;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.google.common.base.Optional;
import com.google.common.base.Strings;

import app.core.impl.common.loader.AdSdkInfo;
import app.core.impl.common.model.AdSize;
import ads.bidding.bundle.DailyCounter;
import ads.bidding.bundle.FilterRule;
import ads.bidding.bundle.ValueEntry;
import ad.mediation.base.AdStatusCode;
import app.platform.context.AppContext;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SizedAdParams extends BaseEvent {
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
    public final AdSize sizedStatus;

    public SizedAdParams(String adUnitId, String placementId, String networkName, long timestamp, Double price, String currency, Boolean isTest, String creativeId, String campaignId, String requestId, String sessementId, String advertiserDomain, AdSize adSize) {
        super(84029557);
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
        this.sizedStatus = adSize;
    }

    @Override
    @SuppressLint({"RestrictedApi"})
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
            bundle.putDouble(StringDecoder.decode(""), this.price.doubleValue());
            int intValue = (int) this.price.doubleValue();
            int width = DailyCounter.addTotal(AppContext.getContext(), intValue);
            int height = DailyCounter.addDaily(AppContext.getContext(), intValue);
            bundle.putInt(StringDecoder.decode(""), width);
            bundle.putInt(StringDecoder.decode(""), height);
            ValueEntry valueEntry = new ValueEntry(Strings.nullToEmpty(this.networkName), intValue);
            Optional optional = FilterRule.countLimitFilter().get(valueEntry);
            Intrinsics.checkNotNullExpressionValue(optional, StringDecoder.decode(""));
            if (optional.isPresent()) {
                Integer value = (Integer) optional.get();
                Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(""));
                bundle.putInt(StringDecoder.decode(""), value.intValue());
            }
            Optional optional2 = FilterRule.dailyLimitFilter().get(valueEntry);
            Intrinsics.checkNotNullExpressionValue(optional2, StringDecoder.decode(""));
            if (optional2.isPresent()) {
                Integer value2 = (Integer) optional2.get();
                Intrinsics.checkNotNullExpressionValue(value2, StringDecoder.decode(""));
                bundle.putInt(StringDecoder.decode(""), value2.intValue());
            }
            if (this.networkName != null) {
                AdStatusCode.getInstance().updateSdkInfo(this.networkName, this.price);
            }
        }
        bundle.putString(StringDecoder.decode(""), this.creativeId);
        bundle.putString(StringDecoder.decode(""), this.campaignId);
        bundle.putInt(StringDecoder.decode(""), AdStatusCode.getInstance().getCode());
        AdSize adSize = this.sizedStatus;
        if (adSize != null) {
            bundle.putInt(StringDecoder.decode(""), adSize.getSize());
        }
    }

    // Passes null for each optional argument whose bit is set in the mask.
    public SizedAdParams(String adUnitId, String placementId, String networkName, long timestamp, Double price, String currency, Boolean isTest, String creativeId, String campaignId, String requestId, String sessementId, String advertiserDomain, AdSize adSize, int mask, DefaultConstructorMarker marker) {
        this(adUnitId, (mask & 2) != 0 ? null : placementId, networkName, timestamp, price, currency, (mask & 64) != 0 ? null : isTest, (mask & 128) != 0 ? null : creativeId, (mask & 256) != 0 ? null : campaignId, (mask & 512) != 0 ? null : requestId, (mask & 1024) != 0 ? null : sessementId, (mask & 2048) != 0 ? null : advertiserDomain, (mask & 4096) != 0 ? null : adSize);
    }
}
