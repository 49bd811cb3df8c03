package app.ads.mediation.adapter;

import android.app.Activity;

import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import app.ads.mediation.adapter.model.BidResponse;
import app.ads.mediation.adapter.model.NetworkAd;
import app.ad.mediation.util.AdInfoUtils;
import app.ads.loader.AbstractAdLoader;
import app.ads.loader.CacheEntry;
import app.ads.loader.CacheKey;
import app.ads.mediation.loader.CacheStatus;
import app.ads.loader.LoadCallback;
import app.ads.mediation.loader.core.AdEventReporter;
import app.ads.mediation.loader.core.CancelHandle;
import app.ad.loader.display.AdBanner;
import app.common.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NetworkUtil extends AbstractAdLoader.ActivityAdLoader<NetworkAd, AdBanner<NetworkAd>> {
    public GMSplashAd currentAd;

    // Bridges to inherited members, used from the load callback.
    public static final void reportSuccessFor(NetworkUtil loader, NetworkAd adUnit, String networkName, Double ecpm, boolean preload) {
        loader.reportSuccess(adUnit, networkName, ecpm, preload);
    }

    public static final String adKeyOf(NetworkUtil loader, NetworkAd adUnit) {
        return loader.getAdKey(adUnit);
    }

    public static final void storeResult(NetworkUtil loader, NetworkAd adUnit, CacheEntry entry) {
        loader.saveResult(adUnit, entry);
    }

    @Override
    public String getSourceName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getEventName() {
        return StringDecoder.decode("");
    }

    @Override
    public void release() {
        super.release();
        GMSplashAd splashAdLoader = this.currentAd;
        if (splashAdLoader != null) {
            splashAdLoader.destroy();
        }
        this.currentAd = null;
    }

    @Override
    public CancelHandle startLoading(Function0<Unit> cancelAction) {
        return AdInfoUtils.createCancelHandle(cancelAction);
    }

    @Override
    public void load(Activity activity, final NetworkAd adUnit, final LoadCallback<AdBanner<NetworkAd>> networkAdLoadCallback) {
        GMSplashAd splashAd = new GMSplashAd(activity, adUnit.getAdUnitId());
        this.currentAd = splashAd;
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder().setImageAdSize(UIUtils.getScreenWidth(activity), UIUtils.getScreenHeight(activity)).setSplashPreLoad(true).setMuted(true).setVolume(0.0f).setTimeOut(15000).setSplashButtonType(1).setDownloadType(1).setSplashShakeButton(true).build();
        BidResponse bidResponse = adUnit.getBidResponse();
        splashAd.loadAd(adSlot, bidResponse == null ? null : bidResponse.getAdm(), new GMSplashAdLoadCallback() {
            @Override // com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
            public void onSplashAdLoadSuccess() {
                boolean isPreload = NetworkUtil.this.isPreload();
                String networkName = AdInfoUtils.getAdNetworkName(splashAd);
                Double ecpm = AdInfoUtils.getEcpm(splashAd);
                AdEventReporter.instance.report(StringDecoder.decode(""), NetworkUtil.adKeyOf(NetworkUtil.this, adUnit) + StringDecoder.decode("") + networkName + StringDecoder.decode("") + ecpm + StringDecoder.decode("") + isPreload + StringDecoder.decode("") + (isPreload ? StringDecoder.decode("") : StringDecoder.decode("")) + '.');
                AdLoader adLoader = new AdLoader(splashAd, adUnit);
                if (isPreload) {
                    NetworkUtil.this.deliverResult(adUnit, adLoader);
                    return;
                }
                NetworkUtil.reportSuccessFor(NetworkUtil.this, adUnit, networkName, ecpm, false);
                networkAdLoadCallback.onSuccess(adLoader);
            }

            @Override // com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
            public void onAdLoadTimeout() {
                boolean isPreload = NetworkUtil.this.isPreload();
                AdEventReporter reporter = AdEventReporter.instance;
                String message = NetworkUtil.adKeyOf(NetworkUtil.this, adUnit) + StringDecoder.decode("") + isPreload + StringDecoder.decode("");
                AdEventReporter.report$default(reporter, StringDecoder.decode(""), message, null, 4, null);
            }

            @Override // com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
            public void onSplashAdLoadFail(AdError adError) {
                boolean isPreload = NetworkUtil.this.isPreload();
                AdEventReporter.report$default(AdEventReporter.instance, StringDecoder.decode(""), new StringBuilder()
                        .append(NetworkUtil.adKeyOf(NetworkUtil.this, adUnit))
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
                NetworkUtil.storeResult(NetworkUtil.this, adUnit, new CacheEntry(CacheStatus.FAILED, new CacheKey(String.valueOf(adError.code), adError.message)));
                networkAdLoadCallback.onFailure();
            }
        });
    }
}
