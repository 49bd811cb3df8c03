package app.ad.loader.mediation.network;

/**
 * The ad slot of one network that the splash falls back on when the mediated request brings no
 * ad. Remote config names it as "network:posId".
 */
public abstract class FallbackAdSlot {

    public final String posId;

    public FallbackAdSlot(String posId) {
        this.posId = posId;
    }

    public final String getPosId() {
        return posId;
    }

    /**
     * The network's app id; the config entry carries only the slot, so none is known here.
     */
    public String getAppId() {
        return null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(posId=" + posId + ")";
    }
}
