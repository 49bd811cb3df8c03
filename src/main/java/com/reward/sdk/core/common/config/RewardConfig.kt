package com.reward.sdk.core.common.config

import app.common.util.StringDecoder
import app.config.remote.RemoteConfigFlags
import app.resource.lock.AdCloseListener
import app.settings.store.AssetHelper

/** Which locked resources ask for a rewarded ad before they open. */
object RewardConfig {

    /** The template pages' own reward switch (remote key hidden). */
    fun isTemplateRewardEnabled(): Boolean = AssetHelper.getInt(StringDecoder.decode(""), 0) == 1

    /** The app-wide reward switch. */
    fun isGlobalRewardEnabled(): Boolean = RemoteConfigFlags.isRewardEnabled()

    /**
     * A locked resource needs a reward while rewards are on, the user is not VIP and the resource
     * has not been unlocked before (the conditions the detail page shows its lock hint on).
     */
    fun needsReward(resourceId: String): Boolean =
        (isTemplateRewardEnabled() || isGlobalRewardEnabled()) &&
            !RemoteConfigFlags.isVipUser() && !AdCloseListener.exists(resourceId)
}
