package app.animation.loop;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.common.util.StringDecoder;

/**
 * Helpers for the navigation bar of an activity.
 */
public class NavBarUtils {
    // true when the navigation bar background view exists and is shown
    public static boolean hasNavBar(Activity activity) {
        View navBar = activity.findViewById(android.R.id.navigationBarBackground);
        if (navBar == null) {
            return false;
        }
        int visibility = navBar.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            return false;
        }
        return true;
    }

    // height of the navigation bar, or 0 when it is not shown
    public static int getNavBarHeight(Activity activity) {
        if (hasNavBar(activity)) {
            return getNavBarResourceHeight(activity);
        }
        return 0;
    }

    // reads the size from a resource looked up by name; 0 when it is missing
    public static int getNavBarResourceHeight(Context context) {
        int resourceId = context.getResources().getIdentifier(
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
