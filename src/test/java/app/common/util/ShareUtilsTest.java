package app.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.ads.core.recycler.edit.EditSession;
import norvenix.CutoutEditActivity;
import norvenix.PuzzleEditActivity;
import norvenix.SavePageActivity;

@RunWith(RobolectricTestRunner.class)
public class ShareUtilsTest {

    @Test
    public void launchersOpenTheirScreensWithTheExtrasTheyRead() {
        Application app = RuntimeEnvironment.getApplication();
        ShareUtils.startSave(app, "/p/a.jpg", "/p/raw.jpg", "grid", true);
        Intent save = shadowOf(app).getNextStartedActivity();
        assertEquals(SavePageActivity.class.getName(), save.getComponent().getClassName());
        assertEquals("/p/a.jpg", save.getStringExtra("image_path"));
        assertEquals("/p/raw.jpg", save.getStringExtra("no_market_original_bitmap_cache_file_path"));
        assertTrue(save.getBooleanExtra("extra_tag", false));

        ShareUtils.startEdit(app, "collage_page", "/p/b.jpg", "v2", 3);
        Intent puzzle = shadowOf(app).getNextStartedActivity();
        assertEquals(PuzzleEditActivity.class.getName(), puzzle.getComponent().getClassName());
        assertEquals(Collections.singletonList("/p/b.jpg"), puzzle.getStringArrayListExtra("photo_path"));
        assertEquals(3, puzzle.getIntExtra("theme_id", 0));

        EditSession session = new EditSession();
        session.source = "home";
        ShareUtils.startCutout(app, session, "/p/c.jpg");
        Intent cutout = shadowOf(app).getNextStartedActivity();
        assertEquals(CutoutEditActivity.class.getName(), cutout.getComponent().getClassName());
        assertEquals("/p/c.jpg", cutout.getStringExtra(CutoutEditActivity.EXTRA_PATH));
        assertEquals("home", ((EditSession) cutout.getSerializableExtra(CutoutEditActivity.EXTRA_SESSION)).source);
        assertEquals(0, cutout.getIntExtra(CutoutEditActivity.EXTRA_FROM, -1));
    }
}
