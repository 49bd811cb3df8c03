package ad.nativeloader;

import com.bytedance.msdk.api.reward.RewardItem;

import app.ad.loader.listener.AdHolder;
import app.common.util.StringDecoder;
import app.core.util.Preconditions2;

public final class RewardVerifyCallback implements AdHolder {

    public final RewardItem rewardItem;

    public RewardVerifyCallback(RewardItem rewardItem2) {
        this.rewardItem = rewardItem2;
    }

    @Override
    public String getType() {
        RewardItem rewardItem2 = this.rewardItem;
        String rewardName = rewardItem2.getRewardName();
        Preconditions2.checkParameter(rewardName, StringDecoder.decode("Ew9ONB8FI00wAE8YXCIMEw53NAAE"));
        return rewardName;
    }
}
