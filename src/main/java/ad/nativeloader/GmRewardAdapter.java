package ad.nativeloader;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;

import app.ads.mediation.loader.AdListener;
import app.ads.mediation.loader.core.AdEventReporter;
import app.ad.loader.listener.AdResultCallback;
import app.ad.loader.listener.AdShowHelper;
import app.ad.loader.listener.AdSpec;
import app.ad.mediation.util.AdInfoUtils;
import app.common.util.StringDecoder;
import app.core.util.Preconditions2;

public final class GmRewardAdapter extends AdShowHelper.ActivityAdShower {
    public final GMRewardAd rewardAd;

    public GmRewardAdapter(GMRewardAd rewardAd, AdSpec spec) {
        super(spec);
        Preconditions2.checkNotNull(rewardAd, StringDecoder.decode(""));
        Preconditions2.checkNotNull(spec, StringDecoder.decode(""));
        this.rewardAd = rewardAd;
    }

    // Let the anonymous listener reach the protected base-class members.
    public static final void reportClick(GmRewardAdapter adapter) {
        adapter.loadSizedAd();
    }

    public static final void reportShow(GmRewardAdapter adapter) {
        adapter.loadAd();
    }

    public static final String slotIdOf(GmRewardAdapter adapter) {
        return adapter.getAdUnit();
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode("");
    }

    @Override
    public Double getPrice() {
        return AdInfoUtils.getPreEcpmPrice(this.rewardAd);
    }

    @Override
    public boolean isReady2() {
        return this.rewardAd.isReady();
    }

    @Override
    public String getCurrency() {
        return AdInfoUtils.getNetworkRitId(this.rewardAd);
    }

    @Override
    public void notifyLoaded() {
        AdEventReporter.report(AdEventReporter.INSTANCE, getAdType(), Preconditions2.concat(getAdUnit(), StringDecoder.decode("")), null, 4, null);
        this.rewardAd.setRewardAdListener(null);
        this.rewardAd.destroy();
    }

    @Override
    public void showInActivity(Activity activity, final AdResultCallback adResultCallback) {
        Preconditions2.checkNotNull(activity, StringDecoder.decode(""));
        GMRewardedAdListener gmrewardedadlistener = new GMRewardedAdListener() {
            @Override
            public void onRewardClick() {
                AdEventReporter companion = AdEventReporter.INSTANCE;
                String placementId = getAdType();
                companion.report(placementId, slotIdOf(GmRewardAdapter.this) + StringDecoder.decode("") + getPrice() + StringDecoder.decode("") + GmRewardAdapter.this.getCurrency());
                reportClick(GmRewardAdapter.this);
                AdListener listener = getListener();
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                Preconditions2.checkNotNull(rewardItem, StringDecoder.decode(""));
                AdEventReporter companion = AdEventReporter.INSTANCE;
                String placementId = getAdType();
                companion.report(placementId, slotIdOf(GmRewardAdapter.this) + StringDecoder.decode("") + rewardItem.rewardVerify() + StringDecoder.decode("") + rewardItem.getRewardName() + StringDecoder.decode("") + rewardItem.getAmount() + StringDecoder.decode("") + rewardItem.getCustomData() + ")");
                AdResultCallback callback = adResultCallback;
                if (callback != null) {
                    callback.onResult(new RewardVerifyCallback(rewardItem));
                }
            }

            @Override
            public void onRewardedAdClosed() {
                AdEventReporter companion = AdEventReporter.INSTANCE;
                String placementId = getAdType();
                companion.report(placementId, slotIdOf(GmRewardAdapter.this) + StringDecoder.decode("") + getPrice() + StringDecoder.decode("") + GmRewardAdapter.this.getCurrency());
                AdListener listener = getListener();
                if (listener != null) {
                    listener.onAdDismissed();
                }
            }

            @Override
            public void onRewardedAdShow() {
                AdEventReporter companion = AdEventReporter.INSTANCE;
                String placementId = getAdType();
                companion.report(placementId, slotIdOf(GmRewardAdapter.this) + StringDecoder.decode("") + getPrice() + StringDecoder.decode("") + GmRewardAdapter.this.getCurrency() + ".");
                reportShow(GmRewardAdapter.this);
                AdListener listener = getListener();
                if (listener != null) {
                    listener.onAdImpression();
                }
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                Preconditions2.checkNotNull(adError, StringDecoder.decode(""));
                String placementId = getAdType();
                AdEventReporter.report(AdEventReporter.INSTANCE, placementId, slotIdOf(GmRewardAdapter.this) + StringDecoder.decode("") + getPrice() + StringDecoder.decode("") + GmRewardAdapter.this.getCurrency() + StringDecoder.decode("") + adError, null, 4, null);
                AdListener listener = getListener();
                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onSkippedVideo() {
                AdEventReporter companion = AdEventReporter.INSTANCE;
                companion.report(getAdType(), Preconditions2.concat(slotIdOf(GmRewardAdapter.this), StringDecoder.decode("")));
            }

            @Override
            public void onVideoComplete() {
                AdEventReporter companion = AdEventReporter.INSTANCE;
                companion.report(getAdType(), Preconditions2.concat(slotIdOf(GmRewardAdapter.this), StringDecoder.decode("")));
            }

            @Override
            public void onVideoError() {
                AdEventReporter.report(AdEventReporter.INSTANCE, getAdType(), Preconditions2.concat(slotIdOf(GmRewardAdapter.this), StringDecoder.decode("")), null, 4, null);
            }
        };
        this.rewardAd.setRewardAdListener(gmrewardedadlistener);
        this.rewardAd.showRewardAd(activity);
    }
}
