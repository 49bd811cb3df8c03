package app.ads.recycler;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.gallery.base.main.model.GalleryAdProvider;
import app.common.util.StringDecoder;
import ad.flow.nativead.RewardAd;
import app.ad.reward.AdShowRecords;
import ads.interstitial.AdKeys;
import ads.interstitial.PickCloudAdConfig;

public final class BannerAdLoader implements GalleryAdProvider {

    public final String adKey = StringDecoder.decode("") + AdShowRecords.adCountSuffix;
    public final String adTag = StringDecoder.decode("") + AdShowRecords.adLastTimeSuffix;

    @Nullable
    public RewardAd rewardAd;

    static {
        StringDecoder.decode("");
    }

    @Override
    public void show(@NonNull final Context context, @NonNull FrameLayout container) {
        // Skip after three shows, or while the last show is within the configured interval.
        if (AdShowRecords.getDailyCount(context, adKey) >= 3) {
            return;
        }
        long last = AdShowRecords.getTime(context, adTag);
        long cur = System.currentTimeMillis();
        long interval = PickCloudAdConfig.getInstance().getNewMinDisplayInterval(74);
        if (1 <= cur - last && cur - last < interval) {
            return;
        }
        RewardAd rewardAd = this.rewardAd;
        rewardAd = rewardAd == null ? new RewardAd(context, 74, AdKeys.getPlacementName(74), RewardAd.AdStyle.SHOT_SMALL, container) : rewardAd;

        rewardAd.setListener(new RewardAd.Listener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdShown() {
                AdShowRecords.saveTime(context, adTag);
            }

            @Override
            public void onAdClick() {
                RewardAd.Listener.super.onAdClick();
            }
        });
        rewardAd.load();
    }
}
