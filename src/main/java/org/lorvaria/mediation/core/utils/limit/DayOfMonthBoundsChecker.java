package org.lorvaria.mediation.core.utils.limit;

import java.util.Calendar;
import java.util.EnumMap;
import java.util.Map;

/**
 * Daily bounds on how often something may happen: each scene has a count per day of the month,
 * and once it has reached its bound further calls that day are out of bounds. Counts start again
 * on the next day.
 */
public final class DayOfMonthBoundsChecker {

    public enum Scene {
        /** Load-failure events for "server error" answers of the SSP. */
        SSP_SERVER_ERROR_LOG(10),
        /** Reports of ad sources the block list stops (AdBlockConfig); as many a day as the SSP's. */
        AD_BLOCKING_LOG(10),
        /** Strategy check reports of the slot loader (AdFragment); as many a day as the SSP's. */
        NO_SIM_ALEX_LOG(10);

        public final int bound;

        Scene(int bound) {
            this.bound = bound;
        }
    }

    private static final Map<Scene, int[]> COUNTS = new EnumMap<>(Scene.class);

    private DayOfMonthBoundsChecker() {
    }

    /** Counts one more occurrence today and says whether it goes past the scene's bound. */
    public static synchronized boolean outOfBounds(Scene scene) {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int[] entry = COUNTS.get(scene);
        if (entry == null || entry[0] != day) {
            entry = new int[]{day, 0};
            COUNTS.put(scene, entry);
        }
        entry[1]++;
        return entry[1] > scene.bound;
    }
}
