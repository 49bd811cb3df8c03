// Stand-in for the closed install-id SDK's hook point (app.store.options.hook): it keeps the
// listener and calls it for nothing.
package app.store.options.hook;

public final class HookRegistry {
    public static volatile Listener listener;

    private HookRegistry() {
    }

    public interface Listener {
    }

    public static void register(Listener hookListener) {
        listener = hookListener;
    }
}
