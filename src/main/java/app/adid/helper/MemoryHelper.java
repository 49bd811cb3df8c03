package app.adid.helper;

/**
 * Memory figures read from the kernel's memory table.
 */
public final class MemoryHelper {
    private MemoryHelper() {
    }

    /** Memory the system can hand out: free plus buffers and cache, in bytes. */
    public static long getMemoryInfo() {
        return StorageUtils.readSizeValues()[1];
    }
}
