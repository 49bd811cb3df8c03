package app.ads.loader;

import app.common.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

/**
 * 广告配置参数
 */
public class AdConfig {

    /**
     * 广告位 id
     */
    public final String placementId;

    /**
     * 广告单元
     */
    public final String adUnit;

    /**
     * 类型
     */
    public final String type;

    /**
     * 广告的缓存时间
     */
    public final long ttl;

    /**
     * 优先级，可以为空
     */
    public final Long priority;

    public AdConfig(String placementId, String adUnit, String type, long ttl, Long priority) {
        Intrinsics.checkNotNullParameter(placementId, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(adUnit, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
        this.placementId = placementId;
        this.adUnit = adUnit;
        this.type = type;
        this.ttl = ttl;
        this.priority = priority;
    }

    public final String getType() {
        return type;
    }

    public final Long getPriority() {
        return priority;
    }

    public final long getTtl() {
        return ttl;
    }

    public final String getAdUnit() {
        return adUnit;
    }

    public final String getPlacementId() {
        return placementId;
    }

    /** The key under which loaders of this config are pooled: its placement. */
    public Object getCacheKey() {
        return placementId;
    }
}
