package storage.kv;

/**
 * A key-value store opened in a process mode, whose keys all share one prefix.
 */
public final class KeyValueStore {
    public final int mode;
    public final String prefix;

    public KeyValueStore(int mode, String prefix) {
        this.mode = mode;
        this.prefix = prefix;
    }
}
