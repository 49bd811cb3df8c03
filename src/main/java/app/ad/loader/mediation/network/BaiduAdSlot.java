package app.ad.loader.mediation.network;

/**
 * Fallback splash slot of the Baidu network.
 */
public final class BaiduAdSlot extends FallbackAdSlot {

    public BaiduAdSlot(String posId) {
        super(posId);
    }
}
