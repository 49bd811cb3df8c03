package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

/**
 * Stand-in for the app's servers (store, templates, materials, wallpapers, feed): a
 * plain HTTP server on 127.0.0.1 that answers each request from the files of one data folder.
 * A request for path P is answered with the file data/P as it is (zips, pictures), else with
 * data/P.json, in which "{host}" becomes this server's address. A request whose body is the app's
 * framed JSON (a two-byte length, then the JSON, raw-deflated as a whole) gets its answer
 * raw-deflated too. Handlers put on a path answer it in place of the files; the face server's
 * paths are answered by {@link FaceServer}.
 */
public final class LocalServer {

    /**
     * The host keys of camera_common_host.prop that the app reads its store, template, material
     * and feed servers' addresses from (billing, refund and config hosts stay unset).
     */
    public static final String[] HOST_KEYS = {"host", "promotion.host", "template.host", "sticker.host",
            "cut.store.host", "frame.host", "tricks.host", "filter.host", "collect.host", "feed.host"};

    private final HttpServer server;
    private final File data;
    private final Map<String, HttpHandler> handlers = new ConcurrentHashMap<>();

    public LocalServer(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        FaceServer.install(this);
        server.start();
    }

    /** The data folder that ships with the project (run from the project's folder). */
    public static File defaultData() {
        return new File(System.getProperty("user.dir"), "stubs/server/data");
    }

    /** This server's address, ending in "/". */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The lines of camera_common_host.prop that point each server of the app here. */
    public String hostProperties() {
        StringBuilder out = new StringBuilder();
        for (String key : HOST_KEYS) {
            out.append(key).append('=').append(getUrl()).append('\n');
        }
        return out.toString();
    }

    /** Answers requests whose path starts with the given one through the handler. */
    public void handle(String path, HttpHandler handler) {
        handlers.put(path, handler);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        System.out.println("local server: " + exchange.getRequestMethod() + " " + path);
        HttpHandler override = null;
        int longest = -1;
        for (Map.Entry<String, HttpHandler> entry : handlers.entrySet()) {
            if (path.startsWith(entry.getKey()) && entry.getKey().length() > longest) {
                override = entry.getValue();
                longest = entry.getKey().length();
            }
        }
        if (override != null) {
            override.handle(exchange);
            return;
        }
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            File file = new File(data, path);
            File json = new File(data, path.replaceAll("/+$", "") + ".json");
            if (file.isFile() && file.getCanonicalPath().startsWith(data.getCanonicalPath())) {
                send(exchange, 200, Files.readAllBytes(file.toPath()));
            } else if (json.isFile() && json.getCanonicalPath().startsWith(data.getCanonicalPath())) {
                byte[] answer = new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8)
                        .replace("{host}", getUrl()).getBytes(StandardCharsets.UTF_8);
                send(exchange, 200, readFramed(body) != null ? deflate(answer) : answer);
            } else {
                send(exchange, 404, new byte[0]);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The JSON of the app's framed request body, or null when the body is not framed so. */
    public static String readFramed(byte[] sent) {
        if (sent.length == 0) {
            return null;
        }
        try {
            DataInputStream in = new DataInputStream(new InflaterInputStream(new ByteArrayInputStream(sent), new Inflater(true)));
            byte[] json = new byte[in.readUnsignedShort()];
            in.readFully(json);
            return new String(json, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static byte[] deflate(byte[] answer) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(out, new Deflater(Deflater.DEFAULT_COMPRESSION, true))) {
            deflater.write(answer);
        }
        return out.toByteArray();
    }
}
