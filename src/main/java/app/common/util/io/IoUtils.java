package app.common.util.io;

import java.io.Closeable;
import java.io.Reader;

/**
 * Closing of streams and readers whose close errors do not matter to the caller.
 */
public final class IoUtils {
    private IoUtils() {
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

    public static void closeReaderQuietly(Reader reader) {
        closeQuietly(reader);
    }
}
