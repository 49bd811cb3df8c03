package app.feature.base.util.runtime;

/**
 * Options a config record may carry; the first commit keeps the field but reads none of them.
 */
public class RecordOptions {
}
