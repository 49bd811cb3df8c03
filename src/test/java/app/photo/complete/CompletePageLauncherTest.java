package app.photo.complete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import app.billing.flow.purchase.model.EditSession;

@RunWith(RobolectricTestRunner.class)
public class CompletePageLauncherTest {

    private final Activity app = Robolectric.buildActivity(Activity.class).create().get();

    @Test
    public void finishedEditOpensTheCompletionPageWithoutKeepingTheCache() {
        EditSession statistic = new EditSession();

        CompletePageLauncher.launchSimple(app, "/sdcard/edit.jpg", "/cache/original.jpg", statistic);

        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("norvenix.CompletePageCoActivity", intent.getComponent().getClassName());
        assertEquals("/sdcard/edit.jpg", intent.getStringExtra("image_path"));
        assertEquals(1, intent.getIntExtra("picture_count", 0));
        assertSame(statistic, intent.getSerializableExtra("extra_statistic"));
        assertTrue(statistic.cacheDisabled);
    }

    @Test
    public void blankPathOpensNothing() {
        CompletePageLauncher.launchBasic(app, " ", "/cache/original.jpg", null);

        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }
}
