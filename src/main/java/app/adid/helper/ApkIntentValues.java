package app.adid.helper;

/**
 * What an intent that installs an APK file carries: its MIME type and the scheme prefix of a
 * plain file path.
 */
public final class ApkIntentValues {
    private ApkIntentValues() {
    }

    public static String getMimeType() {
        return "application/vnd.android.package-archive";
    }

    public static String getFilePrefix() {
        return "file://";
    }
}
