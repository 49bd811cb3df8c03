package lib.storage.core.files;

import java.io.File;
import java.io.IOException;

/**
 * Folder operations.
 */
public final class DirectoryUtils {

    private DirectoryUtils() {
    }

    /**
     * Deletes the folder with everything in it; throws when something in it cannot be deleted.
     */
    public static void deleteDirectory(File directory) throws IOException {
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirectory(child);
                } else if (!child.delete() && child.exists()) {
                    throw new IOException("cannot delete " + child);
                }
            }
        }
        if (!directory.delete() && directory.exists()) {
            throw new IOException("cannot delete " + directory);
        }
    }
}
