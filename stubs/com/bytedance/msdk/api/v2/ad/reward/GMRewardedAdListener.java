// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: the show events of a rewarded video ad.
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMRewardedAdListener {
    void onVideoError();

    void onRewardVerify(RewardItem rewardItem);

    void onSkippedVideo();

    void onRewardClick();

    void onRewardedAdShow();

    void onRewardedAdClosed();

    void onRewardedAdShowFail(AdError adError);

    void onVideoComplete();
}
