package app.cache.data.net;

import android.os.Bundle;

import app.cache.data.util.LegacyEventLogger;
import app.ads.config.FeatureSwitches;

import app.common.util.StringDecoder;
import app.ads.core.impl.common.AdResultType;
import app.context.core.AppContextHolder;

/** Builds event bundles for a load request and hands them to the event log. */
public class EventLogger {
    public LoadRequest loadRequest;
    public long startTime = System.currentTimeMillis();
    public String screenName;
    public boolean isRetry = false;

    public boolean isPaused;

    public EventLogger(LoadRequest loadRequest) {
        this.loadRequest = loadRequest;
    }

    public void logStart(LoadRequest loadRequest) {
        if (!isEnabled()) {
            return;
        }

        Bundle logEvent = new Bundle();

        logEvent.putString(StringDecoder.decode(""), StringDecoder.decode(""));

        logEvent.putString(StringDecoder.decode(""), StringDecoder.decode(""));

        logEvent.putString(StringDecoder.decode(""), loadRequest.getTag());

        logEvent.putString(StringDecoder.decode(""), loadRequest.getCacheKey());

        logEvent.putString(StringDecoder.decode(""), loadRequest.getUrls().toString());

        LegacyEventLogger.logEvent(logEvent);
    }

    public void logAction(LoadRequest loadRequest, String action) {
        if (!FeatureSwitches.getInstance(AppContextHolder.getContext()).isSecondSwitchEnabled()) {
            return;
        }

        Bundle logEvent = new Bundle();

        logEvent.putString(StringDecoder.decode(""), StringDecoder.decode(""));

        logEvent.putString(StringDecoder.decode(""), StringDecoder.decode(""));

        logEvent.putString(StringDecoder.decode(""), action);

        logEvent.putString(StringDecoder.decode(""), loadRequest.getTag());

        logEvent.putString(StringDecoder.decode(""), loadRequest.getCacheKey());

        logEvent.putString(StringDecoder.decode(""), loadRequest.getUrls().toString());

        LegacyEventLogger.logEvent(logEvent);
    }

    public void logComplete(LoadRequest loadRequest) {
        if (!isEnabled()) {
            return;
        }

        Bundle logEvent = new Bundle();

        logEvent.putString(StringDecoder.decode(""), StringDecoder.decode(""));

        logEvent.putString(StringDecoder.decode(""), StringDecoder.decode(""));

        logEvent.putString(StringDecoder.decode(""), loadRequest.getTag());

        logEvent.putString(StringDecoder.decode(""), loadRequest.getCacheKey());

        logEvent.putString(StringDecoder.decode(""), loadRequest.getUrls().toString());

        LegacyEventLogger.logEvent(logEvent);
    }

    public boolean isEnabled() {
        return FeatureSwitches.getInstance(AppContextHolder.getContext()).isFirstSwitchEnabled();
    }

    public void logLoadTime(AdResultType resultTypeEnum, int viewSize) {
        if (!isEnabled()) {
            return;
        }

        long endTime = System.currentTimeMillis();
        long responseTime = endTime - startTime;

        Bundle logEvent = new Bundle();

        logEvent.putString(StringDecoder.decode(""), StringDecoder.decode(""));

        logEvent.putString(StringDecoder.decode(""), StringDecoder.decode(""));

        logEvent.putString(StringDecoder.decode(""), loadRequest.getTag());

        logEvent.putString(StringDecoder.decode(""), loadRequest.getCacheKey());

        logEvent.putString(StringDecoder.decode(""), loadRequest.getUrls().toString());

        logEvent.putLong(StringDecoder.decode(""), responseTime);

        logEvent.putInt(StringDecoder.decode(""), isRetry ? 1 : 0);

        logEvent.putInt(StringDecoder.decode(""), isPaused ? 1 : 0);

        logEvent.putInt(StringDecoder.decode(""), viewSize);

        logEvent.putString(StringDecoder.decode(""), screenName);

        logEvent.putString(StringDecoder.decode(""), resultTypeEnum.message);

        LegacyEventLogger.logEvent(logEvent);
    }

    public void logClose(LoadRequest loadRequest) {
        Bundle logEvent = new Bundle();

        logEvent.putString(StringDecoder.decode(""), StringDecoder.decode(""));

        logEvent.putString(StringDecoder.decode(""), StringDecoder.decode(""));

        logEvent.putString(StringDecoder.decode(""), loadRequest.getTag());

        logEvent.putString(StringDecoder.decode(""), loadRequest.getCacheKey());

        logEvent.putString(StringDecoder.decode(""), loadRequest.getUrls().toString());

        LegacyEventLogger.logEvent(logEvent);
    }
}
