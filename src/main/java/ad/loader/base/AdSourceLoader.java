package ad.loader.base;

import android.content.Context;

import androidx.annotation.NonNull;

import ad.mediation.base.AdBaseParameter;
import ad.mediation.core.loader.WaterfallAdLoader;
import app.ads.core.impl.common.AdError2;
import app.download.entry.ConfigRecord;
import app.mediation.ad.core.listener.AdBase;

/**
 * Request side of one ad slot: the first commit's waterfall loader {@link WaterfallAdLoader} under the
 * name its slot loaders use; also serves loaded ads from the slot's cache.
 */
public abstract class AdSourceLoader<O extends adsdk.mediation.request.ad.AdSlotOptions> extends WaterfallAdLoader<O> {

    public final O option;
    @NonNull
    public final AdBaseParameter baseParameter;

    public AdSourceLoader(Context context, O option, @NonNull AdBaseParameter baseParameter) {
        super(context, option, baseParameter);
        this.option = option;
        this.baseParameter = baseParameter;
    }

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
    public void load(FetchSettingsBase listener) {
        setListener(listener);
    }

    /** Runs the waterfall of the slot's fetched config. */
    public void bind(ConfigRecord record, boolean reload) {
        load(record, reload);
    }

    public boolean isRunning() {
        return isLoading();
    }
}
