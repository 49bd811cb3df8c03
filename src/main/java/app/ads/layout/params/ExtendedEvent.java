package app.ads.layout.params;

import android.os.Bundle;

import app.ads.core.impl.common.SdkInfo;
import ad.mediation.base.AdStatusCode;
import app.cache.ads.model.RangeScoreStore;
import app.common.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class ExtendedEvent extends BaseEvent {

    public ExtendedEvent(
            String id,
            String name,
            String category,
            long timestamp,
            String source,
            String keyword,
            Double value,
            String network,
            String placement,
            String message,
            Integer errorCode,
            Integer retryCount,
            AdStatusCode status,
            String extra
    ) {
        super(84030069);
        this.id = id;
        this.name = name;
        this.category = category;
        this.timestamp = timestamp;
        this.source = source;
        this.keyword = keyword;
        this.value = value;
        this.network = network;
        this.placement = placement;
        this.message = message;
        this.errorCode = errorCode;
        this.retryCount = retryCount;
        this.status = status;
        this.extra = extra;
    }

    /*
        * String
    * */
    public final String id;

    public final String name;

    public final String category;

    public final String source;

    public final String network;

    public final String placement;

    public final String extra;

    public final String keyword;
    public final String message;

    /*
        * long
    * */
    public final long timestamp;

    /*
        * Integer
    * */
    public final Integer errorCode;

    public final Integer retryCount;

    /*
        * Double
    * */
    public final Double value;

    public final AdStatusCode status;

    // Each set bit in the mask replaces the matching optional argument with null.
    public ExtendedEvent(
            String str,
            String str2,
            String str3,
            long j,
            String str4,
            String str6,
            Double d,
            String str7,
            String str8,
            String str9,
            Integer num,
            Integer num2,
            AdStatusCode adStatusCode,
            String str10,
            int i
    ) {
        this(
                str,
                (i & 2) != 0 ? null : str2,
                str3,
                j,
                str4,
                str6,
                (i & 64) != 0 ? null : d,
                (i & 128) != 0 ? null : str7,
                (i & 256) != 0 ? null : str8,
                (i & 512) != 0 ? null : str9,
                (i & 1024) != 0 ? null : num,
                (i & 2048) != 0 ? null : num2,
                (i & 4096) != 0 ? null : adStatusCode,
                (i & 8192) != 0 ? null : str10
        );
    }

    @Override // app.ads.layout.params.BaseEvent
    public void fillBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, StringDecoder.decode(""));
        String str = this.id;
        bundle.putString(StringDecoder.decode(""), str);

        String str2 = this.name;
        bundle.putString(StringDecoder.decode(""), str2);

        String str3 = this.category;
        bundle.putString(StringDecoder.decode(""), str3);

        long j = this.timestamp;
        bundle.putLong(StringDecoder.decode(""), j);

        String str4 = this.source;
        bundle.putString(StringDecoder.decode(""), str4);

        String str5 = this.keyword;
        bundle.putString(StringDecoder.decode(""), str5);

        String sdkVersion = SdkInfo.getSdkVersion();
        bundle.putString(StringDecoder.decode(""), sdkVersion);

        String sdkName = SdkInfo.getSdkName();
        bundle.putString(StringDecoder.decode(""), sdkName);

        String str7 = this.network;
        bundle.putString(StringDecoder.decode(""), str7);

        String str8 = this.placement;
        bundle.putString(StringDecoder.decode(""), str8);

        String str9 = this.message;
        bundle.putString(StringDecoder.decode(""), str9);

        Integer num = this.errorCode;
        if (num != null) {
            int intValue = num;
            bundle.putInt(StringDecoder.decode(""), intValue);
        }

        Integer num2 = this.retryCount;
        if (num2 != null) {
            int intValue = num2;
            bundle.putInt(StringDecoder.decode(""), intValue);
        }

        Double d = this.value;
        if (d != null) {
            double doubleValue = d;
            bundle.putDouble(StringDecoder.decode(""), doubleValue);
        }

        AdStatusCode adStatusCode = this.status;
        if (adStatusCode != null) {
            int code = adStatusCode.getCode();
            bundle.putInt(StringDecoder.decode(""), code);
        }

        int score = RangeScoreStore.getInstance().getScore();
        bundle.putInt(StringDecoder.decode(""), score);

        String str10 = this.extra;
        bundle.putString(StringDecoder.decode(""), str10);
    }
}
