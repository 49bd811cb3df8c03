/*
 * Lazily creates one shared single-thread executor, so tasks submitted through getExecutor run one
 * at a time, in submission order.
 */
package app.settings;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {
    public static ExecutorService executor = null;

    public static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }
}
