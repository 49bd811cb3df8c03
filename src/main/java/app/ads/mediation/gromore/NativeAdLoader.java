package app.ads.mediation.gromore;

import android.content.Context;

import app.ads.mediation.core.AdEvent;
import app.ads.loader.CacheEntry;
import app.ads.loader.LoadCallback;
import ads.cache.pool.PooledCache;
import app.ads.loader.ContextAdLoader;
import app.ads.mediation.loader.core.AdEventReporter;
import app.ads.mediation.core.report.AdResult;
import app.ads.mediation.core.slot.Companion;
import app.ads.loader.AdLoader;
import app.ad.mediation.util.AdInfoUtils;
import kotlin.Unit;
import runtime.collections.CollectionUtils;
import runtime.jvm.functions.Action;
import app.common.util.StringDecoder;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.List;

public final class NativeAdLoader extends ContextAdLoader<AdLoader, Companion<AdLoader>> {

    public GMUnifiedNativeAd nativeAd;

    @Override
    public String getTag() {
        return StringDecoder.decode("");
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public void loadAd(Context context, final AdLoader adLoader, final LoadCallback<Companion<AdLoader>> loadCallback) {
        GMUnifiedNativeAd unifiedAd = new GMUnifiedNativeAd(context, adLoader.getConfig());
        this.nativeAd = unifiedAd;
        GMAdSlotNative build = new GMAdSlotNative.Builder()
                .setAdStyleType(adLoader.getSlot().getStyle())
                .setImageAdSize(adLoader.getSlot().getWidth(), adLoader.getSlot().getHeight())
                .setAdCount(adLoader.getSlot().getCount())
                .setMuted(true)
                .setBidNotify(true)
                .build();
        unifiedAd.loadAd(build, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> list) {
                boolean isPreload = NativeAdLoader.this.isPreload();
                GMNativeAd firstAd = CollectionUtils.firstOrNull(CollectionUtils.toList(list));
                if (firstAd == null) {
                    AdEventReporter.reportError(AdEventReporter.Companion, StringDecoder.decode(""), NativeAdLoader.this.getKey(adLoader) + StringDecoder.decode("") + isPreload + StringDecoder.decode("") + (isPreload ? StringDecoder.decode("") : StringDecoder.decode("")) + '.', null, 4, null);
                    if (isPreload) {
                        return;
                    }
                    NativeAdLoader.this.notifyError(adLoader, new CacheEntry(AdEvent.LOAD_FAILED, null));
                    loadCallback.onFailure();
                    return;
                }
                String adSource = AdInfoUtils.getAdSource(firstAd);
                Double price = AdInfoUtils.getPrice(firstAd);
                AdEventReporter.Companion.report(StringDecoder.decode(""), NativeAdLoader.this.getKey(adLoader) + StringDecoder.decode("") + adSource + StringDecoder.decode("") + price + StringDecoder.decode("") + isPreload + StringDecoder.decode("") + (isPreload ? StringDecoder.decode("") : StringDecoder.decode("")) + '.');
                NativeAdAdapter nativeAdAdapter = new NativeAdAdapter(firstAd, adLoader);
                // Preloaded ads go to the cache instead of the callback
                if (isPreload) {
                    NativeAdLoader.this.cacheAd(adLoader, nativeAdAdapter);
                } else {
                    NativeAdLoader.this.reportSuccess(adLoader, adSource, price, false);
                    loadCallback.onSuccess(nativeAdAdapter);
                }
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                boolean isPreload = NativeAdLoader.this.isPreload();
                AdEventReporter.reportError(AdEventReporter.Companion, StringDecoder.decode(""), NativeAdLoader.this.getKey(adLoader) + StringDecoder.decode("") + isPreload + StringDecoder.decode("") + (isPreload ? StringDecoder.decode("") : StringDecoder.decode("")) + StringDecoder.decode("") + adError + '.', null, 4, null);
                if (isPreload) {
                    return;
                }
                NativeAdLoader.this.notifyError(adLoader, new CacheEntry(AdEvent.LOAD_FAILED, new PooledCache(String.valueOf(adError.code), adError.message)));
                loadCallback.onFailure();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GMUnifiedNativeAd unifiedAd = this.nativeAd;
        if (unifiedAd != null) {
            unifiedAd.destroy();
        }
        this.nativeAd = null;
    }

    @Override
    public AdResult createResult(Action<Unit> callback) {
        return AdInfoUtils.createResult(callback);
    }
}
