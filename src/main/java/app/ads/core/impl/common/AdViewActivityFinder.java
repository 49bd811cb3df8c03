/*
 * Finds the Activity behind a view by walking up its parents, and gives that Activity's class
 * name; the view-based name lookup returns null when the walk finds none.
 */
package app.ads.core.impl.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class AdViewActivityFinder {

    public static Activity getActivity(View adView) {
        try {
            Context context = adView.getContext();
            // Each step moves to the parent view and takes its context; the walk stops at the
            // first Activity context, or when the parent is not a View, as at the root.
            while (context instanceof Activity == false) {
                if (adView.getParent() instanceof View) {
                    adView = (View) (adView.getParent());
                    context = adView.getContext();
                } else {
                    break;
                }
            }
            if (context instanceof Activity) {
                return (Activity) context;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public static String getActivityName(Activity activity) {
        return activity.getClass().getName();
    }

    public static String getActivityName(View adView) {
        Activity activity = getActivity(adView);
        if (activity == null) {
            return null;
        }
        return getActivityName(activity);
    }

}
