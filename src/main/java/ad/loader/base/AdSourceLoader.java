package ad.loader.base;

import android.content.Context;

import androidx.annotation.NonNull;

import ad.mediation.base.AdBaseParameter;
import ad.mediation.core.model.AdStyle;
import app.ads.core.cache.Companion;
import app.ads.core.impl.common.AdError2;
import app.download.entry.AdItem;
import app.download.entry.ConfigRecord;
import app.download.entry.AdSlotInfo;
import app.mediation.ad.core.listener.AdBase;

/**
 * Request side of one ad slot: holds the slot's shared request parameters and builds the
 * parameters of each source from them; serves loaded ads from the slot's cache.
 */
public abstract class AdSourceLoader<O> {

    public final Context context;
    public final O option;
    @NonNull
    public final AdBaseParameter baseParameter;
    /** The same shared parameters, under the name the native and interstitial loaders read. */
    @NonNull
    public final AdBaseParameter params;

    public AdSourceLoader(Context context, O option, @NonNull AdBaseParameter baseParameter) {
        this.context = context;
        this.option = option;
        this.baseParameter = baseParameter;
        this.params = baseParameter;
    }

    public abstract AdBaseParameter buildParameter(AdSlotInfo config);

    @NonNull
    public abstract AdBaseParameter buildItemParameter(@NonNull AdItem config);

    public abstract AdStyle getStyle();

    public abstract Companion<AdBase> getCache();

    /** Takes the best valid cached ad of the slot, or null. */
    public AdBase pollCache() {
        return getCache().poll(baseParameter.slotId, 0);
    }

    /**
     * Asks the slot's sources for an ad. The ad networks of this build are stand-ins that never
     * fill, so the request ends in a no-fill error.
     */
    public AdError2 requestRemote() {
        return new AdError2("1001", "No fill");
    }

    /** The listener of the load that bind starts (the slot loader AdFragment's). */
    public FetchSettingsBase listener;
    public boolean running;

    public void load(FetchSettingsBase listener) {
        this.listener = listener;
    }

    /**
     * Loads the slot for its fetched config: a valid cached ad is handed on at once, else the
     * sources are asked and their failure is handed on.
     */
    public void bind(ConfigRecord record, boolean reload) {
        FetchSettingsBase l = listener;
        running = true;
        AdBase cached = pollCache();
        if (cached != null) {
            running = false;
            if (l != null) l.onAdReady(cached, true);
            return;
        }
        AdError2 error = requestRemote();
        running = false;
        if (l != null) l.onAdResult(error, null, true);
    }

    public boolean isRunning() {
        return running;
    }
}
