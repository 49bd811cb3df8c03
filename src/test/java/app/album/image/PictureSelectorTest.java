package app.album.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bramerel.edit.gallery.ui.AlbumCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.gallery.model.MediaItem2;
import app.gallery.model.PickerConfig;
import app.privacy.core.consent.PrivacyHelper;

@RunWith(RobolectricTestRunner.class)
public class PictureSelectorTest {

    static MediaItem2 item(long id, String path) {
        MediaItem2 item = new MediaItem2(path, 0L);
        item.setId(id);
        return item;
    }

    @Test
    public void singleReturnHandsEveryPickedPathBackUnderTheRequestCode() {
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PickerConfig.Builder builder = new PickerConfig.Builder().setRequestCode(7).setPageSize(2);
        builder.singleReturn = true;
        PictureSelector selector = new PictureSelector(builder.build());
        MediaItem2 a = item(1, "/sdcard/a.jpg");
        MediaItem2 b = item(2, "/sdcard/b.jpg");
        selector.addPicture(a, activity);
        selector.addPicture(b, activity);
        assertTrue(selector.isFull());
        selector.swapPictures(0, 1);
        assertEquals(Arrays.asList(2L, 1L), selector.getPictureIds());

        assertFalse(activity.isFinishing());
        selector.deliverResult(activity, selector.getSelectedPictures(), false);

        assertEquals(7, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList("/sdcard/b.jpg", "/sdcard/a.jpg"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("chooser_result_picture_list"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aChosenPathGoesToTheCropScreenWhenARangeIsSet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PictureSelector selector = new PictureSelector(
                new PickerConfig.Builder().setRequestCode(7).setRange(true, 300, 400).build());

        selector.onPathChosen(activity, "/sdcard/a.jpg");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumCropActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/sdcard/a.jpg", started.getStringExtra("image_path"));
    }
}
