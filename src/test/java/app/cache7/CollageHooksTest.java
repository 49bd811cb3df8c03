package app.cache7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.analytics.event.ReportSinkImpl;
import app.billing.flow.purchase.model.EditSession;
import app.grid.tile.layout.pattern.ListenerRegistry;

@RunWith(RobolectricTestRunner.class)
public class CollageHooksTest {

    private final Activity host = Robolectric.buildActivity(Activity.class).create().get();

    @After
    public void tearDown() {
        ListenerRegistry.setImageTaskCallback(null);
        ListenerRegistry.setReportSink(null);
    }

    @Test
    public void savedCollageGoesToTheCompletionPageWithItsLayoutAndCount() {
        CollageCallbackInstaller.INSTANCE.init(host);
        assertTrue(ListenerRegistry.getReportSink() instanceof ReportSinkImpl);

        ListenerRegistry.getImageTaskCallback().exportImageWithTag(host, "grid_3", 3, "/sdcard/collage.jpg", "/cache/collage.jpg", "collage_page");
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals("/sdcard/collage.jpg", intent.getStringExtra("image_path"));
        assertEquals("grid_3", intent.getStringExtra("puzzle_type"));
        assertEquals(3, intent.getIntExtra("picture_count", 0));
        EditSession session = (EditSession) intent.getSerializableExtra("extra_statistic");
        assertEquals("collage_page", session.path);
        assertEquals(3, session.type);
    }
}
