package ad.mediation.core.loader;

import app.download.entry.AdSlotInfo;

/** The slot one source request of the waterfall is made for. */
public class AdItemHolder {
    public AdSlotInfo slot;
}
