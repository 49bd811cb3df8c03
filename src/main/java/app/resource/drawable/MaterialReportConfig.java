/*
 * Keeps one shared Builder holding a report sink and an Options object. Callers obtain it, set
 * both fields, then call build, which throws unless both are present. getReportSink goes through
 * getBuilder, so before setup it creates an empty builder and returns null.
 */
package app.resource.drawable;

import android.content.Context;
import app.ui.notch.AppContext;
import app.analytics.event.ReportSink;

public class MaterialReportConfig {

    public static volatile Builder instance;

    /**
     * Double-checked creation shares the one Builder with getBuilder.
     */
    public static Builder getInstance(Context context) {
        if (instance == null) {
            synchronized (MaterialReportConfig.class) {
                if (instance == null) {
                    instance = new Builder();
                }
            }
        }
        // The application context is handed over on every call, not only on creation.
        AppContext.init(context);
        return instance;
    }

    /**
     * Throws unless the shared instance exists and both options and reportSink are non-null.
     */
    public static void checkConfig() throws Exception {
        if (instance == null || instance.options == null || instance.reportSink == null) {
            throw new Exception("config must not be null");
        }
    }

    public static ReportSink getReportSink() {
        return getBuilder().reportSink;
    }


    /**
     * A synchronized static method locks MaterialReportConfig.class, the same monitor as the block
     * in getInstance.
     */
    public static synchronized Builder getBuilder() {
        if (instance == null) {
            instance = new Builder();
        }
        return instance;
    }

    public static class Builder {
        public ReportSink reportSink;
        public Options options;

        public Builder setReportSink(ReportSink reportSink) {
            this.reportSink = reportSink;
            return this;
        }

        public Builder setOptions(Options options) {
            this.options = options;
            return this;
        }

        /**
         * Checks the shared instance, not necessarily this builder.
         */
        public void build() throws Exception {
            checkConfig();
        }

    }
}
