/*
 * Builds analytics event bundles and passes them to one static ReportListener. Until setListener
 * has been called, every report call does nothing. The helpers put name_s, from_source_s and
 * flag_s into a Bundle and send it with one of two event ids, with or without a key. A separate
 * map of BundleCollectors receives whole bundles through dispatchToCollectors.
 */
package app.analytics.proxy;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ProxyReporter {
    /**
     * Only dispatchToCollectors reads this map here, and an entry whose value is null is skipped
     * rather than called.
     */
    public static HashMap<String, BundleCollector> collectors = new HashMap<>();
    /**
     * Null until setListener runs; setListener refuses null, so once set the listener can be
     * replaced but never cleared.
     */
    public static ReportListener listener;

    /**
     * Each report helper reads the listener once into a local, so the null check and the call use
     * the same object; with no listener the event is dropped.
     */
    public static void reportDefault(Bundle eventParams) {
        ReportListener reportListener = listener;
        if (reportListener != null) {
            reportListener.report(67240565, eventParams);
        }
    }

    public static void reportDefaultWithKey(String key, Bundle eventParams) {
        ReportListener reportListener = listener;
        if (reportListener != null) {
            reportListener.reportWithKey(key, 67240565, eventParams);
        }
    }

    /**
     * Same as reportDefault but with the second event id, which the flagged helpers below use.
     */
    public static void reportFlagged(Bundle eventParams) {
        ReportListener reportListener = listener;
        if (reportListener != null) {
            reportListener.report(67262581, eventParams);
        }
    }

    public static void reportFlaggedWithKey(String key, Bundle eventParams) {
        ReportListener reportListener = listener;
        if (reportListener != null) {
            reportListener.reportWithKey(key, 67262581, eventParams);
        }
    }

    /**
     * HashMap order decides the call order. An exception from any collector is caught outside the
     * loop, so collectors not yet reached are skipped for this bundle.
     */
    public static void dispatchToCollectors(Bundle eventParams) {
        try {
            if (!collectors.isEmpty()) {
                for (Map.Entry<String, BundleCollector> entry : collectors.entrySet()) {
                    BundleCollector value = entry.getValue();
                    if (value != null) {
                        value.collect(eventParams);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /** The reporter as one listener: hands each event to the listener set, if any (s4p38). */
    public static ReportListener getInstance() {
        // Each call returns a new wrapper that looks up the static listener at report time, so a
        // listener set afterwards is still used.
        return new ReportListener() {
            @Override
            public void report(int event_id, Bundle bundle) {
                ReportListener reportListener = listener;
                if (reportListener != null) {
                    reportListener.report(event_id, bundle);
                }
            }

            @Override
            public void reportWithKey(String key, int event_id, Bundle bundle) {
                ReportListener reportListener = listener;
                if (reportListener != null) {
                    reportListener.reportWithKey(key, event_id, bundle);
                }
            }
        };
    }

    public static ReportListener getListener() {
        return ProxyReporter.listener;
    }

    public static void setListener(ReportListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("ProxyAlexReporter can not be empty");
        }
        ProxyReporter.listener = listener;
    }

    /**
     * Nothing is sent when name is null or empty, and empty from or flag values are left out. For
     * example, key null, name "home", from "" and flag "x" give {name_s=home, flag_s=x}, sent
     * through reportDefault.
     */
    public static void reportWithFlag(String key, String name, String from, String flag) {
        if (!TextUtils.isEmpty(name)) {
            Bundle b = new Bundle();
            b.putString("name_s", name);
            if (!TextUtils.isEmpty(from)) {
                b.putString("from_source_s", from);
            }
            if (!TextUtils.isEmpty(flag)) {
                b.putString("flag_s", flag);
            }
            if (TextUtils.isEmpty(key)) {
                reportDefault(b);
            } else {
                reportDefaultWithKey(key, b);
            }
        }
    }

    /**
     * Like reportWithFlag without a flag, but sent with the flagged event id: an empty key goes to
     * reportFlagged, any other key to reportFlaggedWithKey.
     */
    public static void reportFlaggedWithSource(String key, String name, String from) {
        if (!TextUtils.isEmpty(name)) {
            Bundle b = new Bundle();
            b.putString("name_s", name);
            if (!TextUtils.isEmpty(from)) {
                b.putString("from_source_s", from);
            }
            if (TextUtils.isEmpty(key)) {
                reportFlagged(b);
            } else {
                reportFlaggedWithKey(key, b);
            }
        }
    }

    /** A screen or view shown: the default event id. */
    public static void reportShowEvent(String name, String from) {
        reportWithFlag(null, name, from, null);
    }

    /** An action taken: the flagged event id. */
    public static void reportEvent(String name, String from) {
        reportFlaggedWithSource(null, name, from);
    }

    public static void reportWithTag(String name, String from, String flag) {
        reportWithFlag(null, name, from, flag);
    }

    public interface BundleCollector {
        void collect(Bundle eventParams);
    }

    public interface ReportListener {
        void report(int event_id, Bundle bundle);

        void reportWithKey(String key, int event_id, Bundle bundle);
    }

    /**
     * Keyed default event carrying only a name; reportWithSource and reportFlaggedSimple below
     * fill the missing arguments with null in the same way.
     */
    public static void reportSimple(String key, String name) {
        reportWithSource(key, name, null);
    }

    public static void reportWithSource(String key, String name, String from) {
        reportWithFlag(key, name, from, null);
    }

    public static void reportFlaggedSimple(String key, String name) {
        reportFlaggedWithSource(key, name, null);
    }
}
