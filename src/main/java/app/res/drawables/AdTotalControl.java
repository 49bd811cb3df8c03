/*
 * Decides whether ads may be shown by combining the VIP privilege check, a local switch file, a
 * guide gate and remote flags; isAdEnabled is true only when none of them blocks.
 */
package app.res.drawables;

import app.ui.guide.gate.QualeNorGate;
import app.ui.guide.util.DateUtil;
import app.config.remote.RemoteConfigFlags;

import AdBannerAdapter.model.base.AppReadiness;

import app.settings.store.AssetHelper;

public final class AdTotalControl {

    public static final String CONFIG_FILE = "juhe_total_controll_switch_config.prop";

    public static final boolean isAdEnabled() {
        return !isBlocked() && !RemoteConfigFlags.isRemoteBlocked();
    }

    public static final boolean isBlocked() {
        if (AccountVipManager.INSTANCE.isPrivilegeActive()) return true;
        if (!isTotalControlOn()) return true;
        if (QualeNorGate.INSTANCE.isShown()) return true;
        return false;
    }

    public static final String getConfigFile() {
        return CONFIG_FILE;
    }

    public static final boolean isTotalControlOn() {
        // When the remote period check is on and DateUtil accepts the current date, the switch
        // reads as off and ads are blocked.
        if (RemoteConfigFlags.isPeriodCheckEnabled() && DateUtil.INSTANCE.isPeriodValid(AppReadiness.getCurrentDate())) {
            return false;
        }
        // A missing key defaults to 0, so ads stay off unless the file sets 1 and the app also
        // reports ready.
        return AssetHelper.INSTANCE.getInt(CONFIG_FILE, "juhe_total_controll_switch", 0) == 1
                && AppReadiness.isReady();
    }
}
