/*
 * A Kotlin Function0 that lazily builds SplashAdType records. The constructor captures the slot
 * id, ad type, a FallbackAdSlot and an expiry. Each invoke combines them with the current
 * TimeSource time and with the SDK id, which is first passed to Preconditions2.register with a
 * decoded string.
 */
package ad.nativeloader;

import app.ads.loader.core.time.TimeSource;
import app.ad.loader.mediation.network.FallbackAdSlot;
import app.ad.loader.mediation.network.SplashAdType;
import app.ads.core.impl.common.SdkInfo;
import app.common.util.StringDecoder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.core.util.Preconditions2;

// 普通Java类：类型化设置提供器
public final class TypedRecordSupplier extends Lambda<SplashAdType> implements Function0<SplashAdType> {

    public final String adSlotId;
    public final String adType;
    public final FallbackAdSlot listener;
    public final Long expireTime;

    /**
     * Produces new SplashAdType per call, with the SDK key and clock time read at call time and the
     * listener and expiry fixed at construction.
     */
    @Override
    public final SplashAdType invoke() {
        String sdkKey = SdkInfo.getSdkId();
        // The SDK id goes through Preconditions2.register before the record is built, so any
        // effect of that call precedes construction.
        Preconditions2.register(sdkKey, StringDecoder.decode("Bg9NBggSGVA6AygOEXw="));
        return new SplashAdType(sdkKey, this.adSlotId, this.adType,
                TimeSource.INSTANCE.currentTimeMillis(), this.expireTime, this.listener);
    }

    public TypedRecordSupplier(String adSlotId, String adType, FallbackAdSlot listener, Long expireTime) {
        super(0);
        this.adSlotId = adSlotId;
        this.adType = adType;
        this.listener = listener;
        this.expireTime = expireTime;
    }
}
