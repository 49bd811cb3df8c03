package material.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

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

import app.disk.cache.DiskCache;
import app.stats.AppFileStore;
import app.stats.CloudConfig;
import material.ad.ResultCallback;
import material.response.HttpResponse;

/**
 * The material list loader against a small server on this machine (the store host comes from the
 * downloaded camera_common_host.prop): a sticker list page goes out one-based under its classify
 * codes, a server error code comes back as its own error, an empty page is an error, never an
 * empty list.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateFeedPresenterTest {

    private HttpServer server;
    private final List<String> answers = new CopyOnWriteArrayList<>();
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private final List<JSONObject> requests = new CopyOnWriteArrayList<>();
    private Application realApp;
    private Context context;
    private List<StickerMaterial> items;
    private Boolean hasMore;
    private HttpResponse error;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                paths.add(exchange.getRequestURI().getPath());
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
        realApp = RuntimeEnvironment.getApplication();
        File prop = AppFileStore.getFile(realApp, "camera_common_host.prop");
        try (FileOutputStream out = new FileOutputStream(prop)) {
            out.write(("host=http://127.0.0.1:" + server.getAddress().getPort() + "/\n").getBytes(StandardCharsets.UTF_8));
        }
        CloudConfig.propertiesCache.remove("camera_common_host.prop");
        CloudConfig.missingFiles.remove("camera_common_host.prop");
        DiskCache.sInstance = null;
        // The connectivity service is asked for by a hidden name; this device answers that name.
        ConnectedApp app = new ConnectedApp(realApp);
        setAppContext(app);
        context = app;
    }

    @After
    public void tearDown() throws Exception {
        setAppContext(realApp);
        CloudConfig.propertiesCache.remove("camera_common_host.prop");
        server.stop(0);
    }

    @Test
    public void stickerPageIsAskedOneBasedUnderItsCodesAndAPageOutOfRangeIsReported() {
        answers.add("{\"code\":-1000,\"message\":\"\"}");

        TemplateFeedPresenter.INSTANCE.loadTopicMore(context, 33, 1, 20, 2, new Recorder());
        waitFor(() -> items != null || error != null);

        assertEquals("/ace/thirdClassifyList", paths.get(0));
        JSONObject sent = requests.get(0);
        assertEquals(800000, sent.optInt("oneClassifyId"));
        assertEquals(8020, sent.optInt("twoClassifyId"));
        assertEquals(33, sent.optInt("threeClassifyId"));
        assertEquals(2, sent.optInt("currentPage"));
        assertEquals(20, sent.optInt("pageSize"));
        assertNull(items);
        assertSame(HttpResponse.CODE_PAGE_SIZE_ERROR, error);
    }

    @Test
    public void emptyPageIsReportedAsNoData() {
        answers.add("{\"code\":1,\"message\":\"\",\"data\":{\"pageSize\":20,\"totalCount\":0,\"currentPageNo\":1,\"dataList\":[]}}");

        TemplateFeedPresenter.INSTANCE.loadTopicMore(context, 33, 0, 20, 5, new Recorder());
        waitFor(() -> items != null || error != null);

        assertEquals(900000, requests.get(0).optInt("oneClassifyId"));
        assertEquals(1, requests.get(0).optInt("currentPage"));
        assertNull(items);
        assertSame(HttpResponse.CODE_DATA_NULL, error);
    }

    @Test
    public void otherTypesAskNothing() {
        TemplateFeedPresenter.INSTANCE.loadTopicMore(context, 33, 0, 20, 3, new Recorder());
        waitFor(() -> false);

        assertEquals(0, requests.size());
        assertNull(items);
        assertNull(error);
    }

    private final class Recorder implements ResultCallback<List<StickerMaterial>> {
        @Override
        public void onResult(List<StickerMaterial> data, boolean more) {
            items = new ArrayList<>(data);
            hasMore = more;
        }

        @Override
        public void onError(HttpResponse code) {
            error = code;
        }
    }

    /** The app's request body: a two-byte length and the JSON, raw-deflated. */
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

    private static void waitFor(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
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
}
