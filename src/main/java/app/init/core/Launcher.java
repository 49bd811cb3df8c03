/*
 * A static registry that launches registered modules in dependency order and holds back activities
 * until the callback reports ready. start launches each entry in modules once and registers a
 * lifecycle hook. While not ready, that hook redirects and finishes every created activity not on
 * the exclusion list. After two minutes, start runs init on every module if the callback is ready
 * by then. initDelayed launches delayedModules once, then calls onLaunchDone. All state lives in
 * unsynchronized static collections, which is why the entry points are marked for the UI thread.
 */
package app.init.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import bolts.Task;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

import bolts.Continuation;

public class Launcher {

    public interface Callback {
        boolean isReady();

        void onLaunchDone();

        @NonNull
        Class<? extends Activity>[] getExcludedActivities();

        void onRedirect(Context context);
    }

    /**
     * Must be set before start, which throws if it is null. initDelayed and launchModule also read
     * it without a check.
     */
    public static Callback callback;
    public static final LinkedList<Module> modules = new LinkedList<>();
    /**
     * Keyed by class, so a second instance of an already-launched class is never launched.
     */
    public static final HashSet<Class<? extends Module>> launchedClasses = new HashSet<>();
    public static final HashSet<Module> delayedModules = new HashSet<>();
    /**
     * Maps a module class to the classes that depend on it. After that class launches,
     * launchModule retries each dependent.
     */
    public static final HashMap<Class<? extends Module>, HashSet<Class<? extends Module>>> dependents = new HashMap<>();
    /**
     * compareAndSet ensures the body of start, and of initDelayed for the second flag, runs at
     * most once even if called repeatedly.
     */
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static final AtomicBoolean delayedStarted = new AtomicBoolean(false);

    @UiThread
    public static void setCallback(Callback c) {
        callback = c;
    }

    @UiThread
    public static void start(final Application application) {
        if (callback == null) {
            throw new IllegalStateException("sCallback is null");
        }
        if (started.compareAndSet(false, true)) {
            for (Module module : modules) {
                launchModule(application, module);
            }
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                    if (!callback.isReady()) {
                        if (!isExcluded(activity)) {
                            callback.onRedirect(activity);
                            activity.finish();
                        }
                    }
                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {
                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {
                }

                public final boolean isExcluded(@NonNull Activity activity) {
                    boolean excluded = false;
                    for (Class<? extends Activity> c : callback.getExcludedActivities()) {
                        // Uses exact class equality, so a subclass of an excluded activity is
                        // still redirected.
                        if (c == activity.getClass()) {
                            excluded = true;
                            break;
                        }
                    }
                    return excluded;
                }
            });
            // 120000 ms is two minutes. The continuation runs on the UI thread, and if the
            // callback is not ready then, no init happens on this path.
            Task.delay(120000L).continueWith(new Continuation<Void, Object>() {
                @Override
                public Object then(Task<Void> task) {
                    if (task.isCancelled()) {
                        return null;
                    }
                    if (callback.isReady()) {
                        for (Module module : modules) {
                            module.init(application);
                        }
                    }
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    @UiThread
    public static void initDelayed(Context context) {
        if (!delayedStarted.compareAndSet(false, true)) {
            return;
        }
        for (Module module : delayedModules) {
            launchModule(context, module);
        }
        // Called even when some delayed modules were skipped for missing dependencies or
        // readiness.
        callback.onLaunchDone();
    }

    public static void launchModule(Context context, Module module) {
        if (launchedClasses.contains(module.getClass())) {
            return;
        }
        // Before the callback is ready, a delayed module launches only if its config marks it
        // auto.
        if (delayedModules.contains(module)) {
            if (!callback.isReady() && !module.isAutoLaunch()) {
                return;
            }
        }
        // Every dependency must already be launched. Otherwise the method returns, and the module
        // is retried when a dependency launches and lists it in dependents.
        Class<? extends Module>[] deps = module.getDependencies();
        if (deps != null) {
            for (Class<? extends Module> name : deps) {
                if (!launchedClasses.contains(name)) {
                    return;
                }
            }
        }
        // launch may do nothing when canLaunch fails, yet the class is still recorded as launched.
        // Such a module is therefore never retried here.
        module.launch(context);
        Class<? extends Module> cls = module.getClass();
        launchedClasses.add(cls);
        HashSet<Class<? extends Module>> dps = dependents.get(cls);
        if (dps != null) {
            for (Class<? extends Module> item : dps) {
                // dependents are only launched from the main thread
                if (Looper.getMainLooper() != Looper.myLooper()) {
                    continue;
                }
                // A dependent is found only if an instance of it is in modules. For example, after
                // A launches with dependents[A] = {B}, B recurses here and launches once all its
                // dependencies are in launchedClasses.
                for (Module m : modules) {
                    if (m.getClass() == item) {
                        launchModule(context, m);
                        break;
                    }
                }
            }
        }
    }
}
