package app.analytics.events;

import android.content.Context;

/**
 * The analytics event client that the agreed start-up (PrivacyInitCoroutine) starts, one per
 * process. Nothing in the tree says what it records beyond being started with the application:
 * it keeps the application context and sends nothing.
 */
public final class AnalyticsEventClient {
    private static volatile AnalyticsEventClient instance;

    private Context context;

    private AnalyticsEventClient() {
    }

    public static AnalyticsEventClient getInstance(Context context) {
        if (instance == null) {
            synchronized (AnalyticsEventClient.class) {
                if (instance == null) {
                    instance = new AnalyticsEventClient();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
