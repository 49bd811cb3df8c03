package app.util;

import bolts.Continuation;
import bolts.Task;

/**
 * Runs a job once the task before it has finished, whatever its result.
 */
public class RunnableContinuation implements Continuation<Void, Void> {
    private final Runnable runnable;

    public RunnableContinuation(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public Void then(Task<Void> task) {
        runnable.run();
        return null;
    }
}
