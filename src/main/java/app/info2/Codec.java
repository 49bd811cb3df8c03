package app.info2;

/**
 * Names of the remote-config values the diagnostic event reports read.
 */
public final class Codec {
    /**
     * The switch of the counted diagnostic reports (a guess at its name: the first commit does not
     * hold it).
     */
    public static final String FEATURE_ID = "diag_report_state";

    private Codec() {
    }
}
