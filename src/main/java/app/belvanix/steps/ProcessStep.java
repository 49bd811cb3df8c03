/*
 * Base of a linked chain of image steps. run processes this step's task when enabled, passes the
 * returned task to the next step, recurses down the chain, then calls setResult on the way back,
 * so the last step's setResult runs first. density and height are static, shared by every step in
 * every chain.
 */
package app.belvanix.steps;

import android.graphics.Bitmap;

import app.feature.page.ImageTask;
import app.filter2.base.BaseGlFilter;
import photo.editor.gl.GpuImageRenderer;
import photo.editor.gl.OffscreenEgl;

public abstract class ProcessStep {

    public ProcessStep next;

    public static int density;
    public static int height;

    public void setResult() {
        // Only the tail step clears the task's result; subclasses may set a value afterwards.
        if (next == null && task != null) {
            task.setResult(null);
        }
    }

    // true when the task's angle is within half a degree of zero
    public boolean isStraight() {
        return task.getDensity() >= -0.5F && task.getDensity() <= 0.5F;
    }

    public void run() {
        // 1. if status is enabled, process task
        if (isEnabled()) {
            if (next != null) {
                // The returned task replaces next's task, so returning null leaves the next step
                // without one.
                this.next.task = process(task);
            } else {
                process(task);
            }
        }
        // 2. run next step
        if (next != null) {
            next.run();
        }
        setResult();
    }

    public ImageTask task;

    public ProcessStep setTask(ImageTask task) {
        this.task = task;
        return this;
    }

    public ImageTask getTask() {
        return task;
    }

    public abstract ImageTask process(ImageTask task);

    public boolean isEnabled() {
        return true;
    }

    public Bitmap applyFilter(BaseGlFilter filter, Bitmap toRender) {
        OffscreenEgl renderer = null;
        GpuImageRenderer filterRenderer = null;
        try {
            filterRenderer = new GpuImageRenderer(filter);
            renderer = new OffscreenEgl(toRender.getWidth(), toRender.getHeight());
            renderer.setRenderer(filterRenderer);
            filterRenderer.setImage(toRender, false);
            Bitmap bitmap = renderer.capture();
            return bitmap;
        } catch (OutOfMemoryError error) {
            // On out of memory the input bitmap is returned unfiltered.
            return toRender;
        } finally {
            // Runs on every exit, the out-of-memory path included, and destroys the caller's
            // filter.
            filter.destroy();
            if (filterRenderer != null) {
                filterRenderer.deleteImage();
            }
            if (renderer != null) {
                renderer.release();
            }
        }
    }
}
