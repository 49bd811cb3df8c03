package ad.loader.base;

import android.content.Context;

import androidx.annotation.NonNull;

import ad.callback.ErrorAwareNativeAdListener;
import ad.callback.RewardLoadCallback;
import ad.mediation.base.AdBaseParameter;
import ad.mediation.base.BaseAdView;
import ad.mediation.base.AdViewLoadListener;
import ad.mediation.core.model.AdStyle;
import app.ads.core.impl.common.AdError2;
import app.mediation.ad.core.listener.AdBase;

/**
 * Loader of one ad slot: serves an ad from the slot's cache, else asks the slot's sources, and
 * reports the ad or the error to its callback.
 *
 * @param <O> request options of the slot
 * @param <A> the ad view handed to the callback
 */
public abstract class BaseAdLoader<O extends adsdk.mediation.request.ad.AdSlotOptions, A extends BaseAdView> {

    public final Context context;
    public final String slotId;
    public final O option;
    @NonNull
    public final AdSourceLoader<O> loader;
    public AdViewLoadListener<A> callback;
    public boolean loading;
    public boolean stopped;
    public boolean paused;

    public BaseAdLoader(Context context, String slotId, O option) {
        this.context = context;
        this.slotId = slotId;
        this.option = option;
        AdBaseParameter parameter = new AdBaseParameter();
        parameter.context = context;
        parameter.slotId = slotId;
        setup(parameter, option);
        this.loader = createLoader(context, option, parameter);
    }

    public abstract A createAd(AdBase adBase);

    public abstract AdStyle getStyle();

    /** Fills the slot's shared request parameters from the options. */
    public abstract void setup(AdBaseParameter parameter, O option);

    public abstract AdSourceLoader createLoader(Context context, O option, @NonNull AdBaseParameter parameter);

    public void handleResult(AdViewLoadListener<A> callback) {
        this.callback = callback;
    }

    public void loadAd() {
        if (loading) {
            return;
        }
        stopped = false;
        paused = false;
        AdBase cached = loader.pollCache();
        if (cached != null) {
            onAdReady(createAd(cached), true);
            return;
        }
        loading = true;
        AdError2 error = loader.requestRemote();
        loading = false;
        if (!stopped && callback != null) {
            callback.onAdLoadFailed(error, null);
            // Callbacks that take the request's last failure hear it once every source failed.
            if (callback instanceof RewardLoadCallback) {
                ((RewardLoadCallback) callback).setErrorListener(error);
            } else if (callback instanceof ErrorAwareNativeAdListener) {
                ((ErrorAwareNativeAdListener) callback).setErrorListener(error);
            }
        }
    }

    /** Hands a ready ad of the slot to the callback (true: it came from the slot's cache). */
    public void onAdReady(A ad, boolean preloaded) {
        if (callback != null) callback.onAdLoaded(ad, preloaded);
    }

    /** Loaded ads of the slot are kept in, and served from, the slot's cache. */
    public boolean isCacheable() {
        return true;
    }

    /** Whether the slot's cache holds a valid ad. */
    public boolean hasData() {
        return !loader.getCache().hasNoValidAd(slotId);
    }

    public boolean isProcessing() {
        return loading;
    }

    public void cancel() {
        stopped = true;
        loading = false;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void pause() {
        paused = true;
    }
}
