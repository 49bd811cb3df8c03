package ad.flow.nativead;

import com.bramerel.edit.free.CameraApp;

import sdk.mediation.request.view.ActionHandler;

/**
 * The rewarded ads of the app's ad positions.
 */
public final class RewardAd {

    private RewardAd() {
    }

    /**
     * Gets the rewarded ad of the given position ready (a preload), so it shows without waiting
     * when its feature is clicked.
     */
    public static void setClickType(int position) {
        ActionHandler.preloadAd(CameraApp.Companion.getInstance(), position);
    }
}
