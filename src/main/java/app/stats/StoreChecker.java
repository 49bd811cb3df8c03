/*
 * Supplies the key, expiry, cache key and enabled check for an ExpiringCacheGate. onReport uploads
 * an event holder only when the device is online and the session is signed in. The outcome is
 * logged through EventLogger, and every callback path clears the inherited sent flag so the gate
 * can report again.
 */
package app.stats;

import android.content.Context;
import android.text.TextUtils;

import app.cloud.sync.ExpiringCacheGate;
import app.cloud.sync.SessionCacheStore;
import app.http.DataCallback;
import app.http.NetworkRequest;
import app.http.Result;
import app.platform.context.AppContext;
import app.settings.store.SessionPage;
import app.core.util.Preconditions2;

public final class StoreChecker
  extends ExpiringCacheGate {
  public final String key = "bflst";

  public StoreChecker(Context context) {
    super(context);
  }

  @Override
  public final String getKey() {
    return this.key;
  }

  @Override
  public final long getExpiryMillis() {
    // The expiry comes from PrefsStore and defaults to 600000 ms, which is 10 minutes.
    return PrefsStore.getLong(this.getContext(), "bfsit", 600000L);
  }

  @Override
  public final String getCacheKey() {
    // The CloudConfig tag is used first, then the cached session page tag; an empty string is
    // returned when neither is non-empty.
    CloudConfig config = CloudConfig.instance;
    String tag = CloudConfig.getString("wHeyde7", null);
    if (!TextUtils.isEmpty(tag)) {
      return tag;
    } else {
      SessionPage entry = SessionCacheStore.getPage();
      if (entry != null) {
        tag = entry.getTag();
        if (!TextUtils.isEmpty(tag)) {
          return tag;
        }
      }

      return "";
    }
  }

  @Override
  public final boolean isEnabled() {
    SessionCacheStore store = SessionCacheStore.INSTANCE;
    return SessionCacheStore.isSignedIn();
  }

  @Override
  public final void onReport(EventHolder holder) {
    if (!AppContext.isOnline()) {
      return;
    } else {
      SessionCacheStore store = SessionCacheStore.INSTANCE;
      if (!SessionCacheStore.isSignedIn()) {
        // Without a signed-in session nothing is sent, and the flag is cleared so a later report
        // is not blocked.
        this.sent = false;
      } else {
        Context context = this.getContext();
        IdentifierReport report = new IdentifierReport(context, this, holder);
        BatchReportTask batch = new BatchReportTask(context, holder);
        (new NetworkRequest<>(context, report,
            batch)).enqueue(new DataCallback<Integer>() {
          public final void fallback() {
            // -1 is logged as the count when the request fails or its result does not pass the
            // success test below.
            EventLogger.logQueued(holder, -1);
          }

          @Override
          public final void onError(Exception e) {
            this.fallback();
            sent = false;
          }

          @Override
          public final void onSuccess(Result<Integer> result) {
            // Success needs code 0 and a count of at least 0; the queued count is logged and refresh()
            // is called again.
            if (result.code == 0 && Preconditions2.compare(((Number)result.data).intValue(), 0) >= 0) {
              EventLogger.logQueued(holder, ((Number)result.data).intValue());
              refresh();
            } else {
              this.fallback();
            }
            sent = false;
          }
        });
      }
    }
  }
}
