package app.stats;

/**
 * What started a sync of the stats gates. A forced trigger skips the expiry check, an exclusive
 * one cancels the running gates first, and a cached one reports on data kept from an earlier run.
 */
public enum SyncTrigger {
    INIT(false, false, true),
    NETWORK_CHANGED(false, false, false),
    MANUAL_CHECK_APP_UPDATE(true, true, false),
    // The user's tags changed, so the configs that depend on them are fetched again whatever their
    // age (the flags are a guess: nothing in the tree tells them).
    USER_TAGS_UPDATED(true, false, false);

    public final boolean force;
    public final boolean exclusive;
    public final boolean isCached;

    SyncTrigger(boolean force, boolean exclusive, boolean isCached) {
        this.force = force;
        this.exclusive = exclusive;
        this.isCached = isCached;
    }
}
