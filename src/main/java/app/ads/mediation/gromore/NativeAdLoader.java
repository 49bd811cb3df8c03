package app.ads.mediation.gromore;

import android.content.Context;

import app.ads.loader.AdLoadError;
import app.ads.loader.LoadCallback;
import app.ads.loader.AdNoFillReason;
import app.ads.loader.CacheKey;
import app.ads.loader.AbstractAdLoader;
import app.ads.mediation.loader.core.AdEventReporter;
import app.ads.mediation.loader.core.Cancellable;
import app.ads.mediation.loader.slot.AdSlot;
import app.ad.mediation.nativeloader.network.NativeAdConfig;
import ad.nativeloader.NativeAdAdapter;
import app.ad.mediation.util.AdInfoUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import app.common.util.StringDecoder;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.List;

public final class NativeAdLoader extends AbstractAdLoader.ContextAdLoader<NativeAdConfig, AdSlot<NativeAdConfig>> {

    public GMUnifiedNativeAd nativeAd;

    @Override
    public String getTag() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSourceName() {
        return StringDecoder.decode("");
    }

    @Override
    public void loadAd(Context context, final NativeAdConfig adLoader, final LoadCallback<AdSlot<NativeAdConfig>> loadCallback) {
        GMUnifiedNativeAd unifiedAd = new GMUnifiedNativeAd(context, adLoader.getAdUnit());
        this.nativeAd = unifiedAd;
        GMAdSlotNative build = new GMAdSlotNative.Builder()
                .setAdStyleType(adLoader.getAdSize().getType())
                .setImageAdSize(adLoader.getAdSize().getWidth(), adLoader.getAdSize().getHeight())
                .setAdCount(adLoader.getAdSize().getCount())
                .setMuted(true)
                .setBidNotify(true)
                .build();
        unifiedAd.loadAd(build, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> list) {
                boolean isPreload = NativeAdLoader.this.isCanceled();
                GMNativeAd firstAd = CollectionsKt.firstOrNull(list);
                if (firstAd == null) {
                    AdEventReporter.report$default(AdEventReporter.INSTANCE, StringDecoder.decode(""), NativeAdLoader.this.describe(adLoader) + StringDecoder.decode("") + isPreload + StringDecoder.decode("") + (isPreload ? StringDecoder.decode("") : StringDecoder.decode("")) + '.', null, 4, null);
                    if (isPreload) {
                        return;
                    }
                    NativeAdLoader.this.reportError(adLoader, new AdLoadError(AdNoFillReason.FAILED, null));
                    loadCallback.onFailure();
                    return;
                }
                String adSource = AdInfoUtils.getNativeNetworkRitId(firstAd);
                Double price = AdInfoUtils.getNativePreEcpm(firstAd);
                AdEventReporter.INSTANCE.report(StringDecoder.decode(""), NativeAdLoader.this.describe(adLoader) + StringDecoder.decode("") + adSource + StringDecoder.decode("") + price + StringDecoder.decode("") + isPreload + StringDecoder.decode("") + (isPreload ? StringDecoder.decode("") : StringDecoder.decode("")) + '.');
                NativeAdAdapter nativeAdAdapter = new NativeAdAdapter(firstAd, adLoader);
                // Preloaded ads go to the cache instead of the callback
                if (isPreload) {
                    NativeAdLoader.this.store(adLoader, nativeAdAdapter);
                } else {
                    NativeAdLoader.this.reportSuccess(adLoader, adSource, price, false);
                    loadCallback.onSuccess(nativeAdAdapter);
                }
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                boolean isPreload = NativeAdLoader.this.isCanceled();
                AdEventReporter.report$default(AdEventReporter.INSTANCE, StringDecoder.decode(""), NativeAdLoader.this.describe(adLoader) + StringDecoder.decode("") + isPreload + StringDecoder.decode("") + (isPreload ? StringDecoder.decode("") : StringDecoder.decode("")) + StringDecoder.decode("") + adError + '.', null, 4, null);
                if (isPreload) {
                    return;
                }
                NativeAdLoader.this.reportError(adLoader, new AdLoadError(AdNoFillReason.FAILED, new CacheKey(String.valueOf(adError.code), adError.message)));
                loadCallback.onFailure();
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        GMUnifiedNativeAd unifiedAd = this.nativeAd;
        if (unifiedAd != null) {
            unifiedAd.destroy();
        }
        this.nativeAd = null;
    }

    @Override
    public Cancellable startTask(Function0<Unit> callback) {
        return AdInfoUtils.awaitConfig(callback)::dispose;
    }
}
