package app.resource.drawable;

/**
 * Marker type with no members; any implementation satisfies the options check in MaterialReportConfig.
 */
public interface Options {
}
