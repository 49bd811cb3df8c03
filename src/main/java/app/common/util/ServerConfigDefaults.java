package app.common.util;

/**
 * Switches the server configuration can turn; this build reads no server configuration, so each
 * keeps its default.
 */
public final class ServerConfigDefaults {
    private ServerConfigDefaults() {
    }

    /** The cutout template settings of the server configuration; none is read, so null. */
    public static String getCutoutConfig() {
        return null;
    }

    /** The template list settings of the server configuration; none is read, so null. */
    public static String getTemplateConfig() {
        return null;
    }

    public static final class RemoteConfigFlags {
        private RemoteConfigFlags() {
        }

        /**
         * Whether users of the attribution channel count as UNNATURAL at once; off by default.
         */
        public static boolean isAttributionEnabled() {
            return false;
        }
    }
}
