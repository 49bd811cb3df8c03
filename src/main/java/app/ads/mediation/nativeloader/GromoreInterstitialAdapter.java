package app.ads.mediation.nativeloader;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import ad.nativeloader.MsdkInterstitialAdapter;
import ads.splash2.AdPlacement;
import ads.splash2.SplashAdController;
import app.ad.mediation.util.AdInfoUtils;
import app.ads.loader.AbstractAdLoader;
import app.ads.loader.AdNoFillReason;
import app.ads.loader.AdLoadError;
import app.ads.loader.CacheKey;
import app.ads.loader.LoadCallback;
import app.ads.mediation.loader.core.AdEventReporter;
import app.ads.mediation.loader.core.Cancellable;
import app.common.util.StringDecoder;
import app.core.util.Preconditions2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Loads GroMore's full-screen interstitial of a placement on the current activity, once the
 * mediation config is there (the loader MediationAdFacade.loadBannerAd/trackLoading names). A loaded ad
 * becomes a {@link MsdkInterstitialAdapter}; a preloaded one goes to the cache instead of the
 * caller. Built like the reward loader {@code app.ads.mediation.loader.GroMoreRewardAdLoader}.
 */
public final class GromoreInterstitialAdapter extends AbstractAdLoader.ActivityAdLoader<AdPlacement, SplashAdController> {

    public GMInterstitialFullAd interstitialAd;

    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = null;
    }

    @Override
    public Cancellable startTask(Function0<Unit> callback) {
        Preconditions2.checkNotNull(callback, StringDecoder.decode(""));
        return AdInfoUtils.awaitConfig(callback)::dispose;
    }

    @Override
    public void loadAd(Activity activity, AdPlacement placement, LoadCallback<SplashAdController> callback) {
        Preconditions2.checkNotNull(activity, StringDecoder.decode(""));
        Preconditions2.checkNotNull(placement, StringDecoder.decode(""));
        Preconditions2.checkNotNull(callback, StringDecoder.decode(""));
        GMInterstitialFullAd ad = new GMInterstitialFullAd(activity, placement.getAdUnit());
        interstitialAd = ad;
        ad.loadAd(new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setVolume(0.f)
                .setOrientation(Configuration.ORIENTATION_PORTRAIT)
                .setBidNotify(true)
                .build(), new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(AdError e) {
                final boolean preload = isCanceled();
                AdEventReporter.report$default(AdEventReporter.INSTANCE, getTag(),
                        describe(placement) + StringDecoder.decode("") + preload + StringDecoder.decode("") + e, null, 4, null);
                if (preload) return;
                reportError(placement, new AdLoadError(AdNoFillReason.FAILED, new CacheKey(String.valueOf(e.code), e.message)));
                callback.onFailure();
            }

            @Override
            public void onInterstitialFullAdLoad() {
                final boolean preload = isCanceled();
                final String name = AdInfoUtils.getNetworkRitId(ad);
                final Double price = AdInfoUtils.getPreEcpmPrice(ad);
                AdEventReporter.INSTANCE.report(getTag(),
                        describe(placement) + StringDecoder.decode("") + name + StringDecoder.decode("") + price + StringDecoder.decode("") + preload);
                MsdkInterstitialAdapter loaded = new MsdkInterstitialAdapter(ad, placement);
                if (preload) {
                    store(placement, loaded);
                    return;
                }
                reportSuccess(placement, name, price, false);
                callback.onSuccess(loaded);
            }

            @Override
            public void onInterstitialFullCached() {
                AdEventReporter.INSTANCE.report(getTag(), describe(placement) + StringDecoder.decode(""));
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
