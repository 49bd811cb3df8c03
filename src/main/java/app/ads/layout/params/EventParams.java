package app.ads.layout.params;

import android.os.Bundle;

import app.ads.core.impl.common.AdResultType;
import app.ads.core.impl.common.SdkInfo;
import ad.mediation.base.AdStatusCode;
import app.cache.ads.model.RangeScoreStore;
import app.common.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class EventParams extends BaseEvent {

    public EventParams(
            String id,
            String name,
            String category,
            long timestamp,
            String source,
            Double value,
            Boolean success,
            String network,
            String placement,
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
        this.value = value;
        this.success = success;
        this.network = network;
        this.placement = placement;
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

    /*
        * Boolean
    * */
    public final Boolean success;


    public final AdStatusCode status;

    // Each set bit in the mask replaces the matching optional argument with null.
    public EventParams(
            String id,
            String name,
            String category,
            long timestamp,
            String source,
            Double value,
            Boolean success,
            String network,
            String placement,
            Integer errorCode,
            Integer retryCount,
            AdStatusCode status,
            String extra,
            int mask
    ) {
        this(
                id,
                (mask & 2) != 0 ? null : name,
                category,
                timestamp,
                source,
                (mask & 32) != 0 ? null : value,
                (mask & 64) != 0 ? null : success,
                (mask & 128) != 0 ? null : network,
                (mask & 256) != 0 ? null : placement,
                (mask & 512) != 0 ? null : errorCode,
                (mask & 1024) != 0 ? null : retryCount,
                (mask & 2048) != 0 ? null : status,
                (mask & 4096) != 0 ? null : extra
        );
    }

    @Override // app.ads.layout.params.BaseEvent
    public void fillBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, StringDecoder.decode(""));
        String id = this.id;
        bundle.putString(StringDecoder.decode(""), id);
        String eventName = this.name;
        bundle.putString(StringDecoder.decode(""), eventName);
        String category = this.category;
        bundle.putString(StringDecoder.decode(""), category);
        long timestamp = this.timestamp;
        bundle.putLong(StringDecoder.decode(""), timestamp);
        String name = AdResultType.DEFAULT.name();
        bundle.putString(StringDecoder.decode(""), name);
        String sdkVersion = SdkInfo.getSdkVersion();
        bundle.putString(StringDecoder.decode(""), sdkVersion);
        String sdkName = SdkInfo.getSdkName();
        bundle.putString(StringDecoder.decode(""), sdkName);
        Boolean bool = this.success;
        if (bool != null) {
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(bool ? "" : ""));
        }
        String source = this.source;
        bundle.putString(StringDecoder.decode(""), source);
        String network = this.network;
        bundle.putString(StringDecoder.decode(""), network);
        String placement = this.placement;
        bundle.putString(StringDecoder.decode(""), placement);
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
        String extra = this.extra;
        bundle.putString(StringDecoder.decode(""), extra);
    }
}
