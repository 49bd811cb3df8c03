package app.gpu.image.filter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageSurfaceRendererTest {

    @Test
    public void aFullCaptureQueueDropsItsOldestAndOnlyTheOldestLeftRuns() {
        ImageSurfaceRenderer renderer = new ImageSurfaceRenderer();
        List<String> ran = new ArrayList<>();
        // A count of 1 is raised to 2, so the third task pushes out the first.
        renderer.queueCapture(() -> ran.add("first"), 1);
        renderer.queueCapture(() -> ran.add("second"), 1);
        renderer.queueCapture(() -> ran.add("third"), 1);

        renderer.runCaptureTask();
        renderer.runCaptureTask();

        assertEquals(List.of("second"), ran);
    }
}
