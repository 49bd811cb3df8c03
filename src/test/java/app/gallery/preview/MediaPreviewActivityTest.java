package app.gallery.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import album.ViewIds;
import app.album.media.PreviewFragment;
import app.common.util.StoreServer;

import app.album.image.GuideRegistry;
import app.album.image.PictureSelector;
import app.gallery.model.MediaItem2;
import app.gallery.model.PickerConfig;
import server.LocalServer;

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

    private static ImageView shownPicture(Screen screen, String name) {
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof PreviewFragment && page.getView() != null
                    && ((MediaItem2) page.requireArguments().getSerializable("args_item")).url.endsWith(name)) {
                return page.getView().findViewById(ViewIds.image_view);
            }
        }
        return null;
    }

    @Test
    public void aRemotePictureSwipedAwayBeforeItArrivesIsDroppedWithItsPage() throws Exception {
        LocalServer server = new LocalServer(LocalServer.defaultData());
        CountDownLatch held = new CountDownLatch(1);
        byte[] picture = Files.readAllBytes(new File(LocalServer.defaultData(), "files/frames/blue.png").toPath());
        server.handle("/held/", exchange -> {
            try {
                held.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            exchange.sendResponseHeaders(200, picture.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(picture);
            }
        });
        try {
            ArrayList<MediaItem2> items = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                MediaItem2 item = item(i, null);
                item.url = server.getUrl() + "held/" + i + ".png";
                item.setSize(64, 64);
                items.add(item);
            }
            GuideRegistry.instance.setItems(items);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Screen.class)
                    .putExtra("extra_album_title", "Album");
            Screen screen = Robolectric.buildActivity(Screen.class, intent).setup().get();
            ImageView first = shownPicture(screen, "/0.png");

            // swiped on to the third picture while the first is still on its way: the first page goes
            screen.pager.setCurrentItem(2, false);
            held.countDown();
            StoreServer.waitFor(() -> shownPicture(screen, "/2.png").getDrawable() != null);
            StoreServer.waitFor(() -> first.getDrawable() != null);
            assertNotNull(shownPicture(screen, "/2.png").getDrawable());
            assertNull(first.getDrawable());
        } finally {
            held.countDown();
            server.stop();
            Glide.tearDown();
        }
    }
}
