package app.ads.mediation.loader;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import app.ads.loader.CacheEntry;
import app.ads.loader.CacheKey;
import app.ads.mediation.core.CacheState;
import app.ads.loader.LoadCallback;
import app.ads.loader.AbstractAdLoader;
import app.ad.loader.listener.AdShowHelper;
import app.ad.loader.listener.AdSpec;
import app.ads.mediation.loader.core.AdEventReporter;
import app.ads.mediation.core.report.AdLoadResult;
import app.ad.mediation.util.AdInfoUtils;
import base.TaskResult;
import app.core.util.Preconditions2;
import base.runtime.task.TaskCallback;
import app.common.util.StringDecoder;

public final class AbstractFunction extends AbstractAdLoader<AdSpec, AdShowHelper> {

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
    public AdLoadResult createRequest(TaskCallback<TaskResult> callback) {
        Preconditions2.checkNotNull(callback, StringDecoder.decode(""));
        return AdInfoUtils.toLoadResult(callback);
    }

    @Override
    public void doLoad(Activity activity, AdSpec spec, LoadCallback<AdShowHelper> callback) {
        Preconditions2.checkNotNull(activity, StringDecoder.decode(""));
        Preconditions2.checkNotNull(spec, StringDecoder.decode(""));
        Preconditions2.checkNotNull(callback, StringDecoder.decode(""));
        GMRewardAd ad = new GMRewardAd(activity, spec.getSlotId());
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
                final boolean preload = isPreload();
                // reporter entry point that fills in the default for its third argument
                AdEventReporter.reportWithDefaults(AdEventReporter.INSTANCE, getEventKey(),
                        cacheKeyOf(spec) + StringDecoder.decode("") + preload + StringDecoder.decode("") + StringDecoder.decode(preload ? "" : "") + StringDecoder.decode("") + e + '.',
                        null, 4, null);
                if (preload) return;
                reportFailure(spec, new CacheEntry(CacheState.FAILURE, new CacheKey(String.valueOf(e.code), e.message)));
                callback.onFailure();
            }

            @Override
            public void onRewardVideoAdLoad() {
                final boolean preload = isPreload();
                final String name = AdInfoUtils.getAdName(ad);
                final Double price = AdInfoUtils.getPrice(ad);
                AdEventReporter.INSTANCE.report(getEventKey(),
                        cacheKeyOf(spec) + StringDecoder.decode("") + name + StringDecoder.decode("") + price + StringDecoder.decode("") + preload + StringDecoder.decode("") + StringDecoder.decode(preload ? "" : "") + '.');

                LoadedAd loaded = new LoadedAd(ad, spec);
                // a preloaded ad goes to the cache instead of the caller
                if (preload) {
                    notifyReady(spec, loaded);
                    return;
                }
                reportSuccess(spec, name, price, false);
                callback.onSuccess(loaded);
            }

            @Override
            public void onRewardVideoCached() {
                final boolean preload = isPreload();
                final String name = AdInfoUtils.getAdName(ad);
                final Double price = AdInfoUtils.getPrice(ad);
                AdEventReporter.INSTANCE.report(getEventKey(),
                        cacheKeyOf(spec) + StringDecoder.decode("") + name + StringDecoder.decode("") + price + StringDecoder.decode("") + preload + StringDecoder.decode(""));
            }
        });
    }

    @Override
    public String getSdkName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getEventKey() {
        return StringDecoder.decode("");
    }
}
