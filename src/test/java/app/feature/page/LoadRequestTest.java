package app.feature.page;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.promo.ui.tab.model.CropType;

@RunWith(RobolectricTestRunner.class)
public class LoadRequestTest {

    @Test
    public void aSavedPhotoRequestHandsItsPathsFilterAndSizeToTheCallback() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        Object[] got = new Object[6];
        ProgressCallback callback = (in, out, tag, filterId, width, height) -> {
            got[0] = in;
            got[1] = out;
            got[2] = tag;
            got[3] = filterId;
            got[4] = width;
            got[5] = height;
            done.countDown();
        };
        // type 3, rotation 90, height 1920, width 1080, filter 7: as the camera's save task asks
        new LoadRequest(3, 90, 1920, 1080, Uri.parse("/cache/shot.jpg"), Uri.parse("/cache/shot_wm.jpg"),
                callback, true, 7, CropType.CROP_TYPE_FREE).process(null);

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertArrayEquals(new Object[]{"/cache/shot.jpg", "/cache/shot_wm.jpg", got[2], 7, 1080, 1920}, got);
        assertTrue(((String) got[2]).matches("\\d+"));
    }
}
