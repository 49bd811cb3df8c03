package ad.nativeloader;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;

import ads.splash2.SplashAdController;
import ads.splash2.AdPlacement;
import app.ads.loader.AdListener;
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
        adapter.markShown();
    }

    public static final String adIdOf(MsdkInterstitialAdapter adapter) {
        return adapter.getAdId();
    }

    public static final void notifyClicked(MsdkInterstitialAdapter adapter) {
        adapter.markClicked();
    }

    @Override
    public void showWithActivity(Activity activity) {
        Preconditions2.checkNotNullParameter(activity, StringDecoder.decode(""));

        final GMInterstitialFullAdListener listener = new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                AdEventReporter.Companion.reportEvent(getAdapterName(), getAdId() + StringDecoder.decode("") + getPrice() + StringDecoder.decode("") + getAdInfo() + ".");
                notifyShown(MsdkInterstitialAdapter.this);
                AdListener adListener = getAdListener();
                if (adListener != null) adListener.onAdImpression();
            }

            @Override
            public void onInterstitialFullClick() {
                AdEventReporter.Companion.reportEvent(getAdapterName(), getAdId() + StringDecoder.decode("") + getPrice() + StringDecoder.decode("") + getAdInfo());
                notifyClicked(MsdkInterstitialAdapter.this);
                AdListener adListener = getAdListener();
                if (adListener != null) adListener.onAdClicked();
            }

            @Override public void onInterstitialFullShowFail(AdError adError) {
                Preconditions2.checkNotNullParameter(adError, StringDecoder.decode(""));
                AdEventReporter.reportEvent$default(AdEventReporter.Companion, getAdapterName(), getAdId() + StringDecoder.decode("") + getPrice() + StringDecoder.decode("") + getAdInfo() + StringDecoder.decode("") + adError, null, 4, null);
                AdListener adListener = getAdListener();
                if (adListener != null) adListener.onAdFailed();
            }
            @Override public void onInterstitialFullClosed() {
                AdEventReporter.Companion.reportEvent(getAdapterName(), getAdId() + StringDecoder.decode("") + getPrice() + StringDecoder.decode("") + getAdInfo());
                AdListener adListener = getAdListener();
                if (adListener != null) adListener.onAdDismissed();
            }
            @Override public void onRewardVerify(RewardItem rewardItem) {
                Preconditions2.checkNotNullParameter(rewardItem, StringDecoder.decode(""));
                AdEventReporter.Companion.reportEvent(getAdapterName(), getAdId() + StringDecoder.decode("") + rewardItem.rewardVerify() + StringDecoder.decode("") + rewardItem.getRewardName() + StringDecoder.decode("") + rewardItem.getAmount() + StringDecoder.decode("") + rewardItem.getCustomData() + ")");
            }
            @Override public void onAdLeftApplication() { AdEventReporter.Companion.reportEvent(getAdapterName(), getAdId() + StringDecoder.decode("")); }
            @Override public void onAdOpened() { AdEventReporter.Companion.reportEvent(getAdapterName(), getAdId() + StringDecoder.decode("")); }
            @Override public void onSkippedVideo() { AdEventReporter.Companion.reportEvent(getAdapterName(), getAdId() + StringDecoder.decode("")); }
            @Override public void onVideoComplete() { AdEventReporter.Companion.reportEvent(getAdapterName(), getAdId() + StringDecoder.decode("")); }
            @Override public void onVideoError() { AdEventReporter.reportEvent$default(AdEventReporter.Companion, getAdapterName(), getAdId() + StringDecoder.decode(""), null, 4, null); }
        };
        ad.setAdInterstitialFullListener(listener);
        ad.showAd(activity);
    }

    @Override
    public Double getPrice() {
        return AdInfoUtils.getPrice(ad);
    }

    @Override public boolean isReady() { return ad.isReady(); }
    @Override public String getAdInfo() { return AdInfoUtils.getAdInfo(ad); }
    @Override public void destroy() { AdEventReporter.reportEvent$default(AdEventReporter.Companion, getAdapterName(), getAdId() + StringDecoder.decode(""), null, 4, null); ad.setAdInterstitialFullListener(null); ad.destroy(); }
    @Override public String getAdapterName() { return StringDecoder.decode(""); }
}
