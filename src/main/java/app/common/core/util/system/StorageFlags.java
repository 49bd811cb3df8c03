package app.common.core.util.system;

/**
 * Whether saving to a chosen SD-card folder is offered. Nothing in the tree turns it on.
 */
public final class StorageFlags {

    public static boolean isSdCardEnabled = false;

    private StorageFlags() {
    }
}
