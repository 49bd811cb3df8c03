package app.alias.data;

import android.app.Application;

/**
 * The database step of the agreed start-up (PrivacyInitCoroutine). Nothing in the tree says which
 * database it opens; the app's Room databases open on first use, so it does nothing.
 */
public final class DatabaseInitStep {
    private DatabaseInitStep() {
    }

    public static void initDb(Application application) {
    }
}
