package adsdk.mediation.request.view;

import android.content.Context;

import java.util.List;

import ad.callback.NativeAdViewLoadListener;
import ad.loader.base.RemoteFetcher;
import app.common.util.StringDecoder;

public class AdLoader {
    @Deprecated
    public AdLoader(Context context, String unitId, String ignored, AdSlotRequestOptions listener) {
        this(context, unitId, listener);
    }
    public RemoteFetcher fetcher;
    public final String unitId;

    static {
        StringDecoder.decode("KR9VPkMvC008GwQrXRkCAA5cJw==");
    }

    public AdLoader(Context context, String unitId, AdSlotRequestOptions listener) {
        fetcher = new RemoteFetcher(context.getApplicationContext(), unitId, listener);
        this.unitId = unitId;
    }

    public void dispatchStatus(NativeAdViewLoadListener status) {
        List<SceneListener> callbacks = Registry.getInstance().getSceneListeners();
        for (SceneListener callback : callbacks) {
            callback.onAnimate(this, status, unitId);
        }
        if (fetcher != null) {
            fetcher.handleResult(status);
        }
    }

    /** Asks the slot for an ad; the status callback hears of it or of the failure. */
    public void load() {
        if (fetcher != null) {
            fetcher.loadAd();
        }
    }

    public void pause() {
        if (fetcher != null) {
            fetcher.pause();
        }
        List<SceneListener> callbacks = Registry.getInstance().getSceneListeners();
        for (SceneListener callback : callbacks) {
            callback.onHide(this, unitId);
        }
    }

    /** True while the slot's request is under way. */
    public boolean isLoading() {
        return fetcher != null && fetcher.isProcessing();
    }

    public boolean isReady() {
        boolean ready = false;
        if (fetcher != null) {
            ready = fetcher.hasData();
        }
        List<SceneListener> callbacks = Registry.getInstance().getSceneListeners();
        for (SceneListener callback : callbacks) {
            callback.onShow(this, unitId);
        }
        return ready;
    }

    public void destroy() {
        if (fetcher != null) {
            fetcher.cancel();
        }
        List<SceneListener> callbacks = Registry.getInstance().getSceneListeners();
        for (SceneListener callback : callbacks) {
            callback.onDismiss(this, unitId);
        }
    }
}
