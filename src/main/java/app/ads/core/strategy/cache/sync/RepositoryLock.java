package app.ads.core.strategy.cache.sync;

/** The monitor the ad config repositories hold while they create their single instance. */
public final class RepositoryLock {

    private RepositoryLock() {
    }
}
