package app.home.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.beauty.core.media.util.FileUtils;
import material.model.StickerMaterial;
import norvenix.StateLayout;

/**
 * The networked template feed page: its first resume shows the cached templates with pull-to-refresh
 * off and the spinner stopped; asked at the top, it starts the refresh spinner.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateFeedFragmentTest {
    private static final String CACHE = "feed_HOME_TEMPLATE_cache_file.json";
    private ActivityController<FragmentActivity> host;

    @After
    public void tearDown() {
        // destroying the page releases its presenter, which leaves the app-wide EventBus
        host.destroy();
        RuntimeEnvironment.getApplication().deleteFile(CACHE);
    }

    @Test
    public void firstResumeShowsCachedTemplatesThenRefreshesAtTop() throws Exception {
        FileUtils.writeText(RuntimeEnvironment.getApplication(),
                "{\"ie\":1,\"batchId\":7,\"items\":[{\"dt\":3,\"id\":\"t9\",\"classify\":{\"id\":2,\"name\":\"c\"}}]}",
                CACHE);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        TemplateFeedFragment page = new TemplateFeedFragment();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page).commitNow();

        awaitData(page);

        assertEquals(page.adapter, page.getRecyclerView().getAdapter());
        assertEquals("t9", ((StickerMaterial) page.adapter.getDataList().get(0).data).id);
        StateLayout state = page.requireView().findViewById(com.filter.camera.lite.R.id.page_load_state_view);
        assertEquals(StateLayout.LayoutState.DATA, state.getCurrentState());
        SwipeRefreshLayout refresh = page.requireView().findViewById(com.filter.camera.lite.R.id.refresh_layout);
        assertFalse(refresh.isEnabled());
        assertFalse(refresh.isRefreshing());

        assertTrue(page.canScrollUp());
        assertTrue(refresh.isRefreshing());
    }

    @Test
    public void pageWhoseViewIsRebuiltShowsTheCachedTemplatesAgain() throws Exception {
        FileUtils.writeText(RuntimeEnvironment.getApplication(),
                "{\"ie\":1,\"batchId\":7,\"items\":[{\"dt\":3,\"id\":\"t9\",\"classify\":{\"id\":2,\"name\":\"c\"}}]}",
                CACHE);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentManager manager = host.get().getSupportFragmentManager();
        TemplateFeedFragment page = new TemplateFeedFragment();
        manager.beginTransaction().add(android.R.id.content, page).commitNow();
        awaitData(page);
        // the state view's progress bar shares the refresh layout's id; kept out of the saved view
        // state so that the restore reaches the refresh layout with its own state
        page.requireView().findViewById(com.filter.camera.lite.R.id.page_load_state_view).setSaveFromParentEnabled(false);

        manager.beginTransaction().detach(page).commitNow();
        manager.beginTransaction().attach(page).commitNow();
        awaitData(page);

        assertEquals(page.adapter, page.getRecyclerView().getAdapter());
        assertEquals("t9", ((StickerMaterial) page.adapter.getDataList().get(0).data).id);
    }

    private static void awaitData(TemplateFeedFragment page) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (page.adapter.getDataList().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
