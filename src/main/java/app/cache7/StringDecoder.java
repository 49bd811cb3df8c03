package app.cache7;

import app.analytics.Analytics;
import app.analytics.ReportFilter;
import app.analytics.event.ReportSinkImpl;
import app.config.remote.RemoteConfigFlags;

/**
 * 上报初始化。
 */
public final class StringDecoder {

    public static final StringDecoder INSTANCE = new StringDecoder();

    public void init() {
        Analytics.INSTANCE.register(new ReportSinkImpl());
        Analytics.INSTANCE.setFilter(new ReportFilter() {
            @Override
            public boolean accept() {
                return RemoteConfigFlags.isAnalyticsEnabled();
            }
        });
    }
}
