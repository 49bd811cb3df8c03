package app.common.util.io;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;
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

    /**
     * Reads until the buffer is full; a stream that ends first is an error.
     */
    public static void readFully(InputStream in, byte[] buffer) throws java.io.IOException {
        int offset = 0;
        while (offset < buffer.length) {
            int read = in.read(buffer, offset, buffer.length - offset);
            if (read < 0) {
                throw new java.io.EOFException();
            }
            offset += read;
        }
    }

    public static void closeReaderQuietly(Reader reader) {
        closeQuietly(reader);
    }

    public static void closeStreamQuietly(InputStream stream) {
        closeQuietly(stream);
    }

    public static void closeOutputQuietly(OutputStream stream) {
        closeQuietly(stream);
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }
}
