package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.filter.camera.lite.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import app.billing.flow.purchase.model.EditSession;

/** The saved page with its share row and recommended feed. */
@RunWith(RobolectricTestRunner.class)
public class SavePageActivityTest {
    private ActivityController<SavePageActivity> controller;

    @After
    public void tearDown() {
        // Destroying the page releases its presenter (bus registration, share-target cache).
        controller.pause().stop().destroy();
    }

    @Test
    public void pageOpensWithTheShareRowAndItsMenuGoesHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SavePageActivity.class)
                .putExtra("image_path", "/sdcard/edit.jpg")
                .putExtra("no_market_original_bitmap_cache_file_path", "/cache/original.jpg")
                .putExtra("extra_statistic", new EditSession());
        controller = Robolectric.buildActivity(SavePageActivity.class, intent).setup();
        SavePageActivity page = controller.get();

        assertEquals(1, page.adapter.getDataList().size());
        assertEquals(1792, page.adapter.getDataList().get(0).getType());

        ((CommonTitleBar) page.findViewById(R.id.title_bar)).menuView.performClick();

        assertTrue(page.isFinishing());
        Intent home = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }
}
