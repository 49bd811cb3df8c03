package app.camera.util.remote;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.platform.context.AppContext;

/**
 * The VIP state last verified by the server and saved by {@code VipRepository.parseRights}
 * ("vip_status_sp": has and end time). VipManager trusts it while its cached check is fresh.
 */
public final class RemoteConfigManager {
    public static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private RemoteConfigManager() {
    }

    /** Whether the saved state holds VIP rights that have not ended yet. */
    public boolean isEnabled() {
        int has = CommonSharedPrefs.getInt("vip_status_sp", AppContext.getContext(), "key_vip_status", 0);
        long endTime = CommonSharedPrefs.getLong("vip_status_sp", AppContext.getContext(), "key_vip_end_time", 0);
        return has == 1 && endTime > System.currentTimeMillis();
    }
}
