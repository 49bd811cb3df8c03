package org.lorvaria.ssplib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the screens of the in-house ad SDK and the apps that its ads open.
 */
public final class LaunchHelper {
    public static final LaunchHelper INSTANCE = new LaunchHelper();

    private LaunchHelper() {
    }

    /** Starts the intent; from a context that is not an activity it starts a new task. No intent, no start. */
    public final void launchActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
