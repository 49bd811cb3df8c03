/*
 * Holds one process-wide ConfigBuilder carrying a report sink and a JSON callback. Callers get it
 * from getInstance or getBuilder, set both fields, then call build, which throws unless both are
 * set. The getters go through getBuilder, so before setup they create an empty builder and return
 * null.
 */
package app.resource.drawable;

import android.content.Context;
import app.ui.notch.AppContext;
import app.analytics.event.ReportSink;

public class DownloadConfig {

    public static volatile ConfigBuilder instance;


    /**
     * Throws unless the shared instance exists and both of its fields are non-null.
     */
    public static void checkConfig() throws Exception {
        if (instance == null || instance.reportSink == null || instance.jsonCallback == null) {
            throw new Exception("config must not be null");
        }
    }

    public static JsonCallback getJsonCallback() {
        return getBuilder().jsonCallback;
    }

    public static ReportSink getReportSink() {
        return getBuilder().reportSink;
    }

    /**
     * A synchronized static method locks DownloadConfig.class, the same monitor as the block in
     * getInstance.
     */
    public static synchronized ConfigBuilder getBuilder() {
        if (instance == null) {
            instance = new ConfigBuilder();
        }
        return instance;
    }

    public static ConfigBuilder getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadConfig.class) {
                if (instance == null) {
                    instance = new ConfigBuilder();
                    // AppContext.init runs only when this call creates the builder; if getBuilder
                    // created it first, init is not run here.
                    AppContext.init(context);

                }
            }
        }
        return instance;
    }

    public static class ConfigBuilder {
        public ReportSink reportSink;
        public JsonCallback jsonCallback;

        public ConfigBuilder setReportSink(ReportSink reportSink) {
            this.reportSink = reportSink;
            return this;
        }

        public ConfigBuilder setJsonCallback(JsonCallback jsonCallback) {
            this.jsonCallback = jsonCallback;
            return this;
        }

        /**
         * Validates the shared instance rather than this object.
         */
        public void build() throws Exception {
            checkConfig();
        }
    }
}
