/*
 * Supplies a new AdSpec each time it is invoked. It pairs the slot id, ad type and boxed expiry
 * fixed by the constructor with the SDK id and TimeSource clock reading taken when invoke runs.
 */
package ad.nativeloader;

import app.ad.loader.listener.AdSpec;
import app.ads.loader.core.time.TimeSource;
import app.ads.core.impl.common.SdkInfo;
import app.common.util.StringDecoder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.core.util.Preconditions2;

// 普通Java类：记录提供器
public final class SnapshotSupplier extends Lambda<AdSpec> implements Function0<AdSpec> {

    public final String adSlotId;
    public final String adType;
    public final Long expireTime;

    @Override
    public final AdSpec invoke() {
        String sdkKey = SdkInfo.getSdkId();
        Preconditions2.register(sdkKey, StringDecoder.decode("Bg9NBggSGVA6AygOEXw="));
        // Because the time comes from TimeSource at call time, two invocations of one supplier can
        // produce records with different timestamps.
        return new AdSpec(sdkKey, this.adSlotId, this.adType,
                TimeSource.INSTANCE.currentTimeMillis(), this.expireTime);
    }

    public SnapshotSupplier(String adSlotId, String adType, Long expireTime) {
        super(0);
        this.adSlotId = adSlotId;
        this.adType = adType;
        this.expireTime = expireTime;
    }
}
