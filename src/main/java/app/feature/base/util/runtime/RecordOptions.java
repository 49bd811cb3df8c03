package app.feature.base.util.runtime;

/**
 * The status the config server gives a record (ConfigRecord.options): a code, and a message when the record
 * is refused. app.config.parse.ConfigParser calls it RecordStatus, app.cache.data.net.PageConfigLoader reads it as
 * the record's error.
 */
public class RecordOptions {
    public String code;
    public String message;

    public RecordOptions(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public RecordOptions(String code) {
        this(code, null);
    }
}
