/*
 * Lazily created shared runner that owns one Worker. ImageTask submits chains to it, and
 * LoadRequest uses createTask to build and start tasks. The Worker's error handler discards every
 * Throwable.
 */
package app.feature.page;

import app.feature.page.executor.Worker.ErrorHandler;
import app.feature.page.executor.Worker;
import app.feature.page.core.Defaults;
import app.belvanix.steps.ImageResult;
import app.belvanix.steps.ProcessParams;
import app.belvanix.steps.ChainTask;
import java.util.concurrent.Future;

public class TaskRunner {
    public static volatile TaskRunner instance;
    public ErrorHandler errorHandler = new ErrorHandler() {
        @Override
        public void handle(Throwable e) {
            // Errors raised by the worker are ignored.
        }
    };
    public Worker worker;

    {
        // Runs after errorHandler's initializer because it appears later, so the handler passed in
        // is non-null.
        worker = Worker.create(errorHandler);
    }

    public static TaskRunner getInstance() {
        // Double-checked locking; the volatile field makes the new instance visible to other
        // threads.
        if (instance == null) {
            synchronized (TaskRunner.class) {
                if (instance == null) {
                    instance = new TaskRunner();
                }
            }
        }
        return instance;
    }

    public Future<ImageResult> submit(ChainTask task) {
        return worker.submit(task);
    }

    public static ImageTask createTask(byte[] data, ProcessParams request) {
        ImageTask.Builder builder = new ImageTask.Builder();
        // Density is always the Defaults value here.
        builder.setData(data).setRequest(request).setDensity(Defaults.DENSITY);
        // build() also schedules the task, so the job is already queued when this returns.
        return builder.build();
    }
}
