/*
 * A zero-argument Kotlin function that builds a fresh AdPlacement on each invoke. It combines the
 * slot id, ad type and expiry captured at construction with the SDK id and current time, both read
 * at call time.
 */
package ad.nativeloader;

import ads.splash2.AdPlacement;
import app.ads.loader.core.time.TimeSource;
import app.ads.core.impl.common.SdkInfo;
import app.common.util.StringDecoder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.core.util.Preconditions2;

// 普通Java类：广告记录工厂
public final class SnapshotFactory extends Lambda<AdPlacement> implements Function0<AdPlacement> {

    public final String adSlotId;
    public final String adType;
    public final Long expireTime;

    @Override
    public final AdPlacement invoke() {
        String sdkKey = SdkInfo.getSdkId();
        Preconditions2.register(sdkKey, StringDecoder.decode("Bg9NBggSGVA6AygOEXw="));
        return new AdPlacement(sdkKey, this.adSlotId, this.adType,
                TimeSource.INSTANCE.currentTimeMillis(), this.expireTime);
    }

    public SnapshotFactory(String adSlotId, String adType, Long expireTime) {
        // Arity 0 in the Kotlin Lambda base matches the Function0 interface, whose invoke takes no
        // arguments.
        super(0);
        this.adSlotId = adSlotId;
        this.adType = adType;
        this.expireTime = expireTime;
    }
}
