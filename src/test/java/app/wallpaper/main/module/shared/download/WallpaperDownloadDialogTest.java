package app.wallpaper.main.module.shared.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.bramerel.edit.free.wallpaper.video.WallpaperDeActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.book.model.ChapterEntity;

/**
 * The wallpaper download dialog: it shows while the wallpaper's resource is fetched into the
 * wallpaper cache, then tells its listener whether it came and closes; a wallpaper without a
 * resource is not offered for download.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperDownloadDialogTest {

    private static final class Outcome implements AdCloseListener.Companion {
        int successes;
        int failures;

        @Override
        public void onSuccess() {
            successes++;
        }

        @Override
        public void onFailed() {
            failures++;
        }
    }

    private static void waitFor(Outcome outcome) throws InterruptedException {
        for (int i = 0; i < 100 && outcome.successes + outcome.failures == 0; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theWallpaperIsDownloadedIntoTheCacheAndTheDialogCloses() throws Exception {
        byte[] picture = "wallpaper bytes".getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/wp/7.jpg", exchange -> {
            exchange.sendResponseHeaders(200, picture.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(picture);
            }
        });
        server.start();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            AdCloseListener dialog = new AdCloseListener(activity);
            ChapterEntity chapter = new ChapterEntity(7, 1, "",
                    "http://localhost:" + server.getAddress().getPort() + "/wp/7.jpg");
            Outcome outcome = new Outcome();

            assertTrue(dialog.showDownload(chapter, outcome));
            assertTrue(dialog.isShowing());
            waitFor(outcome);

            assertEquals(1, outcome.successes);
            assertArrayEquals(picture, Files.readAllBytes(WallpaperDeActivity.getCacheFile("7").toPath()));
            assertFalse(dialog.isShowing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void anUnreachableResourceIsReportedAsFailedAndOneWithoutUrlIsNotOffered() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Outcome outcome = new Outcome();

        assertFalse(new AdCloseListener(activity).showDownload(new ChapterEntity(8, 1, "", ""), outcome));

        AdCloseListener dialog = new AdCloseListener(activity);
        assertTrue(dialog.showDownload(new ChapterEntity(9, 1, "", "http://localhost:" + closedPort + "/wp/9.jpg"), outcome));
        waitFor(outcome);

        assertEquals(1, outcome.failures);
        assertEquals(0, outcome.successes);
        assertFalse(dialog.isShowing());
    }
}
