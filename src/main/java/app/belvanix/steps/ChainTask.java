/*
 * Runs a step chain as a Callable: call runs the head step, which runs the rest, then returns the
 * head task's runner, or null when step or task is missing.
 */
package app.belvanix.steps;

import java.util.concurrent.Callable;

import app.feature.page.ImageTask;

public class ChainTask implements Callable<ImageResult> {

    public ProcessStep step;

    public ChainTask(ProcessStep step) {
        this.step = step;
    }

    @Override
    public ImageResult call() throws Exception {
        if (step != null) {
            step.run();
            ImageTask task = step.getTask();
            if (task != null) {
                return task.getRunner();
            }
        }
        return null;
    }
}
