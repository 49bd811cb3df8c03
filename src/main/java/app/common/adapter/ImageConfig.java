package app.common.adapter;

import java.util.HashSet;
import java.util.Set;

import app.config.remote.RemoteConfigFlags;

/**
 * Ids (as strings) of the paid items the user has unlocked in this session.
 */
public final class ImageConfig {
    public static final Set<String> unlockedIds = new HashSet<>();

    private ImageConfig() {
    }

    public static final Companion Companion = new Companion();

    /** The unlock-all mode: while it is active, paid items show no lock badge. */
    public static final Mode mode = new Mode();

    /** Paid items are unlocked by watching a reward ad (the remote reward switch is on). */
    public static boolean isRewardLocked() {
        return RemoteConfigFlags.isRewardEnabled();
    }

    /** Paid items wait for VIP rights the user does not have yet. */
    public static boolean isVipLocked() {
        return !mode.isActive();
    }

    public static final class Mode {
        private Mode() {
        }

        /** Active while the user has VIP rights, which unlock every paid item. */
        public boolean isActive() {
            return RemoteConfigFlags.isVipUser();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /** Whether the paid item (or group) under this key is still locked: not unlocked this session. */
        public final boolean isLocked(String key) {
            return !unlockedIds.contains(key);
        }
    }
}
