package app.util;

import java.util.concurrent.Callable;

import bolts.Task;

/**
 * Runs work on the main thread.
 */
public final class UiThreadTasks {
    private UiThreadTasks() {
    }

    public static <T> Task<T> post(Callable<T> callable) {
        return Task.call(callable, Task.UI_THREAD_EXECUTOR);
    }
}
