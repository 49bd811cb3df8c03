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
}
