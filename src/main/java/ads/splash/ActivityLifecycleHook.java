/*
 * Forwards activity lifecycle events from LifecycleHooks to VipRouter through one shared instance:
 * each resume may open the VIP equity page, while a pause only has its activity null-checked.
 */
package ads.splash;

import android.app.Activity;

import common.base.core.lifecycle.LifecycleHooks;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityLifecycleHook implements LifecycleHooks.ActivityListener {

    public static final ActivityLifecycleHook INSTANCE = new ActivityLifecycleHook();

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        VipRouter.checkAndShowVip(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        VipRouter.validateActivity(activity);
    }
}
