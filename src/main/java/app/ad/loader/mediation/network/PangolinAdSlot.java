package app.ad.loader.mediation.network;

/**
 * Fallback splash slot of the Pangolin network.
 */
public final class PangolinAdSlot extends FallbackAdSlot {

    public PangolinAdSlot(String posId) {
        super(posId);
    }
}
