package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.filter.camera.lite.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.billing.flow.purchase.model.EditSession;
import app.camera.util.ClickThrottle;
import app.camera.util.ShareTargetRegistry;
import app.photo.complete.CompletePageLauncher;
import app.res.ids.ShareViewIds;

/**
 * The completion page a finished edit opens (through CompletePageLauncher), on the phone window: its
 * done, back and share list tapped by a finger.
 */
@RunWith(RobolectricTestRunner.class)
public class CompletePageCoActivityTest {
    private ActivityController<CompletePageCoActivity> controller;

    private CompletePageCoActivity open() {
        Activity editor = Robolectric.buildActivity(Activity.class).create().get();
        CompletePageLauncher.launchSimple(editor, "/sdcard/edit.jpg", "/cache/original.jpg", new EditSession());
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

        Finger.tap(page.findViewById(R.id.co_done_btn));

        assertTrue(page.isFinishing());
        Intent home = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void backWhileTheProgressShowsOnlyHidesIt() {
        CompletePageCoActivity page = open();
        page.showProgress();

        Finger.tap(page.findViewById(R.id.co_back_btn));

        assertFalse(page.isFinishing());
        CircleProgressBar progress = page.findViewById(R.id.circle_co_progress_bar);
        assertFalse(progress.isShowing());
        Finger.tap(page.findViewById(R.id.co_back_btn));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theShareListShowsTheInstalledShareAppAndATapSendsThePicture() {
        ResolveInfo chat = new ResolveInfo();
        chat.activityInfo = new ActivityInfo();
        chat.activityInfo.packageName = "com.chat.app";
        chat.activityInfo.name = "com.chat.app.ShareActivity";
        chat.nonLocalizedLabel = "Chat";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).addCategory(Intent.CATEGORY_DEFAULT).setType("image/*"), chat);
        // the installed share apps, as the agreed start-up lists them
        ShareTargetRegistry.getInstance().singleImageTargets = null;
        ShareTargetRegistry.loadTargets(RuntimeEnvironment.getApplication());
        CompletePageCoActivity page = open();

        RecyclerView share = page.findViewById(R.id.rv_co_share);
        assertEquals(1, share.getChildCount());
        while (!ClickThrottle.isAllowed()) {
            ShadowSystemClock.advanceBy(Duration.ofDays(1));
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Finger.tap(share.getChildAt(0).findViewById(ShareViewIds.share_app_icon_view));
        Intent sent = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.chat.app.ShareActivity", sent.getComponent().getClassName());
    }

    @Test
    public void savedWatermarkFreeCopyHidesTheRemoveButton() {
        CompletePageCoActivity page = open();

        page.notifySaved(true);

        assertEquals(View.GONE, page.findViewById(R.id.ll_co_remove_water_mark).getVisibility());
    }
}
