/*
 * Gates a report behind an expiring cache. The gate is always enabled, keys its cache by a session
 * or configured id, and takes its lifetime from stored preferences. When a report is due, the
 * cache manager is initialized and the device is online, it asks the server for a count and logs
 * that count with an auth flag. An accepted count also refreshes the gate, and the sent mark is
 * cleared whenever the request finishes.
 */
package stats;

import android.content.Context;
import android.text.TextUtils;

import app.cache.util.CacheManager;
import app.cloud.sync.ExpiringCacheGate;
import app.cloud.sync.SessionCacheStore;
import app.platform.context.AppContext;
import app.settings.store.SessionPage;
import app.stats.AppInfoRequest;
import app.stats.CloudConfig;
import app.stats.EventLogger;
import app.stats.PrefsStore;
import app.http.DataCallback;
import app.http.NetworkRequest;
import app.http.Result;
import app.core.util.Preconditions2;

public final class AclCountGate extends ExpiringCacheGate {
    public AclCountGate(Context context) {
        super(context);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final String getKey() {
        return "aclst";
    }

    @Override
    public final String getCacheKey() {
        // The page's primary id wins, then the stored value, then the page's fallback id
        SessionCacheStore sessionCacheStore = SessionCacheStore.INSTANCE;
        SessionPage page = SessionCacheStore.getPage();
        if (page != null) {
            String primaryId = page.getPrimaryId();
            if (!TextUtils.isEmpty(primaryId)) {
                return primaryId;
            }
        }
        CloudConfig actionHandler = CloudConfig.instance;
        String strValue = CloudConfig.getString("nHBqphb", null);
        if (!TextUtils.isEmpty(strValue)) {
            return strValue;
        }
        if (page != null) {
            String fallbackId = page.getFallbackId();
            if (!TextUtils.isEmpty(fallbackId)) {
                return fallbackId;
            }
        }
        // Empty string when no id is found anywhere, so callers still get a non-null key.
        return "";
    }

    @Override
    public final long getExpiryMillis() {
        PrefsStore prefsStore = PrefsStore.INSTANCE;
        // Lifetime in milliseconds, defaulting to 600000 (ten minutes); ConfigUpdateParser writes "asit" as
        // a version number of minutes times 60000.
        return PrefsStore.getLong(getContext(), "asit", 600000L);
    }

    @Override
    public final void onReport(final ExpiringCacheGate.EventHolder eventHolder) {
        // Returns before any request and without clearing sent when the cache manager is not
        // initialized or the device is offline.
        if (!CacheManager.isInitialized() || !AppContext.isOnline()) {
            return;
        }
        Context context = getContext();
        final AppInfoRequest params = new AppInfoRequest(context, this);
        final AuthFlagLoader flagLoader = new AuthFlagLoader(context);
        // The loader travels with the request, and its flagValue is read when a callback runs, not
        // when the request is built.
        new NetworkRequest<>(context, params, flagLoader).enqueue(new DataCallback<Integer>() {
            public final void fallback() {
                EventLogger eventLogger = EventLogger.INSTANCE;
                EventLogger.logWithFlag(eventHolder, -1, flagLoader.flagValue);
            }

            @Override
            public final void onError(Exception e) {
                // A failed request still logs, with -1 as the count, before the sent mark is
                // cleared.
                fallback();
                AclCountGate.this.sent = false;
            }

            @Override
            public final void onSuccess(Result<Integer> result) {
                // A nonzero result code, or a value that Preconditions2.compare ranks below 0, is
                // handled like an error and logs -1. Only an accepted count is logged as is and
                // calls refresh().
                if (result.code != 0 || Preconditions2.compare(result.value.intValue(), 0) < 0) {
                    fallback();
                } else {
                    EventLogger eventLogger = EventLogger.INSTANCE;
                    EventLogger.logWithFlag(eventHolder, result.value.intValue(), flagLoader.flagValue);
                    AclCountGate.this.refresh();
                }
                AclCountGate.this.sent = false;
            }
        });
    }
}
