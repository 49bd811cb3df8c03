package app.common.util;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.bramerel.edit.free.CameraApp;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import app.init.core.Launcher;
import app.net3.ApiRequest;
import app.privacy.core.consent.PrivacyHelper;
import app.stats.AppFileStore;
import app.stats.CloudConfig;
import server.LocalServer;

/**
 * A store server on this machine for tests, on top of the project's local server (stubs/server,
 * which answers every other path from its data folder). The app's request body on the given path
 * (a two-byte length, then the JSON, raw-deflated as a whole) is kept with its path; the answers go
 * out raw-deflated, in order. The given host key of the downloaded camera_common_host.prop points at
 * this server (every host key, without one), as the app reads it, and the app's context becomes
 * one that answers the connectivity service under the hidden name the app asks it by.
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
    /** The local server underneath. */
    public final LocalServer server;

    /** The local server alone, every server of the app pointed at it. */
    public StoreServer() throws Exception {
        this(null, null);
    }

    public StoreServer(String path, String hostKey) throws Exception {
        server = new LocalServer(LocalServer.defaultData());
        if (path != null) server.handle(path, exchange -> {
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
        File prop = AppFileStore.getFile(realApp, "camera_common_host.prop");
        try (FileOutputStream out = new FileOutputStream(prop)) {
            String hosts = hostKey == null ? server.hostProperties() : hostKey + "=" + server.getUrl() + "\n";
            out.write(hosts.getBytes(StandardCharsets.UTF_8));
        }
        // Read afresh, as a new process would.
        CloudConfig.propertiesCache.remove("camera_common_host.prop");
        CloudConfig.missingFiles.remove("camera_common_host.prop");
        ConnectedApp app = new ConnectedApp(realApp);
        setAppContext(app);
        context = app;
        // the request layer keeps the context it found first
        ApiRequest.context = app;
    }

    public void stop() throws Exception {
        setAppContext(realApp);
        ApiRequest.context = realApp;
        CloudConfig.propertiesCache.remove("camera_common_host.prop");
        server.stop();
    }

    /**
     * The app started again as a new process would be, with the privacy agreement given (its
     * agreed start-up runs then, the file downloader's set-up with it), the downloader's service
     * bound as the device binds it and storage granted.
     */
    public static void startAgreed() {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyHelper.markAgreed(app);
        Launcher.started.set(false);
        Launcher.delayedStarted.set(false);
        Launcher.launchedClasses.clear();
        Launcher.start(app);
        Launcher.initDelayed(app);
        FileDownloadService.SeparateProcessService service =
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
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

    /**
     * Runs the main looper until done holds, moving its clock on as time passes (the file
     * downloader hands its results over after a short delay): 300 steps of 50 ms, and on a busy
     * machine until 10 seconds have really passed, as the servers answer in real time.
     */
    public static void runFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        for (int i = 0; (i < 300 || System.currentTimeMillis() < end) && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private static String readBody(byte[] sent) throws IOException {
        return LocalServer.readFramed(sent);
    }

    private static byte[] deflate(byte[] json) throws IOException {
        return LocalServer.deflate(json);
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
