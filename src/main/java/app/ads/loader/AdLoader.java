package app.ads.loader;

import app.ads.loader.format.AdCacheExpiry;
import app.ads.layout.params.AdParams;
import app.ads.layout.params.SizedAdParams;
import app.common.util.StringDecoder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 广告加载
 */
public abstract class AdLoader<T extends AdListener, C extends AdConfig> {

    public final C config;
    public T listener;

    public AdLoader(C config) {
        Intrinsics.checkNotNullParameter(config, StringDecoder.decode(""));
        this.config = config;
    }

    public final T getListener() {
        return listener;
    }

    public final void setListener(T listener) {
        this.listener = listener;
    }

    /**
     * 加载广告
     */
    public final void loadAd() {
        AdParams params = new AdParams(
                config.getPlacementId(),
                null,
                config.getAdUnit(),
                AdCacheExpiry.Companion.forTtl(config.getTtl()),
                getPrice(),
                getCurrency(),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                8130,
                null
        );
        params.track();
    }

    /**
     * 使用 SizedAdParams 加载广告
     */
    public final void loadSizedAd() {
        final SizedAdParams params = new SizedAdParams(
                config.getPlacementId(),
                null,
                config.getAdUnit(),
                AdCacheExpiry.Companion.forTtl(config.getTtl()),
                getPrice(),
                getCurrency(),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                8130,
                null
        );
        params.track();
    }

    public abstract void notifyLoaded();

    public abstract boolean isReady2();

    /** Drops the listener of a loader taken out of the pool, so it calls nobody back. */
    public void reset() {
        listener = null;
    }

    public final <R> R transformConfig(Function1<? super C, ? extends R> block) {
        Intrinsics.checkNotNullParameter(block, StringDecoder.decode(""));
        return block.invoke(config);
    }

    public final C getConfig() {
        return config;
    }

    public final String getConfigType() {
        return config.getType();
    }

    public final String getAdUnit() {
        return config.getAdUnit();
    }

    public abstract Double getPrice();

    public abstract String getCurrency();

    public final String describe() {
        return StringDecoder.decode("") + config.getPlacementId() + StringDecoder.decode("") + config.getAdUnit() + StringDecoder.decode("") + config.getType() + "]";
    }

}
