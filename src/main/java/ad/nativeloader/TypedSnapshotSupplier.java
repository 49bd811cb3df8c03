/*
 * Produces NativeAdConfig records on demand as a Kotlin Function0. The AdSize, slot id, ad type
 * and expiry are fixed at construction. Each invoke adds the SDK id, after passing it to
 * Preconditions2.register, plus the current TimeSource time, and places the AdSize first in the
 * record.
 */
package ad.nativeloader;

import app.ads.loader.core.time.TimeSource;
import app.ad.mediation.nativeloader.network.NativeAdConfig;
import app.ad.mediation.nativeloader.network.AdSize;
import app.ads.core.impl.common.SdkInfo;
import app.common.util.StringDecoder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.core.util.Preconditions2;

// 普通Java类：类型化记录提供器
public final class TypedSnapshotSupplier extends Lambda<NativeAdConfig> implements Function0<NativeAdConfig> {

    public final AdSize source;
    public final String adSlotId;
    public final String adType;
    public final Long expireTime;

    /**
     * The source is read first, then the SDK key is fetched and checked; each call yields a new
     * NativeAdConfig stamped with the current clock time.
     */
    @Override
    public final NativeAdConfig invoke() {
        AdSize sourceRef = this.source;
        String sdkKey = SdkInfo.getSdkId();
        Preconditions2.register(sdkKey, StringDecoder.decode("Bg9NBggSGVA6AygOEXw="));
        return new NativeAdConfig(sourceRef, sdkKey, this.adSlotId, this.adType,
                TimeSource.INSTANCE.currentTimeMillis(), this.expireTime);
    }

    public TypedSnapshotSupplier(AdSize source, String adSlotId, String adType, Long expireTime) {
        // Declaring arity 0 to the Kotlin Lambda base keeps it consistent with Function0, whose
        // invoke takes no arguments.
        super(0);
        this.source = source;
        this.adSlotId = adSlotId;
        this.adType = adType;
        this.expireTime = expireTime;
    }
}
