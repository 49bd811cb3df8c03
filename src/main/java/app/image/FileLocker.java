/*
 * Wraps a file-based exclusive lock. The constructor creates the lock file under the given
 * directory and opens an output stream whose channel later backs tryLock. tryLock is non-blocking
 * and reuses a lock that is still valid, and releaseLock drops only the lock. delete releases,
 * closes and removes the file, after which tryLock returns false. Failures during construction are
 * swallowed and leave null fields, which tryLock reports as false.
 */
package app.image;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import common.io.util.FileUtils;

public final class FileLocker {
    public FileChannel fileChannel;
    public FileOutputStream outputStream;
    public FileLock fileLock;
    public File file;

    public FileLocker(Context context, String gRootDir, String fileName) {
        try {
            file = new File(gRootDir, fileName);
            if (!file.exists()) {
                FileUtils.deleteQuietly(file);
                file.createNewFile();
            }
            // append=false truncates any existing content; only the channel matters here, because
            // the lock is taken on it.
            outputStream = new FileOutputStream(file, false);
            this.fileChannel = outputStream.getChannel();
        } catch (Throwable e) {
        }
    }

    /**
     * Leaves the channel open, so tryLock can take the lock again later.
     */
    public final void releaseLock() {
        FileLock fileLock = this.fileLock;
        if (fileLock != null) {
            try {
                fileLock.release();
                this.fileLock = null;
            } catch (Throwable e) {
            }
        }
    }

    public final synchronized void delete() {
        releaseLock();
        closeStreams();
        if (file != null && file.exists()) {
            file.delete();
        }
        // With file cleared, every later tryLock on this instance returns false at once.
        file = null;
    }

    public final synchronized boolean tryLock() {
        if (file == null) {
            return false;
        }
        if (fileLock != null && fileLock.isValid()) {
            return true;
        }
        if (fileChannel == null) {
            return false;
        }
        try {
            // Returns null when another process holds the lock. An overlapping lock already held
            // in this JVM throws instead, and the catch below turns that into false.
            fileLock = fileChannel.tryLock();
            return fileLock != null;
        } catch (Throwable e) {
        }
        return false;
    }

    public final void closeStreams() {
        if (fileChannel != null) {
            FileUtils.IoUtils.closeQuietly(fileChannel);
            fileChannel = null;
        }
        if (outputStream != null) {
            FileUtils.IoUtils.closeStreamQuietly(outputStream);
            outputStream = null;
        }
    }
}
