package app.bootstrap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.download.task.PluginDownloadTask;
import app.download.task.DownloadTaskListener;
import app.tasks.handlers.AppUpdateCoordinator;

@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {

    private static final byte[] APK = {1, 2, 3, 4, 5};

    private HttpServer server;
    private Application app;
    private PluginDownloadTask task;
    private final CountDownLatch done = new CountDownLatch(1);
    private final AtomicReference<String> path = new AtomicReference<>();
    private final AtomicReference<String> error = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, APK.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(APK);
            }
        });
        server.start();
        app = RuntimeEnvironment.getApplication();
        AppUpdateCoordinator.getInstance().init(app, new DownloadModule());
        task = AppUpdateCoordinator.getInstance().getPlugin().createTask();
        task.addReporter(new DownloadTaskListener.EffectViewHolder() {
            @Override
            public void onDownloadSuccess(long taskId, String filePath) {
                path.set(filePath);
                done.countDown();
            }

            @Override
            public void onDownloadFailed(long taskId, String errorCode) {
                error.set(errorCode);
                done.countDown();
            }
        });
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String url(String name) {
        return "http://localhost:" + server.getAddress().getPort() + "/" + name;
    }

    /** Waits for the download's outcome, which reaches the reporters on the main thread. */
    private boolean finished() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.await(50, TimeUnit.MILLISECONDS)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void updateIsDownloadedIntoTheDownloadFolder() throws Exception {
        long id = task.enqueue(app, url("app.apk"), "update.apk", "update", false, false);

        assertTrue(finished());
        File file = new File(task.getNeptuneDownloadDir(app), "update.apk");
        assertEquals(file.getAbsolutePath(), path.get());
        assertArrayEquals(APK, Files.readAllBytes(file.toPath()));
        assertTrue(task.isDownloaded(app, id));
        assertEquals(file, task.queryDownloadLocalFile(app, id));
    }

    @Test
    public void missingFileFailsTheDownload() throws Exception {
        long id = task.enqueue(app, url("missing.apk"), "update.apk", "update", false, false);

        assertTrue(finished());
        assertEquals("HTTP 404", error.get());
        assertEquals(task.statusFailed(), task.queryDownloadStatus(app, id));
        assertFalse(task.isDownloaded(app, id));
    }
}
