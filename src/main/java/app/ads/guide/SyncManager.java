package app.ads.guide;

import android.os.Bundle;

/**
 * The extra parameters that go with each signed request (app.net.SignatureParamsBuilder). Nothing in the
 * tree adds any, so the set is empty.
 */
public final class SyncManager {
    private static final SyncManager INSTANCE = new SyncManager();

    private final Bundle extras = new Bundle();

    private SyncManager() {
    }

    public static SyncManager getInstance() {
        return INSTANCE;
    }

    public Bundle getExtras() {
        return extras;
    }
}
