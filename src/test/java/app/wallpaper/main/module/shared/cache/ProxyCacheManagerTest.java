package app.wallpaper.main.module.shared.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

import app.media.main.VideoCacheListener;

@RunWith(RobolectricTestRunner.class)
public class ProxyCacheManagerTest {

    @Test
    public void aVideoIsPlayedThroughTheProxyAndThenFromItsCacheWithoutTheServer() throws Exception {
        byte[] video = new byte[50000];
        for (int i = 0; i < video.length; i++) {
            video[i] = (byte) i;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, video.length);
            exchange.getResponseBody().write(video);
            exchange.close();
        });
        server.start();
        String url = "http://localhost:" + server.getAddress().getPort() + "/wallpaper.mp4";

        ProxyCacheManager manager = new ProxyCacheManager();
        AtomicInteger cached = new AtomicInteger(-1);
        VideoCacheListener page = (file, key, percent) -> cached.set(percent);
        manager.registeredUrls.put(url, new WeakReference<>(page));
        manager.releaseEntry(url);

        String proxyUrl = manager.getProxyUrl(url);
        assertNotEquals(url, proxyUrl);
        assertEquals(url, manager.getReverseKeys().get(proxyUrl));
        assertArrayEquals(video, read(proxyUrl));
        for (int i = 0; i < 100 && cached.get() != 100; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(100, cached.get());

        server.stop(0);
        assertArrayEquals(video, read(manager.getProxyUrl(url)));
    }

    @Test
    public void aManagerItsScreenLetGoIsNotKeptByTheProxy() throws Exception {
        ProxyCacheManager manager = new ProxyCacheManager();
        manager.releaseEntry("http://localhost/wallpaper.mp4");
        WeakReference<ProxyCacheManager> released = new WeakReference<>(manager);
        manager = null;

        for (int i = 0; i < 50 && released.get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }
        assertNull(released.get());
    }

    private static byte[] read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
