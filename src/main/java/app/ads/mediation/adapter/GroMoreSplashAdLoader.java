package app.ads.mediation.adapter;

import android.app.Activity;

import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import app.ad.loader.mediation.network.SplashAdType;
import app.ad.mediation.util.AdInfoUtils;
import app.ads.loader.AbstractAdLoader;
import app.ads.loader.AdLoadError;
import app.ads.loader.CacheKey;
import app.ads.loader.AdNoFillReason;
import app.ads.loader.LoadCallback;
import app.ads.mediation.loader.core.AdEventReporter;
import app.ads.mediation.loader.core.Cancellable;
import ad.nativeloader.SplashAdWrapper;
import app.ad.loader.display.AdBanner;
import app.common.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GroMoreSplashAdLoader extends AbstractAdLoader.ActivityAdLoader<SplashAdType, AdBanner<SplashAdType>> {
    public GMSplashAd currentAd;

    // Bridges to inherited members, used from the load callback.
    public static final void reportSuccessFor(GroMoreSplashAdLoader loader, SplashAdType adUnit, String networkName, Double ecpm, boolean preload) {
        loader.reportSuccess(adUnit, networkName, ecpm, preload);
    }

    public static final String adKeyOf(GroMoreSplashAdLoader loader, SplashAdType adUnit) {
        return loader.describe(adUnit);
    }

    public static final void storeResult(GroMoreSplashAdLoader loader, SplashAdType adUnit, AdLoadError entry) {
        loader.reportError(adUnit, entry);
    }

    @Override
    public String getSourceName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getTag() {
        return StringDecoder.decode("");
    }

    @Override
    public void destroy() {
        super.destroy();
        GMSplashAd splashAdLoader = this.currentAd;
        if (splashAdLoader != null) {
            splashAdLoader.destroy();
        }
        this.currentAd = null;
    }

    @Override
    public Cancellable startTask(Function0<Unit> cancelAction) {
        return AdInfoUtils.awaitConfig(cancelAction)::dispose;
    }

    @Override
    public void loadAd(Activity activity, final SplashAdType adUnit, final LoadCallback<AdBanner<SplashAdType>> networkAdLoadCallback) {
        GMSplashAd splashAd = new GMSplashAd(activity, adUnit.getAdUnit());
        this.currentAd = splashAd;
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder().setImageAdSize(UIUtils.getScreenWidth(activity), UIUtils.getScreenHeight(activity)).setSplashPreLoad(true).setMuted(true).setVolume(0.0f).setTimeOut(15000).setSplashButtonType(1).setDownloadType(1).setSplashShakeButton(true).build();
        // The splash config (SplashAdType) carries no server bid response, so no bid markup (adm) is
        // handed to the SDK: the case the first commit took for a config without one.
        splashAd.loadAd(adSlot, null, new GMSplashAdLoadCallback() {
            @Override // com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
            public void onSplashAdLoadSuccess() {
                boolean isPreload = GroMoreSplashAdLoader.this.isCanceled();
                String networkName = AdInfoUtils.getNetworkRitId(splashAd);
                Double ecpm = AdInfoUtils.getPreEcpmPrice(splashAd);
                AdEventReporter.INSTANCE.report(StringDecoder.decode(""), GroMoreSplashAdLoader.adKeyOf(GroMoreSplashAdLoader.this, adUnit) + StringDecoder.decode("") + networkName + StringDecoder.decode("") + ecpm + StringDecoder.decode("") + isPreload + StringDecoder.decode("") + (isPreload ? StringDecoder.decode("") : StringDecoder.decode("")) + '.');
                SplashAdWrapper adLoader = new SplashAdWrapper(splashAd, adUnit);
                if (isPreload) {
                    GroMoreSplashAdLoader.this.store(adUnit, adLoader);
                    return;
                }
                GroMoreSplashAdLoader.reportSuccessFor(GroMoreSplashAdLoader.this, adUnit, networkName, ecpm, false);
                networkAdLoadCallback.onSuccess(adLoader);
            }

            @Override // com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
            public void onAdLoadTimeout() {
                boolean isPreload = GroMoreSplashAdLoader.this.isCanceled();
                AdEventReporter reporter = AdEventReporter.INSTANCE;
                String message = GroMoreSplashAdLoader.adKeyOf(GroMoreSplashAdLoader.this, adUnit) + StringDecoder.decode("") + isPreload + StringDecoder.decode("");
                AdEventReporter.report$default(reporter, StringDecoder.decode(""), message, null, 4, null);
            }

            @Override // com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
            public void onSplashAdLoadFail(AdError adError) {
                boolean isPreload = GroMoreSplashAdLoader.this.isCanceled();
                AdEventReporter.report$default(AdEventReporter.INSTANCE, StringDecoder.decode(""), new StringBuilder()
                        .append(GroMoreSplashAdLoader.adKeyOf(GroMoreSplashAdLoader.this, adUnit))
                        .append(StringDecoder.decode(""))
                        .append(isPreload)
                        .append(StringDecoder.decode(""))
                        .append(StringDecoder.decode(isPreload
                                ? ""
                                : ""))
                        .append(StringDecoder.decode(""))
                        .append(adError).append('.').toString(), null, 4, null);
                if (isPreload) {
                    return;
                }
                GroMoreSplashAdLoader.storeResult(GroMoreSplashAdLoader.this, adUnit, new AdLoadError(AdNoFillReason.FAILED, new CacheKey(String.valueOf(adError.code), adError.message)));
                networkAdLoadCallback.onFailure();
            }
        });
    }
}
