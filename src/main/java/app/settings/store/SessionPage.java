package app.settings.store;

/**
 * The page that the host app reports its session on; events for it wait until it is ready.
 */
public class SessionPage {
    public boolean ready;
    /** The user tag the page reports under; none until the host app sets it. */
    public String tag;

    /** The page's own id and the id it falls back on (read by stats.AclCountGate); none until set. */
    public String primaryId;
    public String fallbackId;

    public String getPrimaryId() {
        return primaryId;
    }

    public String getFallbackId() {
        return fallbackId;
    }

    public boolean isReady() {
        return ready;
    }

    public String getTag() {
        return tag;
    }
}
