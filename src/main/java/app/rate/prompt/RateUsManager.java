/*
 * Decides whether the rate prompt may appear, using device orientation, the stored dismiss
 * history, the rated flag and usage count from RateUsPrefs, and thresholds from RemoteConfigFlags.
 * A lazily created singleton, guarded by double-checked locking on the volatile instance, holds
 * the checks. onAppLaunch uses them to flip the stored session counter.
 */
package app.rate.prompt;

import android.content.Context;
import android.content.res.Configuration;

import com.bramerel.edit.free.CameraApp;

import app.config.remote.RemoteConfigFlags;
import app.rate.prefs.RateUsPrefs;

public class RateUsManager {


    public static volatile RateUsManager instance = null;

    public static RateUsManager getInstance() {
        if (instance == null) {
            synchronized (RateUsManager.class) {
                if (instance == null) {
                    instance = new RateUsManager();
                }
            }
        }
        return instance;
    }

    public boolean shouldShowRatePrompt(Context context) {

        if (context == null) {
            return false;
        }
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        }
        // Orientation is read from the passed context before it is swapped for the application
        // context used to read the stored values.
        context = context.getApplicationContext();
        int dismissCount = RateUsPrefs.getDismissCount(context);
        if (dismissCount >= 5) {
            return false;
        }
        long lastDismissTime = RateUsPrefs.getLastDismissTime(context);
        // The window is the trial days times 86,400,000 ms, computed as a long because of the
        // 1000l literal. With 3 days, a dismissal blocks the prompt for 259,200,000 ms.
        if (System.currentTimeMillis() - lastDismissTime < (RemoteConfigFlags.getTrialDays() * (24 * 60 * 60 * 1000l))) {
            return false;
        }
        boolean hasRated = RateUsPrefs.hasRated(context);
        int validUsageCount = RateUsPrefs.getValidUsageCount(context);
        int maxRecord = RemoteConfigFlags.getMaxRecordCount();
        // This returns true only when the user has not rated and the usage count has reached the
        // threshold.
        if ((!hasRated) && validUsageCount >= maxRecord) {
            return true;
        }

        return false;

    }

    public void onAppLaunch() {
        if (shouldShowRatePrompt(CameraApp.getGlobalContext())) {
            // the session counter alternates between 0 and 1
            int count = RateUsPrefs.getSessionCount(CameraApp.getGlobalContext());
            if (count >= 1) {
                count = 0;
            } else {
                count = 1;
            }
            RateUsPrefs.setSessionCount(CameraApp.getGlobalContext(), count);
        }
    }

}
