package app.ads.core.impl.common;

/**
 * Identity of the ad SDK the reports are sent for (id, name, version); empty until the app sets
 * it at start.
 */
public final class SdkInfo {

    private static volatile String id = "";
    private static volatile String name = "";
    private static volatile String version = "";

    private SdkInfo() {
    }

    public static void set(String sdkId, String sdkName, String sdkVersion) {
        id = sdkId == null ? "" : sdkId;
        name = sdkName == null ? "" : sdkName;
        version = sdkVersion == null ? "" : sdkVersion;
    }

    public static String getId() {
        return id;
    }

    public static String getSdkId() {
        return id;
    }

    public static String getName() {
        return name;
    }

    public static String getSdkName() {
        return name;
    }

    public static String getSdkVersion() {
        return version;
    }

    /** A new id for each ad request, which its reports carry. */
    public static String getRequestId() {
        return java.util.UUID.randomUUID().toString();
    }
}
