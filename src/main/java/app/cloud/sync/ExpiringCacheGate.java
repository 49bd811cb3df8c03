/*
 * Decides whether a keyed event is due again by comparing a timestamp stored in PrefsStore under
 * getKey() with the current time and getExpiryMillis(). Subclasses supply the key, the expiry and
 * onReport. Calling report marks this instance as sent, so isExpired returns false for it from
 * then on, and refresh stores the current time to restart the window.
 */
package app.cloud.sync;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import app.stats.PrefsStore;
import app.stats.SyncTrigger;

@SuppressLint("LongLogTag")
public abstract class ExpiringCacheGate {
    public String cacheKey;

    public final Context context;
    public boolean sent;

    public abstract boolean isEnabled();

    public ExpiringCacheGate(Context context) {
        this.context = context;
    }

    /**
     * An empty key or a negative expiry means never expired. A key with no stored stamp reads as
     * 0. For example, with an expiry of 3600000, a stamp of 1000 and a current time of 3601001,
     * the difference is 3600001, which is greater than the expiry, so the event counts as expired.
     */
    public final boolean isExpired() {
        if (sent) return false;

        String key = getKey();
        if (TextUtils.isEmpty(key)) return false;

        long expiryMillis = getExpiryMillis();
        if (expiryMillis < 0) return false;

        PrefsStore store = PrefsStore.INSTANCE;
        long lastReportTimestamp = PrefsStore.getLong(context, key, 0);
        long currentTimestamp = System.currentTimeMillis();

        // A clock set back before the stored stamp also counts as expired
        boolean expired = (currentTimestamp < lastReportTimestamp) || (currentTimestamp - lastReportTimestamp > expiryMillis);
        return expired;
    }

    public final void report(ExpiringCacheGate.EventHolder data) {
        // The flag is set before onReport, so it stays set even if onReport throws.
        sent = true;

        onReport(data);
    }

    public void reset() {
        PrefsStore store = PrefsStore.INSTANCE;
        PrefsStore.putLong(context, getKey(), 0);
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public final Context getContext() {
        return context;
    }

    public final void refresh() {
        String key = getKey();
        if (TextUtils.isEmpty(key)) return;

        PrefsStore store = PrefsStore.INSTANCE;
        PrefsStore.putLong(context, key, System.currentTimeMillis());
    }

    public abstract String getKey();

    public abstract long getExpiryMillis();

    public abstract void onReport(EventHolder data);

    public static final class EventHolder {
        public final SyncTrigger trigger;

        public EventHolder(SyncTrigger trigger) {
            this.trigger = trigger;
        }
    }
}
