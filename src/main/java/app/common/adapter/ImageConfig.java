package app.common.adapter;

import java.util.HashSet;
import java.util.Set;

/**
 * Ids (as strings) of the paid items the user has unlocked in this session.
 */
public final class ImageConfig {
    public static final Set<String> unlockedIds = new HashSet<>();

    private ImageConfig() {
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Whether the paid item (or group) under this key is still locked: not unlocked this session. */
        public final boolean isLocked(String key) {
            return !unlockedIds.contains(key);
        }
    }
}
