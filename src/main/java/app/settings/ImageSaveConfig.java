/*
 * Holds one process-wide Builder whose report sink and options are read through static getters.
 * init and getBuilder both create it lazily, and init also stores the given Context in
 * ContextHolder. validate throws unless setReportSink and setOptions have both stored non-null
 * values.
 */
package app.settings;

import android.content.Context;
import app.analytics.event.ReportSink;

public class ImageSaveConfig {
    public static volatile Builder builder = null;

    public static void validate() throws Exception {
        if (
            builder == null || builder.reportSink == null ||
            builder.options == null
        ) {
            throw new Exception("config must not be null");
        }
    }

    /**
     * Double-checked creation. The context is replaced on every call,
     * even when the builder already exists.
     */
    public static Builder init(Context context) {
        // The volatile field lets this unlocked check see a fully built Builder; the second check
        // inside the lock stops two racing callers from each creating one.
        if (builder == null) {
            synchronized (ImageSaveConfig.class) {
                if (builder == null) {
                    builder = new ImageSaveConfig.Builder();
                }
            }
        }
        ContextHolder.setContext(context);
        return builder;
    }

    /**
     * Returns null rather than throwing when setOptions has not been called; call validate first
     * to get an exception instead.
     */
    public static SdkOptions getOptions() {
        return getBuilder().options;
    }

    public static ReportSink getReportSink() {
        return getBuilder().reportSink;
    }

    /**
     * static synchronized locks the same class object as the block in init, so the two creation
     * paths never both create a builder.
     */
    public static synchronized Builder getBuilder() {
        if (builder == null) {
            builder = new Builder();
        }
        return builder;
    }

    public static class Builder {

        public ReportSink reportSink;
        public SdkOptions options;

        public Builder setReportSink(final ReportSink sink) {
            reportSink = sink;
            return this;
        }

        /**
         * Checks the static builder field, not necessarily this instance.
         */
        public void validate() throws Exception {
            ImageSaveConfig.validate();
        }

        public Builder setOptions(final SdkOptions options) {
            this.options = options;
            return this;
        }
    }
}
