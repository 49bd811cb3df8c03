package app.adid.helper;

import android.app.Application;
import android.os.Build;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The name of the process this code runs in: the package name in the app's main process, the
 * package name and a ':' suffix in its other processes.
 */
public final class ProcessNames {

    private static String processName;

    private ProcessNames() {
    }

    public static synchronized String current() {
        if (processName == null) {
            processName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    ? Application.getProcessName() : readCommandLine();
        }
        return processName;
    }

    public static String getProcessName() {
        return current();
    }

    public static String getCurrentProcessName() {
        return current();
    }

    /**
     * The start of the names of files one process keeps for itself: empty in the main process, the
     * ':' suffix and '_' in the others, so that processes do not write each other's files.
     */
    public static String getPrefix() {
        String name = current();
        int colon = name == null ? -1 : name.indexOf(':');
        return colon < 0 ? "" : name.substring(colon + 1) + "_";
    }

    /**
     * The first part of /proc/self/cmdline, which is the process name; null when it cannot be read.
     */
    private static String readCommandLine() {
        try (FileInputStream input = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = input.read(buffer);
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return end > 0 ? new String(buffer, 0, end, StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
