/*
 * Tracks activity lifecycle in static state so other code can ask whether the app is in the
 * foreground. register installs one shared instance as the application's lifecycle callback.
 * Creates and destroys adjust a live count and a set of created class names, resumes store a weak
 * reference to the resumed activity and clear the stopped name, and stops record the stopped class
 * name. isForeground combines these, and a stop that leaves the app in background clears Glide's
 * memory cache.
 */
package app.camera.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import app.context.core.AppContextHolder;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static ActivityTracker instance;

    /**
     * The instance is created only on the first call, but every call hands it to
     * registerActivityLifecycleCallbacks again.
     */
    public static void register(@NonNull Application app) {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        app.registerActivityLifecycleCallbacks(instance);
    }
    public static final HashSet<String> createdNames = new HashSet<>();
    public static String stoppedName;
    public static String lastCreatedName;
    public static WeakReference<Activity> resumedActivity;
    /**
     * Raised on each create and lowered on each destroy, so stopped but undestroyed activities
     * still count.
     */
    public static int activityCount = 0;

    public static void setEnabled(boolean enabled) {
    }

    /**
     * Background means no live activity, or the last stopped activity is the one resumed most
     * recently. Any resume clears the stopped name.
     */
    public static boolean isForeground() {
        if (activityCount <= 0) {
            return false;
        }
        Activity resumed = getResumedActivity();
        // Falls back to the last created class name when nothing has resumed or the weak reference
        // was cleared. Example: A resumes, then A stops, so stoppedName equals A and the result is
        // background; if B resumed before A stopped, the names differ and the result is
        // foreground.
        String currentName = resumed != null ? resumed.getClass().getName() : lastCreatedName;
        if (stoppedName != null && TextUtils.equals(stoppedName, currentName)) {
            return false;
        }
        return activityCount > 0;
    }

    public static Activity getResumedActivity() {
        return resumedActivity != null ? resumedActivity.get() : null;
    }

    public static String getLastCreatedName() {
        return lastCreatedName;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity != null) {
            lastCreatedName = activity.getClass().getName();
        }
        createdNames.add(activity.getClass().getName());
        activityCount++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activity.getClass().getName();
        stoppedName = null;
        resumedActivity= new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity != null) {
            stoppedName = activity.getClass().getName();
        }
        // 应用进入后台时清理 Glide 内存缓存
        if (!isForeground()) {
            // Runs after stoppedName is set, so this check already sees the stop being handled.
            Glide.get(AppContextHolder.getContext()).clearMemory();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityCount--;

        createdNames.remove(activity.getClass().getName());
    }
}
