/*
 * Keeps guide progress in static fields reached through one singleton: the current stage, a leave
 * timestamp and a shown flag per stage, and several independent booleans with plain getters and
 * setters. Callers record when a stage was left through the leave-time setters and set the stage,
 * then call trackLeave when the guide page appears; it logs one analytics event for the current
 * stage if the page shows within the time window. A stage's shown flag is never cleared here, so
 * repeat calls do not log again. isGuideEnabled always returns false.
 */
package app.album.image;

import com.filter.camera.common.pref.CommonSharedPrefs;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.event.AnalyticsEvents;
import app.platform.context.AppContext;

public final class GuideStateTracker {
    public static boolean firstShown;
    /**
     * Zero means no leave recorded; trackLeave skips any stage whose time is not positive.
     */
    public static long firstLeaveTime;
    public static boolean secondShown;
    public static long secondLeaveTime;
    public static boolean thirdShown;
    public static long thirdLeaveTime;
    public static final GuideStateTracker instance = new GuideStateTracker();
    public static boolean tracking;
    public static boolean pending;
    public static boolean ready;
    public static boolean finished;
    /**
     * Starts at the first stage; setStage rejects null with a NullPointerException.
     */
    public static GuideStage stage = GuideStage.FIREST_LEAVER;

    public final void setStage(GuideStage guideStage) {
        Intrinsics.checkNotNullParameter(guideStage, "<set-?>");
        stage = guideStage;
    }

    public final void setFinished(boolean flag) {
        finished = flag;
    }

    public final boolean isFinished() {
        return finished;
    }

    public final void setTracking(boolean flag) {
        tracking = flag;
    }

    public final boolean isTracking() {
        return tracking;
    }

    public final void setPending(boolean flag) {
        pending = flag;
    }

    public final boolean isPending() {
        return pending;
    }

    public final void setReady(boolean flag) {
        ready = flag;
    }

    public final boolean isReady() {
        return ready;
    }

    public final boolean isGuideEnabled() {
        return false;
    }

    /**
     * Writes to the "new_guider" preference file under "new_guider_finished"; the value stored is
     * the constant false, whatever the finished field holds.
     */
    public final void saveFinished() {
        CommonSharedPrefs.putBoolean(
                "new_guider",
                AppContext.getContext(),
                "new_guider_finished",
                false
        );
    }

    // Reports once per stage when the guide page shows within a minute of leaving that stage.
    public final void trackLeave() {
        switch (stage) {
            case FIREST_LEAVER:
                // Checked before reading the clock so each stage logs at most once; a call outside
                // the window leaves the flag clear, so a later call can still log.
                if (firstShown) break;
                long now = System.currentTimeMillis();
                long first = firstLeaveTime;
                long offset = now - first;
                // Example: leaving at 1,000 ms and calling at 31,000 gives offset 30,000, under
                // the 60,000 ms window, so the event is logged with "30000" as its detail. A leave
                // time later than now gives a negative offset, which also passes.
                if (first > 0 && offset < 60000) {
                    firstShown = true;
                    AnalyticsEvents.logNamedDetailedDefaults(
                            "first_guide_h5_show",
                            null, null, null, null, null, null,
                            null, null, String.valueOf(offset), null,
                            null, null, null, null, 32254, null
                    );
                }
                break;
            case SECOND_LEAVER:
                if (secondShown) break;
                // now and offset reuse the declarations from the first case, which the switch's
                // shared scope allows; both are reassigned before use.
                now = System.currentTimeMillis();
                long second = secondLeaveTime;
                offset = now - second;
                if (second > 0 && offset < 60000) {
                    secondShown = true;
                    AnalyticsEvents.logNamedDetailedDefaults(
                            "second_guide_h5_show",
                            null, null, null, null, null, null,
                            null, null, String.valueOf(offset), null,
                            null, null, null, null, 32254, null
                    );
                }
                break;
            // Same window and once-only rule as the first stage, using the third timestamp and
            // flag.
            case THIRED_LEAVER:
                if (thirdShown) break;
                now = System.currentTimeMillis();
                long third = thirdLeaveTime;
                offset = now - third;
                if (third > 0 && offset < 60000) {
                    thirdShown = true;
                    AnalyticsEvents.logNamedDetailedDefaults(
                            "third_guide_h5_show",
                            null, null, null, null, null, null,
                            null, null, String.valueOf(offset), null,
                            null, null, null, null, 32254, null
                    );
                }
                break;
        }
    }

    public final void setThirdLeaveTime(long l) {
        thirdLeaveTime = l;
    }

    public final void setSecondLeaveTime(long l) {
        secondLeaveTime = l;
    }

    public final void setFirstLeaveTime(long l) {
        firstLeaveTime = l;
    }
}
