package app.stats;

/**
 * What asked the cloud config files to be fetched again.
 */
public enum SyncTrigger {
    NETWORK_CHANGED
}
