package app.adid.helper;

import java.io.Closeable;

/**
 * Closing of resources whose close errors do not matter to the caller.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
