/*
 * Finds a ConfigRecord for a LoadRequest and reports it to one FetchCallback. fetch picks a path:
 * a disk lookup when CacheConfig marks it supported, a queued request through PendingRequests when
 * the strategy is enabled and the request is not persistent, and otherwise a direct cache read.
 * The disk path can hand off to the queue, and a failed queued request falls back to the cache
 * read. Each outcome goes through notifySuccess or notifyError, and these clear the loading flag
 * only when a callback is set.
 */
package ad.loader.base;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Map;

import app.ads.core.AdStyle;
import app.ads.config.CacheConfig;
import app.cache.data.net.LoadRequest;
import app.cache.data.net.EventLogger;
import app.cache.data.net.PendingRequests;
import app.data.store.core.api.ResultCallback;
import app.config.parse.ServiceException;
import app.config.strategy.AdStrategyConfig;
import app.download.entry.ConfigRecord;
import app.ads.core.impl.common.AdResultType;
import app.ads.core.impl.common.AdError2;
import app.feature.base.util.runtime.RecordOptions;
import app.image.loader.ConfigParser;
import app.image.loader.SettingsReader;

import app.common.util.StringDecoder;

public class ResourceFetcher {

    public Context context;
    /**
     * Set to true by fetch and cleared only by a notify method while a callback is set, so it
     * stays true if no callback was ever set.
     */
    public boolean loading;
    public FetchCallback callback;

    public ResourceFetcher(Context context) {
        this.context = context;
    }

    public void setCallback(FetchCallback callback) {
        this.callback = callback;
    }

    public boolean isLoading() {
        return loading;
    }

    public void fetch(LoadRequest req, AdStyle style) {
        loading = true;

        CacheConfig config = CacheConfig.getInstance(this.context);
        if (config.supported) {
            tryLoadFromDisk(req, style);
            return;
        }

        AdStrategyConfig strategy = AdStrategyConfig.getInstance(this.context);
        if (strategy.isEnabled() && !req.persistent) {
            queueRequest(req);
            return;
        }

        loadFromCache(req, false);
    }

    /**
     * Tries its sources in order. First it uses an id stored in settings under the request's cache
     * key and builds a record stamped with elapsedRealtime. Only if that gives nothing does it use
     * the parser's stored record in primary mode, or else display text derived from the style.
     */
    public final void tryLoadFromDisk(LoadRequest req, AdStyle style) {
        ConfigRecord record;
        String id = SettingsReader.getStringSetting(context, StringDecoder.decode("CR9VPjIADmYlAhIDTTwCDzVQMTICBVczBAZESScCEQ=="), req.getCacheKey());
        if (!TextUtils.isEmpty(id)) {
            long now = SystemClock.elapsedRealtime();
            record = ConfigParser.buildRecord(context, req.getTag(), id, now, req.getCacheKey());
        } else {
            record = null;
        }

        boolean pending = false;
        if (record == null) {
            CacheConfig config = CacheConfig.getInstance(context);
            if (config.primary) {
                record = ConfigParser.loadRecord(req.getTag(), req.getCacheKey());
                // This is the only point where the disk path hands off to the queue. A persistent
                // request or a disabled strategy ends with the NO_CONFIG error below instead.
                if (record == null) {
                    AdStrategyConfig strategy = AdStrategyConfig.getInstance(context);
                    if (strategy.isEnabled() && !req.persistent) {
                        queueRequest(req);
                        pending = true;
                    }
                }
            } else {
                id = SettingsReader.getDisplayText(context, style);
                if (!TextUtils.isEmpty(id)) {
                    long now = SystemClock.elapsedRealtime();
                    record = ConfigParser.buildRecord(context, req.getTag(), id, now, req.getCacheKey());
                }
            }
        }

        // a queued request reports its own result later
        if (pending) {
            return;
        }
        if (record != null) {
            notifySuccess(record);
        } else {
            notifyError(new AdError2(AdResultType.NO_CONFIG.code, AdResultType.NO_CONFIG.message));
        }
    }

    public final void queueRequest(final LoadRequest req) {
        PendingRequests.load(req, new ResultCallback() {
            @Override
            public void onLoaded(Map<String, ConfigRecord> result) {
                ConfigRecord record = result.get(req.getCacheKey());
                if (record != null) {
                    RecordOptions ex = record.options;
                    // A record with no options, or whose options code matches the decoded marker,
                    // counts as success. Any other code is mapped to a result type through
                    // ServiceException and handled as a load error.
                    if (ex == null || ex.code.equals(StringDecoder.decode("UA=="))) {
                        notifySuccess(record);
                        return;
                    }
                    onError(new ServiceException(ex.code).getResultType());
                } else {
                    onError(AdResultType.CACHE_MISS);
                }
            }

            @Override
            public void onError(AdResultType type) {
                // every other failure falls back to the local cache
                if (type != AdResultType.OK) {
                    loadFromCache(req, true);
                    return;
                }
                // Only AdResultType.OK reaches this line.
                notifyError(new AdError2(type.code, type.message));
            }
        });
    }

    /**
     * The fallback flag only chooses which action string is logged. The lookup and the outcome are
     * the same either way: the parser's record, or NO_CONFIG when it has none.
     */
    public final void loadFromCache(LoadRequest req, boolean fallback) {
        ConfigRecord result = ConfigParser.loadRecord(req.getTag(), req.getCacheKey());
        EventLogger logger = new EventLogger(req);
        String action = StringDecoder.decode(fallback ? "UA==" : "UQ==");
        logger.logAction(req, action);
        if (result != null) {
            notifySuccess(result);
            return;
        }
        notifyError(new AdError2(AdResultType.NO_CONFIG.code, AdResultType.NO_CONFIG.message));
    }

    public final void notifySuccess(ConfigRecord slot) {
        if (callback != null) {
            // Cleared before the callback runs, so a callback that starts a new fetch leaves
            // loading set to true.
            loading = false;
            callback.onSuccess(slot);
        }
    }

    public final void notifyError(AdError2 error) {
        if (callback != null) {
            loading = false;
            callback.onError(error);
        }
    }

    static {
        StringDecoder.decode("KR9VPkMgDmohHwAeXDIUNQtKPg==");
    }

    /**
     * Receives the result of a fetch, and loading is already false when either method is called.
     */
    public interface FetchCallback {
        void onSuccess(ConfigRecord slot);

        void onError(AdError2 error);
    }
}
