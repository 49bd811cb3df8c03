/*
 * Builds analytics events as Bundles tagged with a short action code in "action_s" and hands them
 * to AnalyticsEventQueue under the single EVENT_KEY. Most builders also record whether the
 * holder's trigger was cached, as "source_s". Every builder except logAdCached calls sendBundle
 * with log set. That path reads a flag from SessionCacheStore once, caches it in gateState, and
 * while the flag is on only sends when the rollout bucket check passes. sendBundleIfReady is a
 * separate path that skips the gate and depends only on the current session page being ready.
 */
package app.stats;

import android.os.Bundle;
import app.adid.core.AnalyticsEventQueue;
import app.adid.helper.NibbleStringDecoder;
import app.adid.helper.RolloutBucket;
import app.settings.store.SessionPage;
import app.cloud.sync.SessionCacheStore;
import app.cloud.sync.ExpiringCacheGate.EventHolder;

public final class EventLogger {
  public static final EventLogger INSTANCE = new EventLogger();
  /**
   * Decoded once at class load and used as the key for every enqueue in this class.
   */
  public static final String EVENT_KEY = NibbleStringDecoder.decode(new byte[]{52, -58, -10, 87, 70});
  // -1 until the flag has been read once
  public static int gateState = -1;

  /**
   * Records "FR" with the caller's count and the holder's cached/uncached source.
   */
  public static void logRetry(EventHolder eventHolder, int count) {
    Bundle bundle = new Bundle();
    bundle.putString("action_s", "FR");
    bundle.putString("source_s", sourceOf(eventHolder));
    bundle.putInt("count_l", count);
    sendBundle(bundle, true);
  }

  /**
   * Takes no holder, so "source_s" carries the timestamp argument instead of "1"/"0".
   */
  public static void logNewBatch(int count, String timestamp, String batchId) {
    Bundle bundle = new Bundle();
    bundle.putString("action_s", "NB");
    bundle.putString("source_s", timestamp);
    bundle.putString("name_s", batchId);
    bundle.putInt("count_l", count);
    sendBundle(bundle, true);
  }

  public static void logAdReceived(EventHolder eventHolder, String adNetwork,
                                  int type, int number) {
    Bundle bundle = new Bundle();
    bundle.putString("action_s", "AR");
    bundle.putString("source_s", sourceOf(eventHolder));
    // A null network leaves "name_s" absent from the bundle rather than storing null.
    if (adNetwork != null) {
    bundle.putString("name_s", adNetwork);
    }
    // The type argument is stored under "count_l", not under a type key.
    bundle.putInt("count_l", type);
    bundle.putInt("number_l", number);
    sendBundle(bundle, true);
  }

  public static void logAdCached(EventHolder eventHolder, int count, int publishTime) {
    Bundle bundle = new Bundle();
    bundle.putString("action_s", "ACR");
    bundle.putString("source_s", sourceOf(eventHolder));
    bundle.putInt("count_l", count);
    // Records 1 or 0 depending on whether the queue reports itself published at the moment of
    // logging.
    bundle.putInt("number_l", AnalyticsEventQueue.isPublished() ? 1 : 0);
    bundle.putInt("publish_time_l", publishTime);
    // Passes false, so this event skips the flag and bucket checks and is always enqueued.
    sendBundle(bundle, false);
  }

  /**
   * PendingUploader passes the download MD5 as the second argument and elapsed milliseconds as the
   * third. "number_l" is 2 for a completed download and 3 for a file that was already valid.
   */
  public static void logFileFinished(String id, String cachedTime, long cachedPath,
                                    int requestTime) {
    Bundle bundle = new Bundle();
    bundle.putString("action_s", "FN");
    bundle.putString("name_s", id);
    bundle.putInt("number_l", requestTime);
    bundle.putString("id_s", cachedTime);
    bundle.putLong("duration_l", cachedPath);
    sendBundle(bundle, true);
  }

  public static void logQueued(EventHolder eventHolder, int count) {
    Bundle bundle = new Bundle();
    bundle.putString("action_s", "FQ");
    bundle.putString("source_s", sourceOf(eventHolder));
    bundle.putInt("count_l", count);
    sendBundle(bundle, true);
  }

  public static void logUpdate(EventHolder eventHolder,
      long now, CloudConfigFileInfo info, CloudConfigEntry entry) {
    Bundle bundle = new Bundle();
    bundle.putString("action_s", "AU");
    bundle.putString("source_s", sourceOf(eventHolder));
    bundle.putString("name_s", info.name);
    bundle.putString("key_s", entry.key);
    bundle.putString("value_s", entry.value);
    bundle.putLong("publish_time_l", info.publishTime);
    // Example: publishTime 1000 and now 1500 give 500. A zero publishTime gives 0 instead of the
    // whole of now.
    long costNow = info.publishTime == 0L ? 0L : now - info.publishTime;
    bundle.putLong("receive_time_cost_l", costNow);
    sendBundle(bundle, true);
  }

  /** The "AC" answer of stats.AclCountGate: its count (-1 on failure) and the answer's flag. */
  public static void logWithFlag(EventHolder eventHolder, int count, int flag) {
    Bundle bundle = new Bundle();
    bundle.putString("action_s", "AC");
    bundle.putString("source_s", sourceOf(eventHolder));
    bundle.putInt("count_l", count);
    bundle.putInt("flag_l", flag);
    sendBundle(bundle, true);
  }

  /** A cached config value the "AU" answer changes (module time as its publish time). */
  public static void logChange(EventHolder eventHolder, long now, ModuleRecord module, CacheEntry entry) {
    Bundle bundle = new Bundle();
    bundle.putString("action_s", "AU");
    bundle.putString("source_s", sourceOf(eventHolder));
    bundle.putString("name_s", module.getName());
    bundle.putString("key_s", entry.key);
    bundle.putString("value_s", entry.value);
    bundle.putLong("publish_time_l", module.getFetchTime());
    // Same rule as logUpdate, with the module's fetch time as the base: fetch 0 logs 0, otherwise
    // now minus fetch time.
    bundle.putLong("receive_time_cost_l", module.getFetchTime() == 0L ? 0L : now - module.getFetchTime());
    sendBundle(bundle, true);
  }

  /** The "AU" answer read: its modules ("name=revision|..."), module count and entry count. */
  public static void logSummary(EventHolder eventHolder, String summary, int modules, int entries) {
    Bundle bundle = new Bundle();
    bundle.putString("action_s", "AUR");
    bundle.putString("source_s", sourceOf(eventHolder));
    bundle.putString("name_s", summary);
    bundle.putInt("count_l", modules);
    bundle.putInt("number_l", entries);
    sendBundle(bundle, true);
  }

  public static void logBatchRemoved(EventHolder eventHolder, int count) {
    Bundle bundle = new Bundle();
    bundle.putString("action_s", "BFR");
    bundle.putString("source_s", sourceOf(eventHolder));
    bundle.putInt("count_l", count);
    sendBundle(bundle, true);
  }

  /**
   * The flag defaults to 1 when unset. Whatever value is read stays cached in gateState, so later
   * flag changes are not seen by this process. Only the value 1 counts as enabled.
   */
  public static boolean isLoggingEnabled() {
    if (gateState == -1) {
      gateState = SessionCacheStore.readFlag("laxh5jG", 1);
    }
    return gateState == 1;
  }

  // Events sent with log set are dropped while the gate is on and bucket 1 is not hit
  public static void sendBundle(Bundle bundle, boolean log) {
    boolean enabled = true;
    if (log && isLoggingEnabled()) {
      boolean logEnabled = RolloutBucket.isInBucket(AnalyticsEventQueue.getContext(), 1);
      if (!logEnabled) {
        enabled = false;
      }
    }
    // Trace: log true, gate 1, bucket miss leaves enabled false, so nothing is sent. With gate 0,
    // enabled stays true and the event is sent.
    if (!log || enabled) {
    AnalyticsEventQueue.enqueue(EVENT_KEY, 84045941, bundle);
    }
  }

  /**
   * Enqueues only when a page exists and reports ready; a null page also drops the event. Uses a
   * different numeric id than sendBundle and applies no gate.
   */
  public static void sendBundleIfReady(Bundle bundle) {
    SessionPage page = SessionCacheStore.getPage();
    if (page != null) {
      if (!page.isReady()) {
        return;
      }
      AnalyticsEventQueue.enqueue(EVENT_KEY, 67247477, bundle);
    }
  }

  public static String getEventKey() {
    return EVENT_KEY;
  }

  /**
   * Dereferences eventHolder.trigger, so a null holder or trigger throws here. Returns "1" for
   * cached and "0" otherwise.
   */
  public static String sourceOf(EventHolder eventHolder) {
    return eventHolder.trigger.isCached ? "1" : "0";
  }
}
