package app.gallery.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.album.image.GuideRegistry;
import app.album.image.PictureSelector;
import app.gallery.model.MediaItem2;
import app.gallery.model.PickerConfig;

/** The preview's check box selects into the open picker, up to the picks it has left. */
@RunWith(RobolectricTestRunner.class)
public class MediaPreviewActivityTest {

    /** The pages a subclass (the album preview) hands its pager. */
    public static class Screen extends MediaPreviewActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (pagerAdapter != null) {
                pagerAdapter.setItems(mediaItems);
            }
        }
    }

    private static MediaItem2 item(long id, String path) {
        MediaItem2 item = new MediaItem2(path, 0L);
        item.setId(id);
        return item;
    }

    @After
    public void tearDown() {
        GuideRegistry.selectors.clear();
        GuideRegistry.instance.setItems(null);
    }

    @Test
    public void checkingPastThePicksLeftIsRefused() {
        PickerConfig.Builder builder = new PickerConfig.Builder().setPageSize(1).setMultiSelect(true);
        PictureSelector selector = new PictureSelector(builder.build());
        GuideRegistry.selectors.add(selector);
        GuideRegistry.instance.setItems(new ArrayList<>(Arrays.asList(item(1, "/sdcard/a.jpg"), item(2, "/sdcard/b.jpg"))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Screen.class)
                .putExtra("extra_download_action", 2);

        Screen screen = Robolectric.buildActivity(Screen.class, intent).setup().get();
        assertEquals(View.GONE, screen.nextButton.getVisibility());

        screen.toggleSelect();
        assertEquals(Arrays.asList(1L), selector.getPictureIds());
        assertEquals(View.VISIBLE, screen.nextButton.getVisibility());
        assertEquals("1", screen.checkText.getText().toString());

        screen.currentIndex = 1;
        screen.toggleSelect();
        assertEquals(Arrays.asList(1L), selector.getPictureIds());
        assertFalse(screen.mediaItems.get(1).isChecked());
        assertNotNull(ShadowToast.getLatestToast());

        screen.currentIndex = 0;
        screen.toggleSelect();
        assertTrue(selector.getPictureIds().isEmpty());
        assertEquals(View.GONE, screen.nextButton.getVisibility());
    }
}
