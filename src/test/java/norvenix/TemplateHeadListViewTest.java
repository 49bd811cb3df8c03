package norvenix;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.free.CameraApp;
import com.normetra.cameraorpcts.R;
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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import app.stats.AppFileStore;
import app.stats.CloudConfig;

/**
 * The cutout editor's template strip against a small server on this machine (the cutout store
 * host comes from the downloaded camera_common_host.prop, as the app reads it).
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateHeadListViewTest {

    private HttpServer server;
    private final List<String> answers = new CopyOnWriteArrayList<>();
    private final List<JSONObject> requests = new CopyOnWriteArrayList<>();
    private Application realApp;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/cut/v4/cutout/template/list", exchange -> {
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
        CloudConfig.propertiesCache.remove("camera_common_host.prop");
        CloudConfig.missingFiles.remove("camera_common_host.prop");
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
    public void aCategoryIsAskedForOnceAndAFailureIsReloadedOnRequest() {
        answers.add("{\"code\":500,\"message\":\"busy\"}");
        TemplateHeadListView view = new TemplateHeadListView(realApp, null);
        StateLayout state = view.findViewById(R.id.od);

        view.initData(5L, "7");
        waitFor(() -> state.getCurrentState() == StateLayout.LayoutState.ERROR);
        assertEquals(StateLayout.LayoutState.ERROR, state.getCurrentState());
        assertEquals(1, requests.size());
        assertEquals(5L, requests.get(0).optLong("classifyId"));
        assertEquals(0L, requests.get(0).optLong("startFrom"));

        // The same category again asks nothing.
        view.initData(5L, "7");
        ShadowLooper.idleMainLooper();
        assertEquals(1, requests.size());

        // The state layout's retry loads the same category afresh; only templates of type 4 are
        // listed, and the parsed ones have none.
        answers.add("{\"code\":1,\"data\":{\"templateList\":[{\"id\":\"7\",\"name\":\"a\"}],\"isEnd\":1,\"nextFrom\":0}}");
        view.onReload();
        waitFor(() -> state.getCurrentState() == StateLayout.LayoutState.DATA);
        assertEquals(StateLayout.LayoutState.DATA, state.getCurrentState());
        assertEquals(2, requests.size());
        assertEquals(5L, requests.get(1).optLong("classifyId"));
        RecyclerView list = view.findViewById(R.id.amm);
        assertEquals(0, list.getAdapter().getItemCount());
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
}
