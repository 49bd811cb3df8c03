package app.launch.nav.page.nav;

import android.app.Activity;

import com.wasp.sdk.ui.ui.FActivity;

/**
 * Provides the activity class of the module.
 */
public class ActivityProvider {

    /**
     * Returns the class only; no activity is created or started here.
     */
    public static Class<? extends Activity> getActivityClass() {
        return FActivity.class;
    }
}
