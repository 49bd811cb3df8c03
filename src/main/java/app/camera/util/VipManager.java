/*
 * Sets NativeClickConfig's VIP-free value. fetchVipStatus applies a value from the ad switch at
 * once; unless forced, if the last refresh was recent it applies a value from the remote config
 * and stops, else it runs refreshVipStatus in the background. That method applies a value from the
 * fetched rights or the ad switch and stores the refresh time the check reads.
 */
package app.camera.util;

import bolts.Task;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.ad.config.NativeClickConfig;
import app.camera.util.remote.AdSwitch;
import app.camera.util.remote.RemoteConfigManager;

import app.core.common.lib.util.EventBusUtils;
import kotlin.Unit;

import app.platform.context.AppContext;

public final class VipManager {

    public static final VipManager INSTANCE = new VipManager();

    public void fetchVipStatus(boolean isForceRefresh) {
        if (AdSwitch.isVipFree()) {
            NativeClickConfig.applyVipFree(false);
        } else {
            NativeClickConfig.applyVipFree(true);
        }
        if (!isForceRefresh) {
            long longResult = CommonSharedPrefs.getLong("vip_status_sp", AppContext.getContext(), "key_last_cache_time", 0);
            // The cached status is trusted for 8 hours.
            if (System.currentTimeMillis() - longResult < 28800000) {
                NativeClickConfig.applyVipFree(!RemoteConfigManager.INSTANCE.isEnabled());
                return;
            }
        }
        // The fetch runs off the calling thread, so this method returns before it completes.
        Task.callInBackground(() -> refreshVipStatus(isForceRefresh));
    }

    public static Unit refreshVipStatus(boolean isForceRefresh) {
        try {
            RightsAndInterests rightsAndInterests = VipRepository.INSTANCE.fetchRights();
            if (rightsAndInterests != null && rightsAndInterests.getHas() == 1) {
                NativeClickConfig.applyVipFree(false);
            } else if (AdSwitch.isVipFree()) {
                NativeClickConfig.applyVipFree(false);
            } else {
                NativeClickConfig.applyVipFree(true);
            }

            // The event is posted only on a forced refresh that finds has == 1.
            if (rightsAndInterests != null && rightsAndInterests.getHas() == 1 && isForceRefresh) {
                EventBusUtils.post(new EventBusUtils.Event<>(6));
            }
            // Reached only when the fetch does not throw, so a failure keeps the old time and the
            // next unforced call tries again.
            CommonSharedPrefs.putLong("vip_status_sp", AppContext.getContext(), "key_last_cache_time", System.currentTimeMillis());
        } catch (Exception ignored) {

        }

        return Unit.INSTANCE;
    }
}
