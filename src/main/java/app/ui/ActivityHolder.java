package app.ui;

import android.app.Activity;

import app.ads.core.impl.ActivityStack;

/**
 * The activity in front, as the application's activity record keeps it.
 */
public final class ActivityHolder {

    private ActivityHolder() {
    }

    /** The activity most recently created or resumed, or null when there is none. */
    public static Activity getActivity() {
        return ActivityStack.getInstance().getActivity().get();
    }
}
