package norvenix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.cache.template.TemplateCache;
import app.common.util.StoreServer;
import app.stats.CloudConfig;
import app.ui.notch.LoadState;

@RunWith(RobolectricTestRunner.class)
public class TemplateListActivityTest {

    @Test
    public void theListShowsTheLatestTemplatesAndATapOpensTheTemplate() throws Exception {
        // the latest templates as the server last sent them, one page and the end
        TemplateListActivity activity = openWithCachedPage(1);

        assertEquals(2, activity.adapter.getDataList().size());
        StateLayout state = activity.findViewById(com.filter.camera.lite.R.id.page_load_state_view);
        assertEquals(StateLayout.LayoutState.DATA, state.getCurrentState());
        // the last page: the footer says there is no more
        assertEquals(LoadState.NO_DATA, activity.adapter.getLoadState());

        activity.adapter.onItemClick.invoke(activity.adapter.getDataList().get(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TemplateDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t2", next.getStringExtra("key_select_position"));
        assertEquals("7", next.getStringExtra("key_template"));
    }

    @Test
    public void aFailedNextPageKeepsTheListAndOffersARetry() throws Exception {
        TemplateListActivity activity = openWithCachedPage(0);
        assertEquals(LoadState.COMPLETE, activity.adapter.getLoadState());

        // no server answers the next page
        activity.adapter.getLoadMoreListener().invoke();
        for (int i = 0; i < 500 && activity.adapter.getLoadState() == LoadState.COMPLETE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(LoadState.NET_ERROR, activity.adapter.getLoadState());
        assertEquals(2, activity.adapter.getDataList().size());
    }

    @Test
    public void aNextPageTurnedDownWithoutAMessageStillOffersARetry() throws Exception {
        StoreServer server = new StoreServer("/cut/v4/cutout/template/tag/latest", "cut.store.host");
        // the server turns the next page down and says nothing more
        server.answers.add("{\"code\":500}");
        try {
            TemplateListActivity activity = openWithCachedPage(0);

            activity.adapter.getLoadMoreListener().invoke();
            StoreServer.waitFor(() -> activity.adapter.getLoadState() != LoadState.COMPLETE);

            assertEquals(1, server.requests.size());
            assertEquals(LoadState.NET_ERROR, activity.adapter.getLoadState());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aRefreshTurnedDownWithoutAMessageIsToldAsAFailure() throws Exception {
        StoreServer server = new StoreServer("/cut/v4/cutout/template/tag/latest", "cut.store.host");
        // lists are asked for afresh each time; the server sends a page, then turns the refresh down
        CloudConfig.putStrings(Collections.singletonMap("template_cache_hours", "0"));
        server.answers.add("{\"code\":1,\"data\":{\"templateList\":[{\"id\":\"t1\",\"name\":\"Dog\"}],\"isEnd\":1,\"nextFrom\":1}}");
        server.answers.add("{\"code\":500}");
        try {
            app.privacy.core.consent.PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
            TemplateListActivity activity = Robolectric.buildActivity(TemplateListActivity.class).setup().get();
            StoreServer.waitFor(() -> !activity.adapter.getDataList().isEmpty());

            // the pull to refresh
            TemplateListActivity.onRefresh(activity);
            StoreServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

            assertEquals(2, server.requests.size());
            assertEquals(activity.getString(com.normetra.cameraorpcts.R.string.a1k), ShadowToast.getTextOfLatestToast());
        } finally {
            CloudConfig.removeKeys(Collections.singleton("template_cache_hours"));
            server.stop();
        }
    }

    private TemplateListActivity openWithCachedPage(int isEnd) throws Exception {
        JSONObject page = new JSONObject()
                .put("templateList", new JSONArray()
                        .put(new JSONObject().put("id", "t1").put("name", "Dog").put("width", 300).put("height", 400)
                                .put("classify", new JSONObject().put("id", 7).put("name", "Pets")))
                        .put(new JSONObject().put("id", "t2").put("name", "Cat").put("width", 300).put("height", 400)
                                .put("classify", new JSONObject().put("id", 7).put("name", "Pets"))))
                .put("isEnd", isEnd).put("nextFrom", 2L);
        TemplateCache.INSTANCE.saveTagNewCache(page, -1);

        // the list is a screen behind the privacy agreement
        app.privacy.core.consent.PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateListActivity.class)
                .putExtra("extra_title", "More");
        TemplateListActivity activity = Robolectric.buildActivity(TemplateListActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && activity.adapter.getDataList().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        return activity;
    }
}
