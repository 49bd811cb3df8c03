package app.camera.base.account;

import app.common.core.user.VipStatus;

/**
 * The user's VIP level as the event reports carry it: 1 while VIP rights are in force, else 0
 * (the tree knows VIP only as on or off).
 */
public final class VipLevelProvider {
    public static final VipLevelProvider instance = new VipLevelProvider();

    private VipLevelProvider() {
    }

    public int getVipLevel() {
        return VipStatus.instance.isVip() ? 1 : 0;
    }
}
