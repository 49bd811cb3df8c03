package core.billing.flow.purchase;

import android.content.Context;

/**
 * Install attribution as the attribution tracker stored it in preferences. The tracker SDK is not
 * part of this build, so nothing is stored and the state reads PENDING.
 */
public final class InstallAttributionStore {
    public static final InstallAttributionStore instance = new InstallAttributionStore();

    private static final String PREFS_NAME = "install_attribution";
    private static final String KEY_STATE = "state";

    public enum State {
        ORGANIC,
        PENDING,
        FAILED
    }

    private InstallAttributionStore() {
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
}
