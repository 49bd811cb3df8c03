package app.ads.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.normetra.cameraorpcts.R;

import java.lang.reflect.Field;

import app.camera.util.ClickThrottle;
import app.photo.dialog.InputDialog;
import norvenix.PhotoEditActivity3;

@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

    @Before
    public void resetThrottle() throws Exception {
        // another test's tap at the same clock time would count as a double tap
        Field last = ClickThrottle.class.getDeclaredField("lastAllowedTime");
        last.setAccessible(true);
        last.setLong(null, -1L);
    }

    @Test
    public void theGalleryEditActionOpensThePhotoEditorOncePerDoubleTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareHelper helper = new ShareHelper();

        helper.onEdit(activity, "/sdcard/DCIM/a.jpg", "gallery", 100);
        helper.onEdit(activity, "/sdcard/DCIM/a.jpg", "gallery", 100);

        int editors = 0;
        Intent started;
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            if (PhotoEditActivity3.class.getName().equals(started.getComponent().getClassName())) {
                editors++;
            }
        }
        assertEquals(1, editors);
    }

    @Test
    public void aBlankNewNameIsRefusedBeforeAnyCopy() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Handler handler = new Handler(Looper.getMainLooper());

        // the preview page's rename: the name dialog, confirmed with only blanks typed
        new ShareHelper().onPreview(activity, "/sdcard/DCIM/a.jpg", handler);
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        dialog.input.setText("   ");
        ((ViewGroup) dialog.input.getParent()).getChildAt(1).performClick();

        assertFalse(handler.hasMessages(3));
        // the empty-name message, not the failed-copy one (R.string.xz)
        assertEquals(activity.getString(R.string.xq), ShadowToast.getTextOfLatestToast());
    }
}
