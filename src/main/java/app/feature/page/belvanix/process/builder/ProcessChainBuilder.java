package app.feature.page.belvanix.process.builder;

import app.belvanix.steps.CropStep;
import app.belvanix.steps.FileSaveStep;
import app.belvanix.steps.ProcessStep;

/**
 * Builds the step chain of an image task by its params type (1: a picture file, 2: camera bytes,
 * 3: a saved camera photo). Each build makes new steps.
 */
public final class ProcessChainBuilder {
    public final int type;

    public ProcessChainBuilder(int type) {
        this.type = type;
    }

    public static ProcessChainBuilder forType(int type) {
        return new ProcessChainBuilder(type);
    }

    /**
     * Camera bytes (type 2) go through the crop step, which sizes the shot and hands the decoding
     * hooks to the task's runner; the file types end in the file step, which hands the input and
     * output paths to the request's callback.
     */
    public ProcessStep build() {
        if (type == 2) {
            return new CropStep();
        }
        return new FileSaveStep();
    }
}
