package app.common.flow.util;

import android.content.Context;

import app.camera.util.VipManager;

/**
 * Run when a purchase flow ends: the VIP state is fetched again from the server, so only rights
 * the server confirms turn VIP on (what start does is a guess from its one caller,
 * PurchaseSuccessTask).
 */
public final class VipStatusRefresher {

    public static final VipStatusRefresher INSTANCE = new VipStatusRefresher();

    private VipStatusRefresher() {
    }

    public final void start(Context context) {
        VipManager.INSTANCE.fetchVipStatus(true);
    }
}
