package ad.flow.core.module.nativead.reward;

import android.os.SystemClock;

/**
 * State of the rewarded ads shown through {@link ad.flow.core.module.nativead.FallbackAdLoader}:
 * when one was last closed after its reward. (A guess from the name and the one call; nothing in
 * the tree reads it yet.)
 */
public final class RewardAdState {

    public static final RewardAdState INSTANCE = new RewardAdState();

    /** Elapsed-realtime of the last close after a reward; 0 while none was closed. */
    public long lastDismissedAt;

    private RewardAdState() {
    }

    public void onAdDismissed() {
        lastDismissedAt = SystemClock.elapsedRealtime();
    }
}
