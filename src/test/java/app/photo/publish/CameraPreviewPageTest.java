package app.photo.publish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.camera.util.ClickThrottle;
import app.model.Item;
import app.page.base.StringDecoder;
import com.filter.camera.lite.R;
import norvenix.CameraEditActivity;

/**
 * The camera preview page: edit opens the adjust screen on the shown photo's clean original, and
 * the adjust screen's answer replaces that photo's paths.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraPreviewPageTest {

    @After
    public void resetThrottle() throws Exception {
        Field last = ClickThrottle.class.getDeclaredField("lastAllowedTime");
        last.setAccessible(true);
        last.setLong(null, -1L);
    }

    private static Item item(String path, String original) {
        Item item = new Item();
        item.setPath(path);
        item.setThumbPath(original);
        return item;
    }

    @Test
    public void editGoesToTheAdjustScreenAndItsAnswerReplacesThePhoto() throws Exception {
        resetThrottle();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<Item> photos = new ArrayList<>();
        photos.add(item("/dcim/a.jpg", "/cache/a.jpg"));
        photos.add(item("/dcim/b.jpg", "/cache/b.jpg"));
        CapturePreviewFragment page = CapturePreviewFragment.Companion.newInstance(photos, 0, 0);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View root = page.requireView();
        assertEquals("1/2", ((TextView) root.findViewById(R.id.tv_indicator)).getText().toString());

        root.findViewById(R.id.tvEdit).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1001, started.requestCode);
        assertEquals(CameraEditActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("/cache/a.jpg", started.intent.getStringExtra("origin_image_path"));

        // The adjust screen saves and answers (its host hands the answer on to the page).
        CameraEditActivity edit = Robolectric.buildActivity(CameraEditActivity.class, started.intent).setup().get();
        shadowOf(edit).setCallingActivity(new ComponentName(activity, FragmentActivity.class));
        edit.onResult("/dcim/a2.jpg", "/cache/a2.jpg");
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        page.onActivityResult(1001, Activity.RESULT_OK, shadowOf(edit).getResultIntent());

        StringDecoder pages = (StringDecoder) ((ViewPager2) root.findViewById(R.id.vp_image)).getAdapter();
        assertEquals("/dcim/a2.jpg", pages.items.get(0).path);
        assertEquals("/cache/a2.jpg", pages.items.get(0).thumbPath);
        assertEquals("/dcim/b.jpg", pages.items.get(1).path);
    }
}
