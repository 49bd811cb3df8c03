package ads.sdk.core.nativead.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Observable;

/**
 * Tells the native ads shown in a screen when that screen resumes or is destroyed, so they can
 * resume or clean up. It learns of the screens as the application's activity callbacks.
 */
public final class HostLifecycleObservable extends Observable implements Application.ActivityLifecycleCallbacks {

    public enum State {
        RESUMED,
        PAUSED,
        DESTROYED
    }

    public static final class LifecycleEvent {
        private final String activityName;
        private final State state;

        public LifecycleEvent(String activityName, State state) {
            this.activityName = activityName;
            this.state = state;
        }

        public String getActivityName() {
            return activityName;
        }

        public State getState() {
            return state;
        }
    }

    private static final HostLifecycleObservable INSTANCE = new HostLifecycleObservable();

    public static HostLifecycleObservable getInstance() {
        return INSTANCE;
    }

    private void post(Activity activity, State state) {
        setChanged();
        notifyObservers(new LifecycleEvent(activity.getClass().getName(), state));
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        post(activity, State.RESUMED);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        post(activity, State.PAUSED);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        post(activity, State.DESTROYED);
    }
}
