package app.settings.store;

/**
 * The page that the host app reports its session on; events for it wait until it is ready.
 */
public class PageResult {
    public boolean ready;

    public boolean isReady() {
        return ready;
    }
}
