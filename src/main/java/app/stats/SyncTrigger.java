package app.stats;

/**
 * What started a sync of the stats gates. A forced trigger skips the expiry check, an exclusive
 * one cancels the running gates first, and a cached one reports on data kept from an earlier run.
 */
public enum SyncTrigger {
    INIT(false, false, true),
    NETWORK_CHANGED(false, false, false),
    MANUAL_CHECK_APP_UPDATE(true, true, false);

    public final boolean force;
    public final boolean exclusive;
    public final boolean isCached;

    SyncTrigger(boolean force, boolean exclusive, boolean isCached) {
        this.force = force;
        this.exclusive = exclusive;
        this.isCached = isCached;
    }
}
