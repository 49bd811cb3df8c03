package common.io.util;

import java.io.Closeable;
import java.io.File;
import java.io.OutputStream;

/**
 * File removal and stream closing whose failures do not matter to the caller.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** Deletes the file, or the directory with all it holds; failures are ignored. */
    public static void deleteQuietly(File file) {
        if (file == null) {
            return;
        }
        try {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteQuietly(child);
                }
            }
            file.delete();
        } catch (Exception ignored) {
        }
    }

    public static final class IoUtils {

        private IoUtils() {
        }

        public static void closeQuietly(Closeable closeable) {
            app.common.util.io.IoUtils.closeQuietly(closeable);
        }

        public static void closeStreamQuietly(OutputStream stream) {
            app.common.util.io.IoUtils.closeOutputQuietly(stream);
        }
    }
}
