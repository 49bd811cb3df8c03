package ad.loader.base;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Map;

import ad.loader.sdk.style.AdStyle;
import app.ads.config.CacheConfig;
import app.cache.data.net.LoadRequest;
import app.cache.data.net.EventLogger;
import app.cache.data.net.PendingRequests;
import ad.loader.sdk.net.ConfigRequest;
import app.config.parse.ServiceException;
import app.config.strategy.AdStrategyConfig;
import app.download.entry.ConfigRecord;
import app.ads.core.impl.common.AdResultType;
import ad.loader.sdk.mediation.error.AdError;
import app.image.loader.ConfigParser;
import app.image.loader.SettingsReader;

import app.common.util.StringDecoder;

/**
 * Loads a ConfigRecord for a request, trying saved settings, the local lookup or a queued network
 * request, and reports exactly one result to the callback.
 */
public class ResourceFetcher {

    public Context context;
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
        // Cleared only when a result reaches a callback; with no callback set it stays true.
        loading = true;

        CacheConfig config = CacheConfig.getInstance(this.context);
        // With netEnabled the disk path is tried first; otherwise a non-persistent request is
        // queued when the strategy allows, else the cache is read directly.
        if (config.netEnabled) {
            tryLoadFromDisk(req, style);
            return;
        }

        AdStrategyConfig strategy = AdStrategyConfig.getConfig(this.context);
        if (strategy.isEnabled() && !req.persistent) {
            queueRequest(req);
            return;
        }

        loadFromCache(req, false);
    }

    public final void tryLoadFromDisk(LoadRequest req, AdStyle style) {
        ConfigRecord record;
        String id = SettingsReader.getStringSetting(context, StringDecoder.decode("CR9VPjIADmYlAhIDTTwCDzVQMTICBVczBAZESScCEQ=="), req.getKey());
        if (!TextUtils.isEmpty(id)) {
            long now = SystemClock.elapsedRealtime();
            // The saved id is parsed against the current elapsed-realtime clock, so its age is
            // measured from boot, not wall time.
            record = ConfigParser.parse(context, req.getSlotId(), id, now, req.getKey());
        } else {
            record = null;
        }

        boolean pending = false;
        if (record == null) {
            CacheConfig config = CacheConfig.getInstance(context);
            if (config.diskEnabled) {
                record = ConfigParser.lookup(req.getSlotId(), req.getKey());
                if (record == null) {
                    AdStrategyConfig strategy = AdStrategyConfig.getConfig(context);
                    if (strategy.isEnabled() && !req.persistent) {
                        queueRequest(req);
                        pending = true;
                    }
                }
            } else {
                // With disk lookup off, the style-specific setting is the last source tried.
                id = SettingsReader.getStyleSetting(context, style);
                if (!TextUtils.isEmpty(id)) {
                    long now = SystemClock.elapsedRealtime();
                    record = ConfigParser.parse(context, req.getSlotId(), id, now, req.getKey());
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
            notifyError(new AdError(AdResultType.NO_CONFIG.code, AdResultType.NO_CONFIG.message));
        }
    }

    public final void queueRequest(final LoadRequest req) {
        PendingRequests.addRequest(req, new ConfigRequest.ResultCallback() {
            @Override
            public void onResult(Map<String, ConfigRecord> result) {
                // The result map may hold other keys; only this request's key counts.
                ConfigRecord record = result.get(req.getKey());
                if (record != null) {
                    ServiceException ex = record.result;
                    if (ex == null || ex.code.equals(StringDecoder.decode("UA=="))) {
                        notifySuccess(record);
                        return;
                    }
                    // A record that carries a non-matching error is treated as a failure of that
                    // error's type.
                    onError(ex.getResultType());
                } else {
                    onError(AdResultType.CACHE_MISS);
                }
            }

            @Override
            public void onError(AdResultType type) {
                // every other failure falls back to the local cache
                if (type != AdResultType.OK) {
                    // An OK type reaching onError is reported as an error as is; any other type
                    // gets one more try from the local cache.
                    loadFromCache(req, true);
                    return;
                }
                notifyError(new AdError(type.code, type.message));
            }
        });
    }

    public final void loadFromCache(LoadRequest req, boolean fallback) {
        ConfigRecord result = ConfigParser.lookup(req.getSlotId(), req.getKey());
        EventLogger logger = new EventLogger(req);
        // The logged action tells a fallback read apart from a direct one.
        String action = StringDecoder.decode(fallback ? "UA==" : "UQ==");
        logger.logAction(req, action);
        if (result != null) {
            notifySuccess(result);
            return;
        }
        notifyError(new AdError(AdResultType.NO_CONFIG.code, AdResultType.NO_CONFIG.message));
    }

    public final void notifySuccess(ConfigRecord slot) {
        // Results are dropped silently when no callback is set, and loading is left true.
        if (callback != null) {
            loading = false;
            callback.onSuccess(slot);
        }
    }

    public final void notifyError(AdError error) {
        if (callback != null) {
            loading = false;
            callback.onError(error);
        }
    }

    static {
        StringDecoder.decode("KR9VPkMgDmohHwAeXDIUNQtKPg==");
    }

    public interface FetchCallback {
        void onSuccess(ConfigRecord slot);

        void onError(AdError error);
    }
}
