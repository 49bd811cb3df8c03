package tasks;

import bolts.Continuation;

/** A step that runs after a task and gives no result. */
public interface TaskContinuation<T> extends Continuation<T, Void> {
}
