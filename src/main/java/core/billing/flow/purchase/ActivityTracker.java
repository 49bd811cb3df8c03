package core.billing.flow.purchase;

import android.content.Context;

/**
 * Install attribution as the tracker answered it, kept in preferences; PENDING until an answer is
 * recorded.
 */
public final class ActivityTracker {
    public static final ActivityTracker instance = new ActivityTracker();

    private static final String PREFS_NAME = "install_attribution";
    private static final String KEY_STATE = "state";

    public enum State {
        ORGANIC,
        PENDING,
        FAILED
    }

    private ActivityTracker() {
    }

    public State getState(Context context) {
        String name = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_STATE, null);
        if (name == null) {
            return State.PENDING;
        }
        try {
            return State.valueOf(name);
        } catch (IllegalArgumentException e) {
            return State.FAILED;
        }
    }

    public void setState(Context context, State state) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_STATE, state.name()).apply();
    }
}
