/*
 * An ExpiringCacheGate under key dlst with a 30-minute expiry; when reported, it uploads the
 * pending downloads from SyncedConfigStore if the session cache is active, then refreshes the
 * gate, clearing sent in both paths.
 */
package app.stats;

import android.annotation.SuppressLint;
import android.content.Context;

import app.cloud.sync.ExpiringCacheGate;
import app.cloud.sync.SessionCacheStore;

import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("LongLogTag")
public final class PendingDownloadReporter extends ExpiringCacheGate {
    public final String key;
    /**
     * 30 minutes is 1,800,000 ms, the value getExpiryMillis returns.
     */
    public long ttlMillis = TimeUnit.MINUTES.toMillis(30);

    public PendingDownloadReporter(final Context ctx) {
        super(ctx);
        key = "dlst";
    }

    @Override
    public final boolean isEnabled() {
        return SessionCacheStore.isActive();
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final long getExpiryMillis() {
        return ttlMillis;
    }

    @Override
    public final void onReport(ExpiringCacheGate.EventHolder holder) {
        // With the session store inactive, sent is cleared without uploading or calling refresh.
        if (!SessionCacheStore.isActive()) {
            sent = false;
            return;
        }
        List<DownloadInfo> items = SyncedConfigStore.getPendingDownloads();
        if (items != null && !items.isEmpty()) {
            PendingUploader.upload(items, false);
        }
        refresh();
        sent = false;
    }
}
