package app.common.core.user;

import app.camera.util.remote.RemoteConfigManager;

/** The user's VIP state: the verified rights VipManager keeps (billing answers unpaid). */
public final class VipStatus {
    public static final VipStatus instance = new VipStatus();

    public boolean isVip() {
        return RemoteConfigManager.INSTANCE.isEnabled();
    }
}
