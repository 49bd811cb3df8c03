package crash.switchmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.UUID;

/** Helpers of the crash handling: the session of this process and report files. */
public final class IoUtils {

    /** What a report is about. */
    public enum CrashType {
        JAVA_CRASH,
        NATIVE_CRASH,
        RECOVERY
    }

    private static final String SESSION_ID = UUID.randomUUID().toString();

    private IoUtils() {
    }

    /** The id of this process's run; the same for every report of the run. */
    public static String getSessionId() {
        return SESSION_ID;
    }

    /** Names the report by app and kind, e.g. {@code com.example_java_crash}. */
    public static String getBuildId(String packageName, CrashType crashType) {
        return packageName + "_" + crashType.name().toLowerCase(Locale.ROOT);
    }

    public static void writeToFile(byte[] data, File file) throws IOException {
        try (FileOutputStream output = new FileOutputStream(file)) {
            output.write(data);
        }
    }
}
