package app.text;

/**
 * Constant strings shared by the loaders.
 */
public final class StringConstants {

    /**
     * Values used when the remote config holds no entry.
     */
    public static final class Defaults {
        /**
         * No built-in policy: an empty document leaves every limit unset (-1).
         */
        public static final String POLICY_FILE = "";
    }
}
