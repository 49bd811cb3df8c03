package app.cache;

import java.io.File;

/**
 * The files of one crash report, kept in their own directory until they are uploaded or dropped.
 */
public class OfflineBundle {

    public final File directory;

    public OfflineBundle(File directory) {
        this.directory = directory;
    }

    public File getDirectory() {
        return directory;
    }

    /** Drops the report: deletes its directory and everything in it. */
    public void execute() {
        CacheFiles.delete(directory);
    }
}
