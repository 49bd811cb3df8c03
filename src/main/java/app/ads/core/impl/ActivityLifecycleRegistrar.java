package app.ads.core.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ads.core.impl.ActivityStack;
import app.ads.core.impl.lifecycle.ActivityTracker;

import app.common.util.StringDecoder;

public class ActivityLifecycleRegistrar {
    static {
        StringDecoder.decode("");
    }

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public final void onActivityCreated(Activity activity, Bundle bundle) {
                ActivityStack.getInstance().push(activity);
            }

            @Override
            public final void onActivityResumed(Activity activity) {
                ActivityStack.getInstance().push(activity);
                ActivityTracker.getInstance().add(activity.getClass().getName());
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityTracker.getInstance().remove(activity.getClass().getName());
            }
        });
        ActivityStack.getInstance().register(application);
    }



}
