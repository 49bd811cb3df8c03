package ads.bidding.bundle;

import android.os.Bundle;

/**
 * Where the bidding layer's events go: the app registers the sink that reports them.
 */
public final class CallbackRegistry {

    /** Takes one event: its id and parameters. */
    public interface Callback {
        void onEvent(int eventId, Bundle params);
    }

    private static volatile Callback callback;

    private CallbackRegistry() {
    }

    public static void register(Callback sink) {
        callback = sink;
    }
}
