package app.camera.util.remote;

import app.settings.store.AssetHelper;

/**
 * The remote switch that lets every user go without ads as if VIP ("VIP for free"); off unless
 * the remote config turns it on.
 */
public final class AdSwitch {
    private AdSwitch() {
    }

    public static boolean isVipFree() {
        return AssetHelper.getInt("vip_free", 0) == 1;
    }
}
