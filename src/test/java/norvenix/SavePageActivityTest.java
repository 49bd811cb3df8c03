package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

import app.billing.flow.purchase.model.EditSession;
import app.camera.util.ClickThrottle;
import app.camera.util.ShareTargetRegistry;
import app.common.util.ShareUtils;
import app.common.util.StoreServer;
import app.init.core.Launcher;
import app.privacy.core.consent.PrivacyHelper;
import app.res.ids.ShareViewIds;
import app.share.model.PickShareAppInfo;
import app.stats.CloudConfig;
import app.ui.notch.LoadState;

/** The saved page with its share row and recommended feed. */
@RunWith(RobolectricTestRunner.class)
public class SavePageActivityTest {
    private ActivityController<SavePageActivity> controller;
    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        // Destroying the page releases its presenter (bus registration, share-target cache).
        controller.pause().stop().destroy();
        ShareTargetRegistry.getInstance().singleImageTargets = null;
        CloudConfig.removeKeys(Collections.singleton("Oa8yJxG"));
        if (server != null) server.stop();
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

    @Test
    public void theEditorsSaveListsTheInstalledShareAppsAndATapSharesTheSavedPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo chat = new ResolveInfo();
        chat.activityInfo = new ActivityInfo();
        chat.activityInfo.packageName = "com.chat.app";
        chat.activityInfo.name = "com.chat.app.ShareActivity";
        chat.nonLocalizedLabel = "Chat";
        Shadows.shadowOf(app.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).addCategory(Intent.CATEGORY_DEFAULT).setType("image/*"), chat);
        // The agreed start-up fills the share targets.
        ShareTargetRegistry.getInstance().singleImageTargets = null;
        PrivacyHelper.markAgreed(app);
        Launcher.delayedStarted.set(false);
        Launcher.initDelayed(app);

        File saved = new File(app.getCacheDir(), "saved.jpg");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        ShareUtils.startSave(editor, saved.getAbsolutePath(), saved.getAbsolutePath(), null, false);
        Intent open = Shadows.shadowOf(editor).getNextStartedActivity();
        controller = Robolectric.buildActivity(SavePageActivity.class, open).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        SavePageActivity page = controller.get();

        RecyclerView feed = page.findViewById(R.id.rv_content);
        assertEquals(2, ((StaggeredGridLayoutManager) feed.getLayoutManager()).getSpanCount());
        RecyclerView shareRow = feed.getChildAt(0).findViewById(R.id.rv_share);
        assertTrue(shareRow.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(1, shareRow.getChildCount());
        View icon = shareRow.getChildAt(0).findViewById(ShareViewIds.share_app_icon_view);
        assertEquals("com.chat.app", ((PickShareAppInfo) icon.getTag()).getPackageName());

        while (!ClickThrottle.isAllowed()) {
            ShadowSystemClock.advanceBy(Duration.ofDays(1));
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        icon.performClick();
        Intent sent = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.chat.app.ShareActivity", sent.getComponent().getClassName());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(stream);
        assertEquals(saved.getName(), stream.getLastPathSegment());
    }

    /**
     * In feed mode the first feed page (more to come) readies the footer; scrolling to the end
     * loads the next page, and an empty next page turns the footer to "no more".
     */
    @Test
    public void scrollingToTheFeedsEndLoadsMoreAndAnEmptyNextPageShowsNoMore() throws Exception {
        server = new StoreServer("/feed/v1/getPage", "host");
        String item = "{\"dt\":3,\"id\":\"10%d\",\"name\":\"Sea\",\"staticUrl\":\"%sfiles/templates/101.png\","
                + "\"width\":120,\"height\":160,\"classify\":{\"id\":5,\"name\":\"Nature\"}}";
        String url = server.server.getUrl();
        server.answers.add("{\"code\":1,\"data\":{\"currentPage\":2,\"ie\":1,\"items\":[" + String.format(item, 1, url) + ","
                + String.format(item, 2, url) + "]}}");
        server.answers.add("{\"code\":1,\"data\":{\"ie\":1,\"items\":[]}}");
        CloudConfig.putStrings(Collections.singletonMap("Oa8yJxG", "1")); // the feed display mode
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SavePageActivity.class)
                .putExtra("image_path", "/sdcard/edit.jpg")
                .putExtra("no_market_original_bitmap_cache_file_path", "/cache/original.jpg")
                .putExtra("extra_statistic", new EditSession());
        controller = Robolectric.buildActivity(SavePageActivity.class, intent).setup();
        SavePageActivity page = controller.get();
        StoreServer.waitFor(() -> page.adapter.getLoadState() == LoadState.COMPLETE);
        assertEquals(3, page.adapter.getDataList().size());

        ((RecyclerView) page.findViewById(R.id.rv_content)).smoothScrollBy(0, 2000);
        StoreServer.runFor(() -> server.requests.size() == 2 && page.adapter.getLoadState() != LoadState.LOADING);

        assertEquals(2, server.requests.size());
        // the next page is asked for from the page the first answer gave
        assertTrue(server.requests.get(1).toString().contains("\"currentPage\":2"));
        assertEquals(LoadState.NO_DATA, page.adapter.getLoadState());
        assertEquals(3, page.adapter.getDataList().size());
    }
}
