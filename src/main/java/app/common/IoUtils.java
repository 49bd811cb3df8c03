package app.common;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.adid.helper.DigestUtils;
import app.adid.helper.FileUtils;
import app.adid.helper.PackageUtils;

/**
 * File, stream and digest helpers of the crash report bundle, over the helpers the app already
 * has for them.
 */
public final class IoUtils {

    private IoUtils() {
    }

    /** Copies the file to {@code target}; a failed copy leaves no target behind. */
    public static boolean copyFile(File source, File target) {
        return FileUtils.copyFile(source, target);
    }

    /**
     * Copies the input to its end into the output, then closes the input (the callers open it for
     * the copy). A read or write error ends the copy with what was written so far.
     */
    public static void copy(InputStream input, OutputStream output) {
        byte[] buffer = new byte[8192];
        try {
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
        } catch (IOException ignored) {
        } finally {
            closeQuietly(input);
        }
    }

    public static int getVersionCode(Context context) {
        return PackageUtils.getVersionCode(context);
    }

    public static String hashBytes(byte[] bytes) {
        return DigestUtils.hashBytes(bytes);
    }

    public static String hashString(String text) {
        return DigestUtils.hashString(text);
    }

    public static String hashFile(File file) {
        return DigestUtils.hashFile(file);
    }

    /** Deletes the directory with everything in it; nothing happens when it does not exist. */
    public static void deleteDir(File directory) throws IOException {
        FileUtils.deleteRecursively(directory);
    }

    public static void closeQuietly(Closeable closeable) {
        app.common.util.io.IoUtils.closeQuietly(closeable);
    }
}
