package app.ad.loader.mediation.network;

/**
 * Fallback splash slot of the Gdt network.
 */
public final class GdtAdSlot extends FallbackAdSlot {

    public GdtAdSlot(String posId) {
        super(posId);
    }
}
