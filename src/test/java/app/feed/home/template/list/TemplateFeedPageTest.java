package app.feed.home.template.list;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.beauty.core.media.util.FileUtils;
import app.common.core.ui.feed.bean.FeedBean;
import material.model.StickerMaterial;
import norvenix.StateLayout;

import static org.robolectric.Shadows.shadowOf;

/**
 * The home template feed page: on its first resume the presenter loads the feed (here the cached
 * page), the list gets its templates and the state layout steps aside.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateFeedPageTest {
    private static final String CACHE = "feed_HOME_TEMPLATE_cache_file.json";
    private ActivityController<FragmentActivity> host;

    @After
    public void tearDown() {
        // destroying the page releases its presenter, which leaves the app-wide EventBus
        host.destroy();
        RuntimeEnvironment.getApplication().deleteFile(CACHE);
    }

    @Test
    public void firstResumeShowsTheCachedTemplates() throws Exception {
        FileUtils.writeText(RuntimeEnvironment.getApplication(),
                "{\"ie\":1,\"batchId\":42,\"items\":[{\"dt\":3,\"id\":\"s1\",\"classify\":{\"id\":5,\"name\":\"c\"}},{\"dt\":7}]}",
                CACHE);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = host.get();
        TemplateFeedListFragment page = new TemplateFeedListFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page).commitNow();

        long end = System.currentTimeMillis() + 10_000;
        while (page.adapter.getDataList().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        RecyclerView list = page.getRecyclerView();
        assertEquals(page.adapter, list.getAdapter());
        assertEquals(1, page.adapter.getDataList().size());
        FeedBean bean = page.adapter.getDataList().get(0);
        assertEquals("s1", ((StickerMaterial) bean.data).id);
        StateLayout state = page.requireView().findViewById(com.filter.camera.lite.R.id.page_load_state_view);
        assertEquals(StateLayout.LayoutState.DATA, state.getCurrentState());
    }
}
