package app.media.main;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The video proxy cache: a player opens {@link #getProxyUrl} instead of the video's url. The proxy,
 * a small HTTP server on this device, serves the cached file when the whole video is cached, else
 * fetches the video, hands it on while writing it to the cache, and tells the listeners registered
 * for the url how much is cached (held weakly: a listener its owner lets go is dropped). Without a
 * server socket the original url is handed back.
 */
public class VideoProxyCache {
    private static final String HOST = "127.0.0.1";

    private final File cacheDir;
    private final Map<String, Set<VideoCacheListener>> listeners = new HashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ServerSocket serverSocket;

    public VideoProxyCache(File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName(HOST));
            Thread thread = new Thread(this::acceptLoop, "video-proxy");
            thread.setDaemon(true);
            thread.start();
        } catch (IOException e) {
            serverSocket = null;
        }
    }

    /** The url to play: the cached file (when allowed and complete), else the proxy's url. */
    public String getProxyUrl(String url, boolean allowCachedFileUri) {
        File file = getCacheFile(url);
        if (allowCachedFileUri && file.exists()) {
            return Uri.fromFile(file).toString();
        }
        if (serverSocket == null) {
            return url;
        }
        try {
            return "http://" + HOST + ":" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return url;
        }
    }

    /** Tells the listener how much of the url's video is cached, from now on, while its owner holds it. */
    public void registerUrl(VideoCacheListener listener, String url) {
        synchronized (listeners) {
            Set<VideoCacheListener> list = listeners.get(url);
            if (list == null) {
                list = Collections.newSetFromMap(new WeakHashMap<>());
                listeners.put(url, list);
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    /** The file the url's video is cached in once complete (named by the url's MD5). */
    public File getCacheFile(String url) {
        String name;
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            name = sb.toString();
        } catch (Exception e) {
            name = String.valueOf(url.hashCode());
        }
        return new File(cacheDir, name);
    }

    private void acceptLoop() {
        while (true) {
            try {
                final Socket socket = serverSocket.accept();
                executor.execute(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try {
            InputStream in = socket.getInputStream();
            String requestLine = readLine(in);
            String line;
            do {
                line = readLine(in);
            } while (line != null && !line.isEmpty());
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            OutputStream out = socket.getOutputStream();
            if (parts.length < 2 || parts[1].length() < 2) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            String url = URLDecoder.decode(parts[1].substring(1), "UTF-8");
            File file = getCacheFile(url);
            if (file.exists()) {
                writeHeaders(out, null, file.length());
                try (InputStream cached = new FileInputStream(file)) {
                    copy(cached, out);
                }
                notifyCached(file, url, 100);
            } else {
                fetch(url, file, out);
            }
            out.flush();
        } catch (IOException ignored) {
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Fetches the video for the player and the cache; a video cut short is not kept. */
    private void fetch(String url, File file, OutputStream out) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        File temp = new File(cacheDir, file.getName() + "." + Thread.currentThread().getId() + ".download");
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            long length = conn.getContentLengthLong();
            writeHeaders(out, conn.getContentType(), length);
            long written = 0;
            int lastPercent = -1;
            try (InputStream in = conn.getInputStream(); OutputStream cache = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    cache.write(buffer, 0, n);
                    out.write(buffer, 0, n);
                    written += n;
                    int percent = length > 0 ? (int) (written * 100 / length) : 0;
                    if (percent != lastPercent && percent < 100) {
                        lastPercent = percent;
                        notifyCached(file, url, percent);
                    }
                }
            }
            if ((length < 0 || written == length) && temp.renameTo(file)) {
                notifyCached(file, url, 100);
            }
        } finally {
            temp.delete();
            conn.disconnect();
        }
    }

    private void notifyCached(final File file, final String url, final int percent) {
        final List<VideoCacheListener> list;
        synchronized (listeners) {
            Set<VideoCacheListener> registered = listeners.get(url);
            if (registered == null) {
                return;
            }
            list = new ArrayList<>(registered);
        }
        mainHandler.post(() -> {
            for (VideoCacheListener listener : list) {
                listener.onCached(file, url, percent);
            }
        });
    }

    private static void writeHeaders(OutputStream out, String contentType, long length) throws IOException {
        StringBuilder sb = new StringBuilder("HTTP/1.1 200 OK\r\n");
        if (contentType != null) {
            sb.append("Content-Type: ").append(contentType).append("\r\n");
        }
        if (length >= 0) {
            sb.append("Content-Length: ").append(length).append("\r\n");
        }
        sb.append("Connection: close\r\n\r\n");
        out.write(sb.toString().getBytes(StandardCharsets.US_ASCII));
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return c == -1 && line.size() == 0 ? null : line.toString("US-ASCII");
    }
}
