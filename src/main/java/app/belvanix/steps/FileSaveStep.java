package app.belvanix.steps;

import app.feature.page.ImageTask;
import app.feature.page.ProgressCallback;

public class FileSaveStep extends ProcessStep {

    @Override
    public ImageTask process(ImageTask task) {
        // The output size comes from params, while the third decode argument comes from the task's
        // own density.
        int height = task.getParams().getHeight();
        int density = task.getParams().getDensity();
        ProgressCallback processor = task.getParams().getProcessor();
        processor.decode(task.getParams().getInputUri().getPath(), task.getParams().getOutputUri().getPath(),
                task.getDensity(), task.getParams().getQuality(), density, height);
        // Returning null leaves any next step with a null task, so this step is meant to end a
        // chain.
        return null;
    }

}
