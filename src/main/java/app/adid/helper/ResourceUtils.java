package app.adid.helper;

import java.io.Closeable;

import app.common.util.io.IoUtils;

/**
 * Closing of resources whose close errors do not matter to the caller.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        IoUtils.closeQuietly(closeable);
    }
}
