package app.config.parse;

import app.cache.data.util.Intrinsics;

/**
 * Static shortcuts to the shared executor.
 */
public class TaskRunner {
    public static void execute(Runnable runnable) {
        Intrinsics.getInstance().diskIO(runnable);
    }

    public static void executeOnMain(Runnable runnable) {
        Intrinsics.getInstance().runOnMainThread(runnable);
    }
}
