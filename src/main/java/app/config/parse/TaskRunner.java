package app.config.parse;

import app.cache.data.util.AppExecutors;

/**
 * Static shortcuts to the shared executor.
 */
public class TaskRunner {
    public static void execute(Runnable runnable) {
        AppExecutors.getInstance().diskIO(runnable);
    }

    public static void executeOnMain(Runnable runnable) {
        AppExecutors.getInstance().runOnMainThread(runnable);
    }
}
