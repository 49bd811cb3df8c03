package app.cache.update.config;

import android.content.Context;

import app.cloud.sync.ExpiringCacheGate;
import app.cloud.sync.SessionCacheStore;
import app.http.DataCallback;
import app.http.NetworkRequest;
import app.http.Result;
import app.platform.context.AppContext;
import app.stats.DeviceReport;
import app.stats.DownloadStore;
import app.stats.PrefsStore;

/**
 * The gate of the device report ("FU", DeviceReport, answered by DownloadStore): sent from the
 * main process when its interval (stored as "fsit" by the answer, ten minutes until then) has
 * passed since the last answer, as StoreChecker sends the stored-files report. Key and interval
 * names follow StoreChecker's "bflst"/"bfsit" (a guess).
 */
public final class DeviceReportGate extends ExpiringCacheGate {
    public DeviceReportGate(Context context) {
        super(context);
    }

    @Override
    public boolean isEnabled() {
        return SessionCacheStore.isActive();
    }

    @Override
    public String getKey() {
        return "flst";
    }

    @Override
    public long getExpiryMillis() {
        return PrefsStore.getLong(getContext(), "fsit", 600000L);
    }

    @Override
    public void onReport(EventHolder holder) {
        if (!AppContext.isOnline()) {
            sent = false;
            return;
        }
        Context context = getContext();
        new NetworkRequest<>(context, new DeviceReport(context, this, holder), new DownloadStore(context, holder))
                .enqueue(new DataCallback<Integer>() {
                    @Override
                    public void onSuccess(Result<Integer> result) {
                        if (result.code == 0 && result.data != null && result.data >= 0) {
                            refresh();
                        }
                        sent = false;
                    }

                    @Override
                    public void onError(Exception e) {
                        sent = false;
                    }
                });
    }
}
