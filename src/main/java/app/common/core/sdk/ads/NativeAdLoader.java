package app.common.core.sdk.ads;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import ad.nativeloader.RequestSender;
import ads.interstitial.AdKeys;
import app.ads.mediation.loader.core.Cancellable;
import app.ads.sdk.api.container.ContainerAd;
import app.common.core.sdk.ads.model.NativeAd;
import kotlin.Unit;

/**
 * Loads the native ads of a list (the picker grid): the first ad for one ad position, later ones for
 * a second. An ad is asked for only while loading is on (load mode 1), the loader is not paused and
 * the position may show an ad ({@link AdKeys#canShowAd}: not ad-free/VIP, open in the remote
 * config, interval elapsed). A filled ad is reported at list index {@code limit}; with no fill
 * nothing is reported and the loader stays not ready.
 */
public final class NativeAdLoader {

    /** Told of an ad for a list index. */
    public interface AdListener {
        void onAdLoaded(int index, NativeAd ad, boolean needRefresh);

        void onAdUpdated(int position, NativeAd ad);
    }

    private static final long TIMEOUT_MILLIS = 8000L;

    private final Context context;
    private final int firstPosition;
    private final String firstKey;
    private final int nextPosition;
    private final String nextKey;
    private final String from;
    private final AdListener listener;
    private final RecyclerView recyclerView;

    private int limit;
    private int loadMode;
    private int status;
    private int index = -1;
    private int loadedCount;
    private boolean ready;
    private boolean paused;
    private ContainerAd<?> loadedAd;
    private Cancellable request;

    public NativeAdLoader(Context context, int firstPosition, String firstKey, int nextPosition, String nextKey,
                          String from, AdListener listener, RecyclerView recyclerView) {
        this.context = context;
        this.firstPosition = firstPosition;
        this.firstKey = firstKey;
        this.nextPosition = nextPosition;
        this.nextKey = nextKey;
        this.from = from;
        this.listener = listener;
        this.recyclerView = recyclerView;
    }

    /** Drops a pending request and any loaded ad, and starts counting ads again. */
    public void reset() {
        cancel();
        loadedAd = null;
        ready = false;
        index = -1;
        loadedCount = 0;
        status = 0;
    }

    /** The number of list items before the ad. */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    /** Mode 1 turns loading on and asks for an ad. */
    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
        if (loadMode == 1) {
            load();
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        if (loadMode == 1 && !ready) {
            load();
        }
    }

    /** The type of the ad just removed from the list (0 when the removed item was no ad). */
    public void setStatus(int status) {
        this.status = status;
    }

    /** After an ad was removed, asks for a new one. */
    public void refresh() {
        if (status == 0) {
            return;
        }
        status = 0;
        loadedAd = null;
        ready = false;
        if (loadMode == 1) {
            load();
        }
    }

    /** Forgets a loaded ad whose list view is gone. */
    public void clearCache() {
        if (recyclerView != null && !recyclerView.isAttachedToWindow() && ready) {
            loadedAd = null;
            ready = false;
        }
    }

    public int getIndex() {
        return index;
    }

    public boolean isReady() {
        return ready;
    }

    /** The presenter of the loaded ad; the request path hands back container ads, so none. */
    public adsdk.mediation.request.view.NativeAdPresenter getPresenter() {
        return null;
    }

    private void load() {
        if (paused || context == null) {
            return;
        }
        final int position = loadedCount == 0 ? firstPosition : nextPosition;
        String key = loadedCount == 0 ? firstKey : nextKey;
        if (!AdKeys.canShowAd(context, position)) {
            return;
        }
        cancel();
        request = RequestSender.INSTANCE.createNativeAdView(key, null, key, from, TIMEOUT_MILLIS, false, ad -> {
            loadedAd = ad;
            loadedCount++;
            ready = true;
            index = limit;
            if (listener != null) {
                listener.onAdLoaded(index, new NativeAd(position, getPresenter()), true);
            }
            return Unit.INSTANCE;
        }, () -> {
            ready = false;
            return Unit.INSTANCE;
        });
    }

    private void cancel() {
        if (request != null) {
            request.cancel();
            request = null;
        }
    }
}
