package app.analytics;

/**
 * Says whether analytics reports may go out now; {@link Analytics} holds one.
 */
public interface ReportFilter {
    boolean accept();
}
