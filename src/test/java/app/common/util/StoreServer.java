package app.common.util;

import android.app.Application;
import android.content.Context;

import com.bramerel.edit.free.CameraApp;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import app.stats.AppFileStore;
import app.stats.CloudConfig;

/**
 * A store server on this machine for tests. The app's request body (a two-byte length, then the
 * JSON, raw-deflated as a whole) is kept with its path; the answers go out raw-deflated, in order.
 * The given host key of the downloaded camera_common_host.prop points at this server, as the app
 * reads it, and the app's context becomes one that answers the connectivity service under the
 * hidden name the app asks it by.
 */
public final class StoreServer {

    public final List<String> answers = new CopyOnWriteArrayList<>();
    public final List<String> paths = new CopyOnWriteArrayList<>();
    public final List<JSONObject> requests = new CopyOnWriteArrayList<>();
    /** What each request is answered with; by default the next of {@link #answers}. */
    public Supplier<String> answer = () -> answers.remove(0);
    public final Application realApp = RuntimeEnvironment.getApplication();
    /** The app's context while the server runs. */
    public final Context context;
    private final HttpServer server;

    public StoreServer(String path, String hostKey) throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(path, exchange -> {
            try {
                paths.add(exchange.getRequestURI().getPath());
                requests.add(new JSONObject(readBody(exchange.getRequestBody().readAllBytes())));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            byte[] body = deflate(answer.get().getBytes(StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        File prop = AppFileStore.getFile(realApp, "camera_common_host.prop");
        try (FileOutputStream out = new FileOutputStream(prop)) {
            out.write((hostKey + "=http://127.0.0.1:" + server.getAddress().getPort() + "/\n").getBytes(StandardCharsets.UTF_8));
        }
        // Read afresh, as a new process would.
        CloudConfig.propertiesCache.remove("camera_common_host.prop");
        CloudConfig.missingFiles.remove("camera_common_host.prop");
        ConnectedApp app = new ConnectedApp(realApp);
        setAppContext(app);
        context = app;
    }

    public void stop() throws Exception {
        setAppContext(realApp);
        CloudConfig.propertiesCache.remove("camera_common_host.prop");
        server.stop(0);
    }

    /** Runs the main looper until done holds, for five seconds at most. */
    public static void waitFor(BooleanSupplier done) {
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

    private static String readBody(byte[] sent) throws IOException {
        DataInputStream in = new DataInputStream(new InflaterInputStream(new ByteArrayInputStream(sent), new Inflater(true)));
        byte[] json = new byte[in.readUnsignedShort()];
        in.readFully(json);
        return new String(json, StandardCharsets.UTF_8);
    }

    private static byte[] deflate(byte[] json) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(out, new Deflater(Deflater.DEFAULT_COMPRESSION, true))) {
            deflater.write(json);
        }
        return out.toByteArray();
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
