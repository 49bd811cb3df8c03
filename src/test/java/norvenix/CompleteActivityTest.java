package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.billing.flow.purchase.model.EditSession;
import app.common.core.module.saved.dialog.PhotoCompleteMarker;
import app.common.core.ui.feed.bean.FeedBean;
import app.privacy.core.consent.PrivacyHelper;

@RunWith(RobolectricTestRunner.class)
public class CompleteActivityTest {

    @Test
    public void anEmptyTemplateFeedListsTheSavedPictureAndTheTemplateAskRowsAndRemovalAsksFirst() throws Exception {
        app.ui.dialog3.PrivacyHelper.privacyAccepted = false;
        Application app = RuntimeEnvironment.getApplication();
        PrivacyHelper.markAgreed(app);
        // A cached feed page without templates: nothing is fetched from the server.
        try (FileOutputStream out = app.openFileOutput("feed_HOME_TEMPLATE_cache_file.json", 0)) {
            out.write("{\"items\":[]}".getBytes("UTF-8"));
        }
        EditSession session = new EditSession();
        session.scene = "editor";
        Intent intent = new Intent(app, CompleteActivity.class)
                .putExtra("image_path", "/sdcard/DCIM/saved.jpg")
                .putExtra("no_market_original_bitmap_cache_file_path", "/cache/clean.jpg")
                .putExtra("extra_statistic", session);
        CompleteActivity page = Robolectric.buildActivity(CompleteActivity.class, intent).setup().get();

        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < 300 && page.adapter.getDataList().size() < 6; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (FeedBean bean : page.adapter.getDataList()) {
            types.add(bean.getType());
        }
        assertEquals(Arrays.asList(1792, 1795, 1794, 1794, 1794, 1794), types);
        assertEquals("/sdcard/DCIM/saved.jpg", page.adapter.getDataList().get(0).getData());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.onImageSaved("/sdcard/DCIM/saved.jpg");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("removeWaterMark") instanceof PhotoCompleteMarker);
    }
}
