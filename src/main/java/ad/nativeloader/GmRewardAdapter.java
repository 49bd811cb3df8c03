package ad.nativeloader;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;

import app.ads.loader.AdListener;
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
        adapter.notifyClicked();
    }

    public static final void reportShow(GmRewardAdapter adapter) {
        adapter.notifyShown();
    }

    public static final String slotIdOf(GmRewardAdapter adapter) {
        return adapter.getSlotId();
    }

    @Override
    public String getPlacementId() {
        return StringDecoder.decode("");
    }

    @Override
    public Double getPrice() {
        return AdInfoUtils.getPrice(this.rewardAd);
    }

    @Override
    public boolean isReady() {
        return this.rewardAd.isReady();
    }

    @Override
    public String getAdId() {
        return AdInfoUtils.getAdId(this.rewardAd);
    }

    @Override
    public void destroy() {
        AdEventReporter.report(AdEventReporter.Companion, getPlacementId(), Preconditions2.concat(getSlotId(), StringDecoder.decode("")), null, 4, null);
        this.rewardAd.setRewardAdListener(null);
        this.rewardAd.destroy();
    }

    @Override
    public void show(Activity activity, final AdResultCallback adResultCallback) {
        Preconditions2.checkNotNull(activity, StringDecoder.decode(""));
        GMRewardedAdListener gmrewardedadlistener = new GMRewardedAdListener() {
            @Override
            public void onRewardClick() {
                AdEventReporter.Companion companion = AdEventReporter.Companion;
                String placementId = getPlacementId();
                companion.report(placementId, slotIdOf(GmRewardAdapter.this) + StringDecoder.decode("") + getPrice() + StringDecoder.decode("") + GmRewardAdapter.this.getAdId());
                reportClick(GmRewardAdapter.this);
                AdListener listener = getListener();
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                Preconditions2.checkNotNull(rewardItem, StringDecoder.decode(""));
                AdEventReporter.Companion companion = AdEventReporter.Companion;
                String placementId = getPlacementId();
                companion.report(placementId, slotIdOf(GmRewardAdapter.this) + StringDecoder.decode("") + rewardItem.rewardVerify() + StringDecoder.decode("") + rewardItem.getRewardName() + StringDecoder.decode("") + rewardItem.getAmount() + StringDecoder.decode("") + rewardItem.getCustomData() + ")");
                AdResultCallback callback = adResultCallback;
                if (callback != null) {
                    callback.onResult(new RewardVerifyCallback(rewardItem));
                }
            }

            @Override
            public void onRewardedAdClosed() {
                AdEventReporter.Companion companion = AdEventReporter.Companion;
                String placementId = getPlacementId();
                companion.report(placementId, slotIdOf(GmRewardAdapter.this) + StringDecoder.decode("") + getPrice() + StringDecoder.decode("") + GmRewardAdapter.this.getAdId());
                AdListener listener = getListener();
                if (listener != null) {
                    listener.onAdDismissed();
                }
            }

            @Override
            public void onRewardedAdShow() {
                AdEventReporter.Companion companion = AdEventReporter.Companion;
                String placementId = getPlacementId();
                companion.report(placementId, slotIdOf(GmRewardAdapter.this) + StringDecoder.decode("") + getPrice() + StringDecoder.decode("") + GmRewardAdapter.this.getAdId() + ".");
                reportShow(GmRewardAdapter.this);
                AdListener listener = getListener();
                if (listener != null) {
                    listener.onAdImpression();
                }
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                Preconditions2.checkNotNull(adError, StringDecoder.decode(""));
                String placementId = getPlacementId();
                AdEventReporter.report(AdEventReporter.Companion, placementId, slotIdOf(GmRewardAdapter.this) + StringDecoder.decode("") + getPrice() + StringDecoder.decode("") + GmRewardAdapter.this.getAdId() + StringDecoder.decode("") + adError, null, 4, null);
                AdListener listener = getListener();
                if (listener != null) {
                    listener.onAdShowFailed();
                }
            }

            @Override
            public void onSkippedVideo() {
                AdEventReporter.Companion companion = AdEventReporter.Companion;
                companion.report(getPlacementId(), Preconditions2.concat(slotIdOf(GmRewardAdapter.this), StringDecoder.decode("")));
            }

            @Override
            public void onVideoComplete() {
                AdEventReporter.Companion companion = AdEventReporter.Companion;
                companion.report(getPlacementId(), Preconditions2.concat(slotIdOf(GmRewardAdapter.this), StringDecoder.decode("")));
            }

            @Override
            public void onVideoError() {
                AdEventReporter.report(AdEventReporter.Companion, getPlacementId(), Preconditions2.concat(slotIdOf(GmRewardAdapter.this), StringDecoder.decode("")), null, 4, null);
            }
        };
        this.rewardAd.setRewardAdListener(gmrewardedadlistener);
        this.rewardAd.showRewardAd(activity);
    }
}
