package ad.flow.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.edit.free.CameraApp;

import ad.nativeloader.RequestSender;
import ads.interstitial.AdKeys;
import app.ads.mediation.loader.core.Cancellable;
import sdk.mediation.request.view.AdMediationGate;

/**
 * The rewarded ads of the app's ad positions, and the native ad view of one position: built with
 * the position, its placement key, a style and the container it fills. {@link #load()} asks the
 * mediation for a native ad of the position when the position may show one
 * ({@link AdKeys#canShowAd}: not ad-free/VIP, open in the remote config, interval elapsed); the ad
 * is shown in the container, which stays hidden when nothing fills.
 */
public final class RewardAd {

    /** The layouts a native ad view is drawn in. */
    public enum AdStyle {
        LARGE, LARGE2, SHOT_LARGE, SHOT_SMALL
    }

    private final Context context;
    private final int position;
    private final String key;
    private final AdStyle style;
    private final ViewGroup container;
    private Cancellable request;
    private Listener listener;
    private Runnable onFailed;
    private String scene;
    private Runnable onLoaded;
    private boolean loaded;

    /** Told when the ad of the position loaded, showed and was clicked. */
    public interface Listener {
        void onAdLoaded();

        void onAdShown();

        default void onAdClick() {
        }
    }

    public RewardAd(Context context, int position, String key, AdStyle style, ViewGroup container) {
        this.context = context;
        this.position = position;
        this.key = key;
        this.style = style;
        this.container = container;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Told when the request of the position filled nothing (the container is hidden first). */
    public void setOnFailed(Runnable onFailed) {
        this.onFailed = onFailed;
    }

    /** Told when the ad of the position has been put in the container. */
    public void setAdLoadListener(Runnable onLoaded) {
        this.onLoaded = onLoaded;
    }

    /** The scene the request reports; the placement key until one is set. */
    public void setScene(String scene) {
        this.scene = scene;
    }

    /**
     * Gets the rewarded ad of the given position ready (a preload), so it shows without waiting
     * when its feature is clicked.
     */
    public static void setClickType(int position) {
        AdMediationGate.preloadAd(CameraApp.Companion.getInstance(), position);
    }

    /** Requests the ad as load() does, reporting the given scene. */
    public void load(String scene) {
        setScene(scene);
        load();
    }

    /** Requests the native ad of the position into the container; a pending request is dropped. */
    public void load() {
        if (container == null || context == null) {
            return;
        }
        if (request != null) {
            request.cancel();
            request = null;
        }
        if (!AdKeys.canShowAd(context, position)) {
            loaded = false;
            container.setVisibility(View.GONE);
            return;
        }
        request = RequestSender.INSTANCE.createNativeAdView(key, null, key, scene != null ? scene : key, 8000L, false, ad -> {
            container.removeAllViews();
            container.setVisibility(View.VISIBLE);
            if (listener != null) {
                listener.onAdLoaded();
            }
            ad.show(container);
            loaded = true;
            if (listener != null) {
                listener.onAdShown();
            }
            if (onLoaded != null) {
                onLoaded.run();
            }
            return kotlin.Unit.INSTANCE;
        }, () -> {
            loaded = false;
            container.removeAllViews();
            container.setVisibility(View.GONE);
            if (onFailed != null) {
                onFailed.run();
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Whether an ad of the position has been put in the container (and not destroyed since). */
    public boolean isLoaded() {
        return loaded;
    }

    /** Cancels a pending request and empties the container. */
    public void destroy() {
        loaded = false;
        if (request != null) {
            request.cancel();
            request = null;
        }
        if (container != null) {
            container.removeAllViews();
        }
    }
}
