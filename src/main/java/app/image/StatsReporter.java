/*
 * Sends statistics events through ReportEnvironment under one fixed event name. Sending can be
 * gated by a RolloutBucket check, using either a rollout id from the caller or one read from
 * remote config.
 */
package app.image;

import android.os.Bundle;

import common.adid.base.ReportEnvironment;
import app.adid.helper.RolloutBucket;

public class StatsReporter {
    public static void reportIfAllowed(int target, Bundle params, int rolloutId) {
        if (!RolloutBucket.isAllowed(ReportEnvironment.getContext(), rolloutId)) {
            return;
        }
        ReportEnvironment.sendEvent("neptune", target, params);
    }

    public static void report(int target, Bundle params, boolean limit) {
        if (limit) {
            // The config value defaults to 10 when unset and is parsed as an int before it is used
            // as the rollout id.
            int limitColorCount = Integer.parseInt(ReportEnvironment.getConfig("yGMhWU0", String.valueOf(10)));
            if (!RolloutBucket.isAllowed(ReportEnvironment.getContext(), limitColorCount)) {
                return;
            }
        }
        ReportEnvironment.sendEvent("neptune", target, params);
    }
}
