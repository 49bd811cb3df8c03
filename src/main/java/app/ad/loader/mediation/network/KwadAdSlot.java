package app.ad.loader.mediation.network;

/**
 * Fallback splash slot of the Kwad network.
 */
public final class KwadAdSlot extends FallbackAdSlot {

    public KwadAdSlot(String posId) {
        super(posId);
    }
}
