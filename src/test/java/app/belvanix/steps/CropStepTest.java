package app.belvanix.steps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.feature.page.ImageTask;
import app.feature.page.LoadRequest;
import app.feature.page.ProgressCallback;
import app.feature.page.TaskRunner;
import app.promo.ui.tab.model.CropType;
import app.promo.ui.tab.model.loading.camera.CameraFilter;

@RunWith(RobolectricTestRunner.class)
public class CropStepTest {

    @Test
    public void cameraBytesWithASquareCropGiveTheSmallerSideAndHandTheHooksToTheRunner() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        Object[] got = new Object[6];
        ProgressCallback callback = (in, out, tag, quality, width, height) -> {
            got[0] = in;
            got[1] = out;
            got[2] = tag;
            got[3] = quality;
            got[4] = width;
            got[5] = height;
            done.countDown();
        };
        byte[] shot = {1, 2, 3};
        // type 2 (camera bytes), no rotation, 1440 high, 1080 wide, quality 90, 1:1 crop
        ProcessParams params = new LoadRequest(2, 0, 1440, 1080, null, null, callback, true, 90,
                CropType.CROP_TYPE_1_1).params;
        ImageTask task = TaskRunner.createTask(shot, params);

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertArrayEquals(new Object[]{"", "", task.getTag(), 90, 1080, 1080}, got);
        assertSame(shot, task.getRunner().getData());
        CropCallback hooks = task.getRunner().getProcessor();
        assertTrue(hooks.canSkipCrop());
        assertTrue(hooks.getFilter() instanceof CameraFilter);
    }
}
