package common.collections;

import java.util.HashSet;
import java.util.Set;

import app.stats.ReportKey;

/**
 * What the stats store answers when its database cannot be opened.
 */
public final class Defaults {
    private Defaults() {
    }

    /** No experiment is known: an empty set the caller may fill. */
    public static Set<ReportKey> keys() {
        return new HashSet<>();
    }
}
