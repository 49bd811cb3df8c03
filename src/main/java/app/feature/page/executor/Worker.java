package app.feature.page.executor;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs image jobs one after another on a background thread; whatever a job throws goes to the
 * error handler and its future yields null.
 */
public final class Worker {

    public interface ErrorHandler {
        void handle(Throwable e);
    }

    public final ExecutorService executor;
    public final ErrorHandler errorHandler;

    public Worker(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
        this.executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "image-worker");
            thread.setDaemon(true);
            return thread;
        });
    }

    public static Worker create(ErrorHandler errorHandler) {
        return new Worker(errorHandler);
    }

    public <T> Future<T> submit(Callable<T> job) {
        return executor.submit(() -> {
            try {
                return job.call();
            } catch (Throwable e) {
                if (errorHandler != null) {
                    errorHandler.handle(e);
                }
                return null;
            }
        });
    }
}
