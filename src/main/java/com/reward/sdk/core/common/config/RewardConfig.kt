package com.reward.sdk.core.common.config

import app.common.util.StringDecoder
import app.config.remote.RemoteConfigFlags
import app.resource.lock.UnlockedResourceStore
import app.settings.store.AssetHelper

/** Which locked resources ask for a rewarded ad before they open. */
object RewardConfig {

    /** The template pages' own reward switch (remote key hidden). */
    fun isTemplateRewardEnabled(): Boolean = AssetHelper.getInt(StringDecoder.decode(""), 0) == 1

    /** The app-wide reward switch. */
    fun isGlobalRewardEnabled(): Boolean = RemoteConfigFlags.isRewardEnabled()

    private val offered = HashSet<String>()

    /**
     * A locked resource asks for a reward while rewards are on, the user is not VIP and it was not
     * unlocked before (the conditions the detail page shows its lock hint on), once a run: asked
     * again after its ad, watched or failed, it opens (the detail page reopens the card after the
     * ad, so a failed ad does not block the user).
     */
    @Synchronized
    fun needsReward(resourceId: String): Boolean {
        if (!(isTemplateRewardEnabled() || isGlobalRewardEnabled()) ||
            RemoteConfigFlags.isVipUser() || UnlockedResourceStore.exists(resourceId)
        ) {
            return false
        }
        return offered.add(resourceId)
    }
}
