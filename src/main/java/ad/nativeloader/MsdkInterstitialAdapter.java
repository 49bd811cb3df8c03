package ad.nativeloader;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;

import ads.splash2.SplashAdController;
import ads.splash2.AdPlacement;
import app.ads.core.loader.AdListener;
import app.ads.mediation.loader.core.AdEventReporter;
import app.ad.mediation.util.AdInfoUtils;
import app.common.util.StringDecoder;
import app.core.util.Preconditions2;

// Interstitial (Full-screen)
public final class MsdkInterstitialAdapter extends SplashAdController.ActivitySplashAd {

    public final GMInterstitialFullAd ad;

    public MsdkInterstitialAdapter(GMInterstitialFullAd ad, AdPlacement adPlacement) {
        super(adPlacement);
        Preconditions2.checkNotNullParameter(ad, StringDecoder.decode(""));
        Preconditions2.checkNotNullParameter(adPlacement, StringDecoder.decode(""));
        this.ad = ad;
    }

    public static final void notifyShown(MsdkInterstitialAdapter adapter) {
        adapter.loadAd();
    }

    public static final String adIdOf(MsdkInterstitialAdapter adapter) {
        return adapter.getAdUnit();
    }

    public static final void notifyClicked(MsdkInterstitialAdapter adapter) {
        adapter.loadSizedAd();
    }

    @Override
    public void showWithActivity(Activity activity) {
        Preconditions2.checkNotNullParameter(activity, StringDecoder.decode(""));

        final GMInterstitialFullAdListener listener = new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                AdEventReporter.INSTANCE.report(getPlacementId(), getAdUnit() + StringDecoder.decode("") + getPrice() + StringDecoder.decode("") + getCurrency() + ".");
                notifyShown(MsdkInterstitialAdapter.this);
                AdListener adListener = getListener();
                if (adListener != null) adListener.onAdImpression();
            }

            @Override
            public void onInterstitialFullClick() {
                AdEventReporter.INSTANCE.report(getPlacementId(), getAdUnit() + StringDecoder.decode("") + getPrice() + StringDecoder.decode("") + getCurrency());
                notifyClicked(MsdkInterstitialAdapter.this);
                AdListener adListener = getListener();
                if (adListener != null) adListener.onAdClicked();
            }

            @Override public void onInterstitialFullShowFail(AdError adError) {
                Preconditions2.checkNotNullParameter(adError, StringDecoder.decode(""));
                AdEventReporter.report$default(AdEventReporter.INSTANCE, getPlacementId(), getAdUnit() + StringDecoder.decode("") + getPrice() + StringDecoder.decode("") + getCurrency() + StringDecoder.decode("") + adError, null, 4, null);
                AdListener adListener = getListener();
                if (adListener != null) adListener.onFailed();
            }
            @Override public void onInterstitialFullClosed() {
                AdEventReporter.INSTANCE.report(getPlacementId(), getAdUnit() + StringDecoder.decode("") + getPrice() + StringDecoder.decode("") + getCurrency());
                AdListener adListener = getListener();
                if (adListener != null) adListener.onAdDismissed();
            }
            @Override public void onRewardVerify(RewardItem rewardItem) {
                Preconditions2.checkNotNullParameter(rewardItem, StringDecoder.decode(""));
                AdEventReporter.INSTANCE.report(getPlacementId(), getAdUnit() + StringDecoder.decode("") + rewardItem.rewardVerify() + StringDecoder.decode("") + rewardItem.getRewardName() + StringDecoder.decode("") + rewardItem.getAmount() + StringDecoder.decode("") + rewardItem.getCustomData() + ")");
            }
            @Override public void onAdLeftApplication() { AdEventReporter.INSTANCE.report(getPlacementId(), getAdUnit() + StringDecoder.decode("")); }
            @Override public void onAdOpened() { AdEventReporter.INSTANCE.report(getPlacementId(), getAdUnit() + StringDecoder.decode("")); }
            @Override public void onSkippedVideo() { AdEventReporter.INSTANCE.report(getPlacementId(), getAdUnit() + StringDecoder.decode("")); }
            @Override public void onVideoComplete() { AdEventReporter.INSTANCE.report(getPlacementId(), getAdUnit() + StringDecoder.decode("")); }
            @Override public void onVideoError() { AdEventReporter.report$default(AdEventReporter.INSTANCE, getPlacementId(), getAdUnit() + StringDecoder.decode(""), null, 4, null); }
        };
        ad.setAdInterstitialFullListener(listener);
        ad.showAd(activity);
    }

    @Override
    public Double getPrice() {
        return AdInfoUtils.getPreEcpmPrice(ad);
    }

    @Override public boolean isReady2() { return ad.isReady(); }
    @Override public String getCurrency() { return AdInfoUtils.getNetworkRitId(ad); }
    @Override public void notifyLoaded() { AdEventReporter.report$default(AdEventReporter.INSTANCE, getPlacementId(), getAdUnit() + StringDecoder.decode(""), null, 4, null); ad.setAdInterstitialFullListener(null); ad.destroy(); }
    @Override public String getPlacementId() { return StringDecoder.decode(""); }
}
