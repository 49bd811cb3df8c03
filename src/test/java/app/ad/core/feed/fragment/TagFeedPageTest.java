package app.ad.core.feed.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.common.util.StoreServer;
import norvenix.StateLayout;

/**
 * A home tag tab (the header makes one per tag): its first resume loads the tag's templates from
 * the store server into the grid and the state layout steps aside.
 */
@RunWith(RobolectricTestRunner.class)
public class TagFeedPageTest {
    private StoreServer server;
    private ActivityController<FragmentActivity> host;

    @After
    public void tearDown() throws Exception {
        host.destroy();
        server.stop();
    }

    @Test
    public void firstResumeShowsTheTagsTemplates() throws Exception {
        server = new StoreServer("/cut/v4/cutout/template/tag/typeList", "cut.store.host");
        server.answers.add("{\"code\":1,\"data\":{\"templateList\":[{\"id\":\"1\",\"name\":\"a\"},"
                + "{\"id\":\"2\",\"name\":\"b\"}],\"isEnd\":1,\"nextFrom\":0}}");
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        TemplateFeedTabFragment page = new TemplateFeedTabFragment(5);
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page).commitNow();

        long end = System.currentTimeMillis() + 10_000;
        while (page.adapter.getDataList().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(5, server.requests.get(0).optInt("type", -9));
        assertEquals("b", page.adapter.getDataList().get(1).getTitle());
        StateLayout state = page.requireView().findViewById(com.filter.camera.lite.R.id.page_load_state_view);
        assertEquals(StateLayout.LayoutState.DATA, state.getCurrentState());
    }

    /**
     * Back from the back stack: the page's view is made again on the same fragment (no onCreate),
     * and the new grid loads the tag's templates again.
     */
    @Test
    public void aViewMadeAgainLoadsTheTemplatesAgain() throws Exception {
        server = new StoreServer("/cut/v4/cutout/template/tag/typeList", "cut.store.host");
        String page1 = "{\"code\":1,\"data\":{\"templateList\":[{\"id\":\"1\",\"name\":\"a\"},"
                + "{\"id\":\"2\",\"name\":\"b\"}],\"isEnd\":1,\"nextFrom\":0}}";
        server.answers.add(page1);
        server.answers.add(page1);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // another tag than the first test's, whose templates this test's loads keep in the cache
        TemplateFeedTabFragment page = new TemplateFeedTabFragment(6);
        FragmentManager fragments = host.get().getSupportFragmentManager();
        fragments.beginTransaction().add(android.R.id.content, page).commitNow();
        awaitTemplates(page);

        fragments.beginTransaction().detach(page).commitNow();
        fragments.beginTransaction().attach(page).commitNow();
        awaitTemplates(page);

        assertEquals("b", page.adapter.getDataList().get(1).getTitle());
    }

    /** The screen turned: the page the fragment manager makes again asks for its own tag's templates. */
    @Test
    public void aPageMadeAgainAfterRotationAsksForItsTagsTemplates() throws Exception {
        server = new StoreServer("/cut/v4/cutout/template/tag/typeList", "cut.store.host");
        server.answer = () -> "{\"code\":1,\"data\":{\"templateList\":[{\"id\":\"1\",\"name\":\"a\"},"
                + "{\"id\":\"2\",\"name\":\"b\"}],\"isEnd\":1,\"nextFrom\":0}}";
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new TemplateFeedTabFragment(8)).commitNow();

        host.recreate();
        TemplateFeedTabFragment page = (TemplateFeedTabFragment) host.get().getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        awaitTemplates(page);

        assertEquals("b", page.adapter.getDataList().get(1).getTitle());
        for (org.json.JSONObject request : server.requests) {
            assertEquals(8, request.optInt("type", -9));
        }
    }

    private static void awaitTemplates(TemplateFeedTabFragment page) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (page.adapter.getDataList().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
