/*
 * Wraps one image job: its raw bytes, ProcessParams, a density value and an ImageResult that
 * receives output. Builder.build creates a step chain from ChainFactory and submits it to the
 * shared TaskRunner worker. It then hands the future and the ImageResult to the Dispatcher, so
 * building a task also starts it. The enabled flag comes from Defaults, not from the builder.
 */
package app.feature.page;

import android.graphics.Bitmap;
import app.feature.page.core.Defaults;
import app.feature.page.core.Dispatcher;
import app.belvanix.ChainFactory;
import app.belvanix.steps.ImageResult;
import app.belvanix.steps.ProcessParams;
import app.belvanix.steps.ProcessStep;
import app.belvanix.steps.ChainTask;

public class ImageTask {

    public ProcessParams request;
    public ImageResult runner;
    /**
     * Holds the builder's bytes. setData writes to the ImageResult instead, so getData keeps
     * returning these original bytes.
     */
    public byte[] data;
    public boolean enabled;
    public float density;

    public ImageTask(Builder builder) {
        this.runner = new ImageResult();
        this.request = Builder.getRequest(builder);
        this.data = Builder.getData(builder);
        this.enabled = Defaults.ENABLED;
        this.density = Builder.getDensity(builder);
    }

    public void setResult(Bitmap result) {
        runner.setBitmap(result);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void schedule(final ChainTask task) {
        // submit runs first, so the chain is already queued on the worker when Dispatcher.post
        // receives its future.
        Dispatcher.getInstance().post(runner, TaskRunner.getInstance().submit(task));
    }

    public ProcessParams getRequest() {
        return request;
    }

    public void setData(byte[] data) {
        runner.setData(data);
    }

    public ImageResult getRunner() {
        return runner;
    }

    /**
     * The tag is the ImageResult's id, not a value set on the builder.
     */
    public String getTag() {
        return runner.getId();
    }

    public float getDensity() {
        return density;
    }

    public byte[] getData() {
        return data;
    }

    public static class Builder {
        public float density;
        public byte[] data;
        public ProcessParams request;

        public Builder() {
        }

        public static float getDensity(Builder builder) {
            return builder.density;
        }

        public static ProcessParams getRequest(Builder builder) {
            return builder.request;
        }

        public static byte[] getData(Builder builder) {
            return builder.data;
        }

        public Builder setData(byte[] data) {
            this.data = data;
            return this;
        }

        /**
         * Call this after setData, setRequest and setDensity. The constructor copies the builder's
         * fields here, so later builder changes don't reach the task.
         */
        public ImageTask build() {
            ImageTask task = new ImageTask(this);

            // Build the processing chain for the task and queue it for execution.
            ProcessStep chain = ChainFactory.createChain(task);
            // The task is attached to the chain before the chain is wrapped and scheduled, so it
            // is in place before the worker can start running it.
            chain.setTask(task);
            task.schedule(new ChainTask(chain));
            return task;
        }

        public Builder setRequest(ProcessParams request) {
            this.request = request;
            return this;
        }

        public Builder setDensity(float density) {
            this.density = density;
            return this;
        }
    }
}
