package app.analytics.events2;

import android.content.Context;

/**
 * The share of devices, in percent, whose download events {@link ContentEventTracker} sends (its
 * rollout bucket). Nothing in the tree sets a smaller share, so every device sends them.
 */
public final class DownloadEventRollout {
    private DownloadEventRollout() {
    }

    public static int getAdKey(Context context) {
        return 100;
    }
}
