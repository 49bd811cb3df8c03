package app.stats.store;

import app.common.util.StringDecoder;
import app.stats.CloudConfig;

/**
 * The counts the quota rules (app.policy.rules.ThresholdRule) hold against the limits of the
 * config's policy (app.policy.loader.PolicyLimits), and the report mode of the event filter
 * (app.bundle.EventFilter: 0 all events, 1 the listed ones, 2 none). The session count goes up once
 * at start and with each config update that carries its key; the mode is read again with each
 * update that carries the mode's key (app.store.sync.prefs.SdkHookRegistry). Nothing in the tree
 * counts the hour, day, view or event yet, so those stay at 0.
 */
public final class CounterStore {

    public static final CounterStore INSTANCE = new CounterStore();

    /** The config key of the report mode, as the config listener names it. */
    static final String KEY_MODE = StringDecoder.decode("WTNpLQQH");

    static volatile int mode;

    int hourCount;
    int dayCount;
    int viewCount;
    int sessionCount;
    int eventCount;

    private CounterStore() {
    }

    public static CounterStore getInstance() {
        return INSTANCE;
    }

    public static CounterStore current() {
        return INSTANCE;
    }

    public static int getMode() {
        return mode;
    }

    /** Reads the report mode from the config; 0 (all events) when it sets none. */
    public void loadMode() {
        mode = CloudConfig.getInt(KEY_MODE, 0);
    }

    public synchronized void increaseSessionCount(int count) {
        sessionCount += count;
    }

    public synchronized int getHourCount() {
        return hourCount;
    }

    public synchronized int getDayCount() {
        return dayCount;
    }

    public synchronized int getViewCount() {
        return viewCount;
    }

    public synchronized int getSessionCount() {
        return sessionCount;
    }

    public synchronized int getEventCount() {
        return eventCount;
    }
}
