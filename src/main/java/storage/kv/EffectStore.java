package storage.kv;

/**
 * Opens key-value stores: mode 2 is a store shared by all processes of the app.
 */
public final class EffectStore {
    private EffectStore() {
    }

    public static KeyValueStore create(int mode, String prefix) {
        return new KeyValueStore(mode, prefix);
    }
}
