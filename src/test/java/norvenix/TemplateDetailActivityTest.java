package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.free.CameraApp;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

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
import java.util.concurrent.TimeUnit;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import app.home.launch.TemplateLauncher;
import app.stats.AppFileStore;
import app.stats.CloudConfig;

/**
 * The template detail page against a small server on this machine (the cutout store host comes
 * from camera_common_host.prop, as the app reads it).
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateDetailActivityTest {

    private HttpServer server;
    private final List<JSONObject> requests = new CopyOnWriteArrayList<>();
    private String cards = "[{\"id\":\"1\",\"name\":\"a\"},{\"id\":\"2\",\"name\":\"b\"},{\"id\":\"3\",\"name\":\"c\"}]";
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
            byte[] body = deflate(("{\"code\":1,\"data\":{\"templateList\":" + cards
                    + ",\"isEnd\":1,\"nextFrom\":0}}").getBytes(StandardCharsets.UTF_8));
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
    public void aTemplateOpensWithItsCardsFromTheServer() {
        Application app = RuntimeEnvironment.getApplication();
        TemplateLauncher.launch(app, "2", "77", "Cats");
        Intent page = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(TemplateDetailActivity.class.getName(), page.getComponent().getClassName());

        TemplateDetailActivity activity = Robolectric.buildActivity(TemplateDetailActivity.class, page).setup().get();
        RecyclerView cards = activity.findViewById(com.filter.camera.lite.R.id.rv_template);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 3);

        assertEquals("Cats", ((TextView) activity.findViewById(com.filter.camera.lite.R.id.tv_title)).getText().toString());
        assertEquals(77L, requests.get(0).optLong("classifyId"));
        assertEquals(3, cards.getAdapter().getItemCount());
        StateLayout state = activity.findViewById(com.filter.camera.lite.R.id.page_load_state_view);
        assertEquals(StateLayout.LayoutState.DATA, state.getCurrentState());
    }

    @Test
    public void aLinkWithAnIdThatIsNoNumberClosesThePage() {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("xapplink://com.normetra.cameraorpcts/template_detail?extra_id=abc&selected=1"));
        TemplateDetailActivity activity = Robolectric.buildActivity(TemplateDetailActivity.class, link).setup().get();

        assertTrue(activity.isFinishing());
        assertTrue(requests.isEmpty());
    }

    @Test
    public void aLockedCardWhoseRewardAdFailsOpensAfterTheAdAndAsksOnlyOnce() {
        cards = "[{\"id\":\"41\",\"name\":\"paid\",\"price\":5}]";
        Application app = RuntimeEnvironment.getApplication();
        TemplateLauncher.launch(app, "41", "78", "Paid");
        TemplateDetailActivity activity = Robolectric.buildActivity(TemplateDetailActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(com.filter.camera.lite.R.id.rv_template);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        activity.findViewById(com.filter.camera.lite.R.id.ll_next).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The stand-in networks fill nothing: the failure is told once, and the card opens after
        // it instead of asking for another ad.
        assertEquals(app.getString(com.normetra.cameraorpcts.R.string.ac7), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(((CircleProgressBar) activity.findViewById(com.filter.camera.lite.R.id.circle_progress_bar)).isShowing());
    }

    private static String readBody(byte[] sent) throws Exception {
        DataInputStream in = new DataInputStream(new InflaterInputStream(new ByteArrayInputStream(sent), new Inflater(true)));
        byte[] json = new byte[in.readUnsignedShort()];
        in.readFully(json);
        return new String(json, StandardCharsets.UTF_8);
    }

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
