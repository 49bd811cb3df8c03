package app.adid.helper;

import android.os.Build;

/**
 * Tells an emulator from a device by the build it reports.
 */
public final class EmulatorCheck {

    private EmulatorCheck() {
    }

    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || "goldfish".equals(Build.HARDWARE)
                || "ranchu".equals(Build.HARDWARE);
    }
}
