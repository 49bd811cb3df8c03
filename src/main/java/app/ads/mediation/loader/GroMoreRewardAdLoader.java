package app.ads.mediation.loader;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import app.ads.loader.AdLoadError;
import app.ads.loader.CacheKey;
import app.ads.loader.AdNoFillReason;
import app.ads.loader.LoadCallback;
import app.ads.loader.AbstractAdLoader;
import app.ad.loader.listener.AdShowHelper;
import app.ad.loader.listener.AdSpec;
import app.ads.mediation.loader.core.AdEventReporter;
import app.ads.mediation.loader.core.Cancellable;
import ad.nativeloader.GmRewardAdapter;
import app.ad.mediation.util.AdInfoUtils;
import app.core.util.Preconditions2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.common.util.StringDecoder;

public final class GroMoreRewardAdLoader extends AbstractAdLoader.ActivityAdLoader<AdSpec, AdShowHelper> {

    public GMRewardAd rewardAd;

    @Override
    public void destroy() {
        super.destroy();
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        rewardAd = null;
    }

    @Override
    public Cancellable startTask(Function0<Unit> callback) {
        Preconditions2.checkNotNull(callback, StringDecoder.decode(""));
        return AdInfoUtils.awaitConfig(callback)::dispose;
    }

    @Override
    public void loadAd(Activity activity, AdSpec spec, LoadCallback<AdShowHelper> callback) {
        Preconditions2.checkNotNull(activity, StringDecoder.decode(""));
        Preconditions2.checkNotNull(spec, StringDecoder.decode(""));
        Preconditions2.checkNotNull(callback, StringDecoder.decode(""));
        GMRewardAd ad = new GMRewardAd(activity, spec.getAdUnit());
        rewardAd = ad;
        ad.loadAd(new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0.f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setUseSurfaceView(false)
                .setOrientation(Configuration.ORIENTATION_PORTRAIT)
                .setBidNotify(true)
                .build(), new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError e) {
                Preconditions2.checkNotNull(e, StringDecoder.decode(""));
                final boolean preload = isCanceled();
                // reporter entry point that fills in the default for its third argument
                AdEventReporter.report$default(AdEventReporter.INSTANCE, getTag(),
                        describe(spec) + StringDecoder.decode("") + preload + StringDecoder.decode("") + StringDecoder.decode(preload ? "" : "") + StringDecoder.decode("") + e + '.',
                        null, 4, null);
                if (preload) return;
                reportError(spec, new AdLoadError(AdNoFillReason.FAILED, new CacheKey(String.valueOf(e.code), e.message)));
                callback.onFailure();
            }

            @Override
            public void onRewardVideoAdLoad() {
                final boolean preload = isCanceled();
                final String name = AdInfoUtils.getNetworkRitId(ad);
                final Double price = AdInfoUtils.getPreEcpmPrice(ad);
                AdEventReporter.INSTANCE.report(getTag(),
                        describe(spec) + StringDecoder.decode("") + name + StringDecoder.decode("") + price + StringDecoder.decode("") + preload + StringDecoder.decode("") + StringDecoder.decode(preload ? "" : "") + '.');

                GmRewardAdapter loaded = new GmRewardAdapter(ad, spec);
                // a preloaded ad goes to the cache instead of the caller
                if (preload) {
                    store(spec, loaded);
                    return;
                }
                reportSuccess(spec, name, price, false);
                callback.onSuccess(loaded);
            }

            @Override
            public void onRewardVideoCached() {
                final boolean preload = isCanceled();
                final String name = AdInfoUtils.getNetworkRitId(ad);
                final Double price = AdInfoUtils.getPreEcpmPrice(ad);
                AdEventReporter.INSTANCE.report(getTag(),
                        describe(spec) + StringDecoder.decode("") + name + StringDecoder.decode("") + price + StringDecoder.decode("") + preload + StringDecoder.decode(""));
            }
        });
    }

    @Override
    public String getSourceName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getTag() {
        return StringDecoder.decode("");
    }
}
