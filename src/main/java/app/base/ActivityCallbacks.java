/*
 * Defines the lifecycle hooks of an activity, each taking a non-null Activity. ServiceRegistry
 * extends ServiceFactory<ActivityCallbacks>, so its create(Context) returns one of these. Unlike
 * the platform callback, onActivitySaveInstanceState receives no Bundle.
 */
package app.base;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface ActivityCallbacks {
    void onActivityCreated(@NonNull Activity activity);

    void onActivityDestroyed(@NonNull Activity activity);

    void onActivityPaused(@NonNull Activity activity);

    void onActivityPostCreated(@NonNull Activity activity);

    void onActivityPreCreated(@NonNull Activity activity);

    void onActivityResumed(@NonNull Activity activity);

    void onActivitySaveInstanceState(@NonNull Activity activity);

    void onActivityStarted(@NonNull Activity activity);

    void onActivityStopped(@NonNull Activity activity);
}
