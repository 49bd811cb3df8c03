// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: the reward a rewarded ad grants.
// The stand-in shows no rewarded ad, so it never hands one out.
package com.bytedance.msdk.api.reward;

public interface RewardItem {

    String getRewardName();

    default boolean rewardVerify() {
        return false;
    }

    default float getAmount() {
        return 0f;
    }

    default java.util.Map<String, Object> getCustomData() {
        return null;
    }
}
