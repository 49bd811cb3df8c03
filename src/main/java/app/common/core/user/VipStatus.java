package app.common.core.user;

import ad.flow.nativead.CacheHolder;

/** The user's VIP state: the rights VipManager last stored (billing answers unpaid). */
public final class VipStatus {
    public static final VipStatus instance = new VipStatus();

    public boolean isVip() {
        return CacheHolder.getInstance().isAdFree();
    }
}
