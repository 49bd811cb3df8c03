package app.mine.presenter.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.bramerel.edit.free.CameraApp;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import app.ads.banner.adapter.LoadingState;
import app.home.module.page.core.template.TemplatePreloader;
import app.stats.AppFileStore;
import app.stats.CloudConfig;
import material.model.StickerMaterial;

/**
 * The template feed against a small server on this machine: the cutout store host comes from the
 * downloaded camera_common_host.prop, as the app reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateFeedPresenterTest {

    private HttpServer server;
    private final List<String> answers = new CopyOnWriteArrayList<>();
    private final List<JSONObject> requests = new CopyOnWriteArrayList<>();
    private Application realApp;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/cut/v4/cutout/template/tag/latest", exchange -> {
            try {
                requests.add(new JSONObject(readBody(exchange.getRequestBody().readAllBytes())));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            byte[] body = deflate(answers.remove(0).getBytes(StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        File prop = AppFileStore.getFile(context, "camera_common_host.prop");
        try (FileOutputStream out = new FileOutputStream(prop)) {
            out.write(("cut.store.host=http://127.0.0.1:" + server.getAddress().getPort() + "/\n").getBytes(StandardCharsets.UTF_8));
        }
        // Read afresh, as a new process would.
        CloudConfig.propertiesCache.remove("camera_common_host.prop");
        CloudConfig.missingFiles.remove("camera_common_host.prop");
        // The connectivity service is asked for by a hidden name; this device answers that name.
        realApp = RuntimeEnvironment.getApplication();
        setAppContext(new ConnectedApp(realApp));
    }

    @After
    public void tearDown() throws Exception {
        setAppContext(realApp);
        CloudConfig.propertiesCache.remove("camera_common_host.prop");
        server.stop(0);
    }

    @Test
    public void firstPageThenTheNextOneFromItsCursor() {
        answers.add(page("[{\"id\":\"1\",\"name\":\"a\"},{\"id\":\"2\",\"name\":\"b\"}]", 0, 57));
        answers.add(page("[{\"id\":\"3\",\"name\":\"c\"}]", 1, 0));
        TemplateFeedPresenter presenter = new TemplateFeedPresenter();
        FeedPage page = new FeedPage();
        presenter.attach(page);

        presenter.loadMore();
        waitFor(() -> page.items != null);

        assertEquals("[show, hide, load true null]", page.calls.toString());
        assertEquals(2, page.items.size());
        assertEquals("a", page.items.get(0).getTitle());
        assertFalse(page.append);
        assertEquals(0L, requests.get(0).optLong("startFrom"));

        page.calls.clear();
        presenter.refreshIfLoading();
        waitFor(() -> page.calls.size() == 2);

        assertEquals(57L, requests.get(1).optLong("startFrom"));
        assertEquals("[hide, load false null]", page.calls.toString());
        assertEquals(3, page.items.size());
        assertTrue(page.append);

        // The last page was reached: no more requests, the page is told there is no more.
        page.calls.clear();
        presenter.refreshIfLoading();
        assertEquals("[show false null]", page.calls.toString());
        assertEquals(2, requests.size());
    }

    @Test
    public void templatesUpdatedAheadAreTheFeedsFirstPageWithoutAskingAgain() throws Exception {
        answers.add(page("[{\"id\":\"7\",\"name\":\"kept\"}]", 1, 0));
        TemplatePreloader.updateTemplates().waitForCompletion();
        assertEquals(1, requests.size());

        TemplateFeedPresenter presenter = new TemplateFeedPresenter();
        FeedPage page = new FeedPage();
        presenter.attach(page);
        presenter.loadMore();
        waitFor(() -> page.items != null);

        assertEquals("kept", page.items.get(0).getTitle());
        assertEquals(1, requests.size());
    }

    @Test
    public void anEmptyFirstPageHidesTheList() {
        answers.add(page("[]", 1, 0));
        TemplateFeedPresenter presenter = new TemplateFeedPresenter();
        FeedPage page = new FeedPage();
        presenter.attach(page);

        presenter.loadMore();
        waitFor(() -> page.calls.contains("empty"));

        assertEquals("[show, hide, empty]", page.calls.toString());
        assertNull(page.items);
    }

    @Test
    public void aFailedRefreshKeepsTheListAndGivesTheServerMessage() {
        answers.add("{\"code\":500,\"message\":\"busy\"}");
        TemplateFeedPresenter presenter = new TemplateFeedPresenter();
        FeedPage page = new FeedPage();
        presenter.attach(page);

        presenter.refresh();
        waitFor(() -> !page.calls.isEmpty());

        assertEquals("[show null busy]", page.calls.toString());
        assertNull(page.items);
    }

    /** The app's request body: a 2-byte length, then the JSON, raw-deflated as a whole. */
    private static String readBody(byte[] sent) throws Exception {
        DataInputStream in = new DataInputStream(new InflaterInputStream(new ByteArrayInputStream(sent), new Inflater(true)));
        byte[] json = new byte[in.readUnsignedShort()];
        in.readFully(json);
        return new String(json, StandardCharsets.UTF_8);
    }

    /** The app's answer body: the JSON, raw-deflated. */
    private static byte[] deflate(byte[] json) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(out, new Deflater(Deflater.DEFAULT_COMPRESSION, true))) {
            deflater.write(json);
        }
        return out.toByteArray();
    }

    private static String page(String templates, int isEnd, long nextFrom) {
        return "{\"code\":1,\"data\":{\"templateList\":" + templates + ",\"isEnd\":" + isEnd
                + ",\"nextFrom\":" + nextFrom + "}}";
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private static void setAppContext(Application app) throws Exception {
        Field field = CameraApp.class.getDeclaredField("application");
        field.setAccessible(true);
        field.set(null, app);
    }

    /** The application, answering the hidden service name with the connectivity service. */
    static final class ConnectedApp extends Application {
        ConnectedApp(Application base) {
            attachBaseContext(base);
        }

        @Override
        public Context getApplicationContext() {
            return this;
        }

        @Override
        public Object getSystemService(String name) {
            return "".equals(name) ? super.getSystemService(Context.CONNECTIVITY_SERVICE) : super.getSystemService(name);
        }
    }

    /** The template feed page: records what the presenter tells it. */
    static final class FeedPage implements LoadingState {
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
