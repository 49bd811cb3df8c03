package app.mine.presenter.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.cache.template.TemplateCache;
import app.common.util.StoreServer;
import app.ads.banner.adapter.TemplateFeedPageView;
import app.home.module.page.core.template.TemplatePreloader;
import material.model.StickerMaterial;

/**
 * The template feed against a small server on this machine: the cutout store host comes from the
 * downloaded camera_common_host.prop, as the app reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateFeedPresenterTest {

    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        // The template preferences are held for the whole JVM: a latest-templates time saved by an
        // earlier test would send the first page to a cache file this test's folders do not have.
        TemplateCache.INSTANCE.getPrefs().edit().clear().commit();
        server = new StoreServer("/cut/v4/cutout/template/tag/latest", "cut.store.host");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void firstPageThenTheNextOneFromItsCursor() {
        server.answers.add(page("[{\"id\":\"1\",\"name\":\"a\"},{\"id\":\"2\",\"name\":\"b\"}]", 0, 57));
        server.answers.add(page("[{\"id\":\"3\",\"name\":\"c\"}]", 1, 0));
        TemplateFeedPresenter presenter = new TemplateFeedPresenter();
        FeedPage page = new FeedPage();
        presenter.attach(page);

        presenter.loadMore();
        StoreServer.waitFor(() -> page.items != null);

        assertEquals("[show, hide, load true null]", page.calls.toString());
        assertEquals(2, page.items.size());
        assertEquals("a", page.items.get(0).getTitle());
        assertFalse(page.append);
        assertEquals(0L, server.requests.get(0).optLong("startFrom"));

        page.calls.clear();
        presenter.refreshIfLoading();
        StoreServer.waitFor(() -> page.calls.size() == 2);

        assertEquals(57L, server.requests.get(1).optLong("startFrom"));
        assertEquals("[hide, load false null]", page.calls.toString());
        assertEquals(3, page.items.size());
        assertTrue(page.append);

        // The last page was reached: no more requests, the page is told there is no more.
        page.calls.clear();
        presenter.refreshIfLoading();
        assertEquals("[show false null]", page.calls.toString());
        assertEquals(2, server.requests.size());
    }

    @Test
    public void templatesUpdatedAheadAreTheFeedsFirstPageWithoutAskingAgain() throws Exception {
        server.answers.add(page("[{\"id\":\"7\",\"name\":\"kept\"}]", 1, 0));
        TemplatePreloader.updateTemplates().waitForCompletion();
        assertEquals(1, server.requests.size());

        TemplateFeedPresenter presenter = new TemplateFeedPresenter();
        FeedPage page = new FeedPage();
        presenter.attach(page);
        presenter.loadMore();
        StoreServer.waitFor(() -> page.items != null);

        assertEquals("kept", page.items.get(0).getTitle());
        assertEquals(1, server.requests.size());
    }

    @Test
    public void anEmptyFirstPageHidesTheList() {
        server.answers.add(page("[]", 1, 0));
        TemplateFeedPresenter presenter = new TemplateFeedPresenter();
        FeedPage page = new FeedPage();
        presenter.attach(page);

        presenter.loadMore();
        StoreServer.waitFor(() -> page.calls.contains("empty"));

        assertEquals("[show, hide, empty]", page.calls.toString());
        assertNull(page.items);
    }

    @Test
    public void aFailedRefreshKeepsTheListAndGivesTheServerMessage() {
        server.answers.add("{\"code\":500,\"message\":\"busy\"}");
        TemplateFeedPresenter presenter = new TemplateFeedPresenter();
        FeedPage page = new FeedPage();
        presenter.attach(page);

        presenter.refresh();
        StoreServer.waitFor(() -> !page.calls.isEmpty());

        assertEquals("[show null busy]", page.calls.toString());
        assertNull(page.items);
    }

    private static String page(String templates, int isEnd, long nextFrom) {
        return "{\"code\":1,\"data\":{\"templateList\":" + templates + ",\"isEnd\":" + isEnd
                + ",\"nextFrom\":" + nextFrom + "}}";
    }

    /** The template feed page: records what the presenter tells it. */
    static final class FeedPage implements TemplateFeedPageView {
        final List<String> calls = new ArrayList<>();
        List<StickerMaterial> items;
        boolean append;

        @Override
        public void hide() {
            calls.add("empty");
        }

        @Override
        public void setItems(List<StickerMaterial> items, boolean append) {
            this.items = new ArrayList<>(items);
            this.append = append;
        }

        @Override
        public void show(Boolean hasMore, String message) {
            calls.add("show " + hasMore + " " + message);
        }

        @Override
        public void load(Boolean hasMore, String message) {
            calls.add("load " + hasMore + " " + message);
        }

        @Override
        public void showAd() {
        }

        @Override
        public void closeAd() {
        }

        @Override
        public void showProgress() {
            calls.add("show");
        }

        @Override
        public void hideProgress() {
            calls.add("hide");
        }

        @Override
        public void setMessage(String text) {
            calls.add("message " + text);
        }

        @Override
        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }
    }
}
