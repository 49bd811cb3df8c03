package app.ads.banner.adapter;

/**
 * Holder of the template feed's result callback.
 */
public final class TemplateFeedCallbacks {

    private TemplateFeedCallbacks() {
    }

    /**
     * Told how a refresh ({@link #show}) or a load (first page or more, {@link #load}) ended. A
     * failure passes its message and a null flag. {@link #show} with neither is a done refresh and
     * with false a refresh (or load-more) that found nothing more; {@link #load} passes whether
     * more pages follow.
     */
    public interface LoadCallback {

        void show(Boolean hasMore, String message);

        void load(Boolean hasMore, String message);

        /** Mask bit 1 passes null for hasMore, bit 2 null for the message. */
        static void show$default(LoadCallback callback, Boolean hasMore, String message, int mask, Object marker) {
            callback.show((mask & 1) != 0 ? null : hasMore, (mask & 2) != 0 ? null : message);
        }

        /** Mask bit 1 passes null for hasMore, bit 2 null for the message. */
        static void load$default(LoadCallback callback, Boolean hasMore, String message, int mask, Object marker) {
            callback.load((mask & 1) != 0 ? null : hasMore, (mask & 2) != 0 ? null : message);
        }
    }
}
