/*
 * Holds one process-wide Config made of a report sink and a share availability checker. It is
 * created by the first getInstance call, which also initialises AppContext with that context.
 * Callers fill it through chained setters and may call validate, which throws unless both parts
 * are set.
 */
package app.res.ids;

import android.content.Context;

import app.analytics.event.ReportSink;
import app.ui.notch.AppContext;

public class ShareManager {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * Config to other threads.
     */
    public static volatile Config config;

    /**
     * Builds the config lazily with double-checked locking. A context passed on later calls is
     * ignored.
     */
    public static Config getInstance(Context context) {
        if (config == null) {
            synchronized (ShareManager.class) {
                if (config == null) {
                    config = new Config(context);
                    AppContext.init(context);
                }
            }
        }
        return config;

    }


    /**
     * Reads the static config, so Config.validate checks the shared instance rather than whichever
     * object it is called on.
     */
    public static void checkConfig() throws Exception {
        if (config == null || config.reportSink == null || config.availabilityChecker == null) {
            throw new Exception("config must not be null");
        }
    }


    public synchronized static Config getConfig() {
        return config;
    }

    public static ShareAvailabilityChecker getAvailabilityChecker() {
        // Throws NullPointerException if getInstance has not run yet.
        return getConfig().availabilityChecker;
    }

    public static class Config {
        public ReportSink reportSink;
        public ShareAvailabilityChecker availabilityChecker;

        public Config(Context context) {

        }


        public Config reportSink(ReportSink reportSink) {
            this.reportSink = reportSink;
            return this;
        }

        public Config availabilityChecker(ShareAvailabilityChecker checker) {
            this.availabilityChecker = checker;
            return this;
        }

        public void validate() throws Exception {
            checkConfig();
        }
    }
}
