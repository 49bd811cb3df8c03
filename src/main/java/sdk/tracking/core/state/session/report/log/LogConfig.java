/*
 * Tag that each event reports as self_aid in its debug info.
 */
package sdk.tracking.core.state.session.report.log;

public class LogConfig {
    public static String tag = "";
}
