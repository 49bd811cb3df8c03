package app.ads.layout.params;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.google.common.base.Optional;
import com.google.common.base.Strings;

import app.core.impl.common.loader.AdLoader;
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

    public SizedAdParams(String str, String str2, String str3, long j, Double d, String str4, Boolean bool, String str5, String str6, String str7, String str8, String str9, AdSize adSize) {
        super(84029557);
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
        this.sizedStatus = adSize;
    }

    @Override
    @SuppressLint({"RestrictedApi"})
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
    public SizedAdParams(String str, String str2, String str3, long j, Double d, String str4, Boolean bool, String str5, String str6, String str7, String str8, String str9, AdSize adSize, int i, DefaultConstructorMarker marker) {
        this(str, (i & 2) != 0 ? null : str2, str3, j, d, str4, (i & 64) != 0 ? null : bool, (i & 128) != 0 ? null : str5, (i & 256) != 0 ? null : str6, (i & 512) != 0 ? null : str7, (i & 1024) != 0 ? null : str8, (i & 2048) != 0 ? null : str9, (i & 4096) != 0 ? null : adSize);
    }
}
