package app.ads.core.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity most recently created or resumed, the page an ad is shown over. It is held
 * weakly, and dropped when that activity is destroyed.
 */
public final class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private WeakReference<Activity> activity = new WeakReference<>(null);

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public static ActivityStack current() {
        return INSTANCE;
    }

    public synchronized void push(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /**
     * The current activity; the reference holds null when there is none.
     */
    public synchronized WeakReference<Activity> getActivity() {
        return activity;
    }

    /**
     * Follows the application's activities so that a destroyed one is no longer handed out.
     */
    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity created, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity started) {
            }

            @Override
            public void onActivityResumed(Activity resumed) {
            }

            @Override
            public void onActivityPaused(Activity paused) {
            }

            @Override
            public void onActivityStopped(Activity stopped) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity destroyed) {
                synchronized (ActivityStack.this) {
                    if (activity.get() == destroyed) {
                        activity = new WeakReference<>(null);
                    }
                }
            }
        });
    }
}
