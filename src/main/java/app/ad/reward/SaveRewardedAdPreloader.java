/*
 * Starts preloading the rewarded ad shown before saving, using its fixed placement name.
 */
package app.ad.reward;

import ad.flow.nativead.RewardAdController;

public final class SaveRewardedAdPreloader {
    /**
     * 预加载
     */
    public static final void preload() { // 保存前面激励视频广告
        RewardAdController.preloadAd("QuanoDor2_ResSave_Rewarded_Group"); // 预加载
    }
}
