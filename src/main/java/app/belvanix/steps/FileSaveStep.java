package app.belvanix.steps;

import app.feature.page.ImageTask;
import app.feature.page.ProgressCallback;

public class FileSaveStep extends ProcessStep {

    @Override
    public ImageTask process(ImageTask task) {
        // The output size comes from params; the third argument is the task's tag (its result id).
        int height = task.getRequest().getHeight();
        int density = task.getRequest().getDensity();
        ProgressCallback processor = task.getRequest().getProcessor();
        processor.onProgress(task.getRequest().getInputUri().getPath(), task.getRequest().getOutputUri().getPath(),
                task.getTag(), task.getRequest().getQuality(), density, height);
        // Returning null leaves any next step with a null task, so this step is meant to end a
        // chain.
        return null;
    }

}
