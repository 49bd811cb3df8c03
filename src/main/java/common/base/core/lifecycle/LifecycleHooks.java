package common.base.core.lifecycle;

import android.app.Activity;

/**
 * Activity lifecycle hooks of the app's common base: listeners told when an activity is resumed
 * or paused.
 */
public final class LifecycleHooks {

    private LifecycleHooks() {
    }

    public interface ActivityListener {
        void onActivityResumed(Activity activity);

        void onActivityPaused(Activity activity);
    }
}
