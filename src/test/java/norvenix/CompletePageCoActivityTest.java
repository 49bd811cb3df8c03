package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.filter.camera.lite.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import app.billing.flow.purchase.model.EditSession;
import app.photo.complete.AndroidIdReader;

/** The completion page a finished edit opens (through AndroidIdReader). */
@RunWith(RobolectricTestRunner.class)
public class CompletePageCoActivityTest {
    private ActivityController<CompletePageCoActivity> controller;

    private CompletePageCoActivity open() {
        Activity editor = Robolectric.buildActivity(Activity.class).create().get();
        AndroidIdReader.launchSimple(editor, "/sdcard/edit.jpg", "/cache/original.jpg", new EditSession());
        Intent intent = Shadows.shadowOf(editor).getNextStartedActivity();
        controller = Robolectric.buildActivity(CompletePageCoActivity.class, intent).setup();
        return controller.get();
    }

    @After
    public void tearDown() {
        // Destroying the page releases its presenter (bus registration, share-target cache).
        controller.pause().stop().destroy();
    }

    @Test
    public void doneWithNoAdReadyGoesHomeAndClosesThePage() {
        CompletePageCoActivity page = open();

        page.findViewById(R.id.co_done_btn).performClick();

        assertTrue(page.isFinishing());
        Intent home = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void backWhileTheProgressShowsOnlyHidesIt() {
        CompletePageCoActivity page = open();
        page.showProgress();

        page.onBackPressed();

        assertFalse(page.isFinishing());
        CircleProgressBar progress = page.findViewById(R.id.circle_co_progress_bar);
        assertFalse(progress.isShowing());
    }

    @Test
    public void savedWatermarkFreeCopyHidesTheRemoveButton() {
        CompletePageCoActivity page = open();

        page.notifySaved(true);

        assertEquals(View.GONE, page.findViewById(R.id.ll_co_remove_water_mark).getVisibility());
    }
}
