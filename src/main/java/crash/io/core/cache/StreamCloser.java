package crash.io.core.cache;

import java.io.InputStream;
import java.io.OutputStream;

import app.common.util.io.IoUtils;

/** Closes streams whose close errors do not matter to the caller; null is passed over. */
public final class StreamCloser {

    private StreamCloser() {
    }

    public static void closeOutputQuietly(OutputStream stream) {
        IoUtils.closeOutputQuietly(stream);
    }

    public static void closeInputQuietly(InputStream stream) {
        IoUtils.closeStreamQuietly(stream);
    }
}
