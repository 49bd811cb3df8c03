package crash.switchmap;

import android.content.Context;
import android.content.pm.Signature;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.CRC32;

import app.cache.CacheFiles;
import app.context.core.AppContextHolder;

/** Helpers of the crash handling: the session of this process and report files. */
public final class CrashReportUtils {

    /** What a report is about. */
    public enum CrashType {
        JAVA_CRASH,
        NATIVE_CRASH,
        RECOVERY
    }

    private static final String SESSION_ID = UUID.randomUUID().toString();

    private CrashReportUtils() {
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

    /** Where the crash reports of the app are written; empty before the app has a context. */
    public static String getLogDir() {
        Context context = AppContextHolder.getContext();
        return context == null ? "" : CacheFiles.getCrashDir(context).getAbsolutePath();
    }

    /** Free bytes on the storage of the app's own files. */
    public static long getFreeSpace(Context context) {
        return context.getFilesDir().getUsableSpace();
    }

    /** The MD5 digest of the app's signing certificates, one after the other. */
    public static byte[] getSignatureBytes(Signature[] signatures) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        for (Signature signature : signatures) {
            digest.update(signature.toByteArray());
        }
        return digest.digest();
    }

    /** Lower-case hex, two digits a byte. */
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    /** The CRC-32 of a file's content, to tell an altered install package from the shipped one. */
    public static long hashFile(File file) throws IOException {
        CRC32 crc = new CRC32();
        byte[] buffer = new byte[8192];
        try (InputStream input = new FileInputStream(file)) {
            int n;
            while ((n = input.read(buffer)) > 0) {
                crc.update(buffer, 0, n);
            }
        }
        return crc.getValue();
    }
}
