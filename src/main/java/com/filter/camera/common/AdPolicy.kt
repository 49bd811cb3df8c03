package com.filter.camera.common

import app.config.remote.RemoteConfigFlags
import app.res.drawables.AdTotalControl

/** Whether the template pages show ads, and whether the user is VIP. */
object AdPolicy {

    /** Ads run unless the VIP privilege, the total-control switch or the remote flag stop them. */
    fun shouldShowAds(): Boolean = AdTotalControl.isAdEnabled()

    /** The VIP state VipManager last set. */
    fun isVip(): Boolean = RemoteConfigFlags.isVipUser()
}
