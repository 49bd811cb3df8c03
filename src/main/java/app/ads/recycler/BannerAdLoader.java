package app.ads.recycler;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.ui.base.feed.TemplateFeedPresenter;
import app.common.util.StringDecoder;
import ad.flow.nativead.RewardAd;
import app.lib.core.common.ad.RewardAdListenerDefaults;
import app.ad.reward.AdConfig;
import ads.interstitial.AdKeys;
import ads.interstitial.PickCloudAdConfig;

public final class BannerAdLoader implements TemplateFeedPresenter {

    public final String adKey = StringDecoder.decode("") + AdConfig.SHOW_COUNT_KEY;
    public final String adTag = StringDecoder.decode("") + AdConfig.SHOW_TIME_KEY;

    @Nullable
    public RewardAd rewardAd;

    static {
        StringDecoder.decode("");
    }

    @Override
    public void load(@NonNull final Context context, @NonNull FrameLayout container) {
        // Skip after three shows, or while the last show is within the configured interval.
        if (AdConfig.getShowCount(context, adKey) >= 3) {
            return;
        }
        long last = AdConfig.getLastShowTime(context, adTag);
        long cur = System.currentTimeMillis();
        long interval = PickCloudAdConfig.getInstance().getShowInterval(74);
        if (1 <= cur - last && cur - last < interval) {
            return;
        }
        RewardAd rewardAd = this.rewardAd;
        rewardAd = rewardAd == null ? new RewardAd(context, 74, AdKeys.getAdId(74), RewardAd.Style.SHOT_SMALL, container) : rewardAd;

        rewardAd.setListener(new RewardAd.Listener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdShown() {
                AdConfig.saveShowTime(context, adTag);
            }

            @Override
            public void onAdClick() {
                RewardAdListenerDefaults.onAdClick(this);
            }
        });
        rewardAd.loadAd();
    }
}
