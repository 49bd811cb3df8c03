package ad.flow.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.edit.free.CameraApp;

import sdk.mediation.request.view.ActionHandler;

/**
 * The rewarded ads of the app's ad positions, and the native ad view of a position: made with the
 * position, its unit key, the card style and the container the ad goes into; {@link #load()} asks
 * for the ad, {@link #destroy()} empties the container.
 */
public final class RewardAd {

    /** The card layouts a native ad is shown in. */
    public enum AdStyle {
        LARGE, LARGE2, SHOT_LARGE, SHOT_SMALL
    }

    public final Context context;
    public final int position;
    public final String unitKey;
    public final AdStyle style;
    public ViewGroup container;
    public boolean destroyed;
    public Listener listener;

    /** Told when the ad of the position loaded, showed and was clicked. */
    public interface Listener {
        void onAdLoaded();

        void onAdShown();

        default void onAdClick() {
        }
    }

    public RewardAd(Context context, int position, String unitKey, AdStyle style, ViewGroup container) {
        this.context = context;
        this.position = position;
        this.unitKey = unitKey;
        this.style = style;
        this.container = container;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Asks for the native ad of the position. No ad while ads are off (VIP): the container is
     * hidden. The mediation's native request is not part of this build, so no ad fills the
     * container and it stays as the caller laid it out.
     */
    public void load() {
        if (destroyed || container == null) {
            return;
        }
        if (CacheHolder.getInstance().isAdFree()) {
            container.setVisibility(View.GONE);
        }
    }

    /** Drops the ad: the container is emptied and later loads do nothing. */
    public void destroy() {
        destroyed = true;
        if (container != null) {
            container.removeAllViews();
            container = null;
        }
    }

    /**
     * Gets the rewarded ad of the given position ready (a preload), so it shows without waiting
     * when its feature is clicked.
     */
    public static void setClickType(int position) {
        ActionHandler.preloadAd(CameraApp.Companion.getInstance(), position);
    }
}
