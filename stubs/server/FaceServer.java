package server;

import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Stand-in for the face server (the tricks host's changeface paths), on the local server. The face
 * processing is not rebuilt: the uploaded picture is taken as one face that fills it, and an age,
 * magic-face or baby request answers with that picture turned grey (each pixel's luminance), served as a PNG.
 * appearance/score keeps the uploaded picture under a checksum and answers its one face; age, magicface
 * and 3D_magicface make the result for a checksum and answer its record id; record/result answers the
 * record's picture url; baby answers one picture url for each coeff it is sent.
 */
public final class FaceServer {

    private final LocalServer server;
    private final Map<String, BufferedImage> pictures = new ConcurrentHashMap<>();
    private final Map<String, byte[]> results = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    private FaceServer(LocalServer server) {
        this.server = server;
    }

    /** Puts the face server's paths on the local server. */
    public static void install(LocalServer server) {
        FaceServer face = new FaceServer(server);
        server.handle("/v1/camera/changeface/appearance/score", face::score);
        server.handle("/v2/camera/changeface/age", face::age);
        server.handle("/v2/camera/changeface/magicface", face::age);
        server.handle("/v2/camera/changeface/3D_magicface", face::age);
        server.handle("/v1/camera/changeface/baby", face::baby);
        server.handle("/v2/camera/changeface/record/result", face::record);
        server.handle("/face/results/", face::result);
    }

    private void score(HttpExchange exchange) throws IOException {
        Map<String, byte[]> form = readForm(exchange);
        BufferedImage picture = form.containsKey("file") ? ImageIO.read(new ByteArrayInputStream(form.get("file"))) : null;
        if (picture == null) {
            sendJson(exchange, "{\"code\":-1,\"message\":\"no picture\"}", false);
            return;
        }
        String checksum = "face" + ids.incrementAndGet();
        pictures.put(checksum, picture);
        int width = picture.getWidth();
        int height = picture.getHeight();
        sendJson(exchange, "{\"code\":1,\"data\":{\"checksum\":\"" + checksum + "\",\"id\":\"" + checksum
                + "\",\"originSize\":{\"width\":" + width + ",\"height\":" + height + "},\"scores\":[{\"id\":0,"
                + "\"gender\":\"female\",\"age\":30,\"real_age\":30,\"score\":80,\"location\":{\"x1\":0,\"y1\":0,\"x2\":"
                + width + ",\"y2\":" + height + "}}]}}", false);
    }

    private void age(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.equals("/v2/camera/changeface/age") && !path.equals("/v2/camera/changeface/magicface")
                && !path.equals("/v2/camera/changeface/3D_magicface")) {
            send(exchange, 404, new byte[0]);
            return;
        }
        Map<String, byte[]> form = readForm(exchange);
        BufferedImage picture = uploaded(exchange, form);
        if (picture != null) {
            sendJson(exchange, "{\"code\":1,\"data\":{\"id\":\"" + grey(picture) + "\"}}", false);
        }
    }

    /** The uploaded picture the form's checksum names; answers "unknown picture" when there is none. */
    private BufferedImage uploaded(HttpExchange exchange, Map<String, byte[]> form) throws IOException {
        byte[] checksum = form.get("checksum");
        BufferedImage picture = checksum == null ? null : pictures.get(new String(checksum, StandardCharsets.UTF_8));
        if (picture == null) {
            sendJson(exchange, "{\"code\":409,\"message\":\"unknown picture\"}", false);
        }
        return picture;
    }

    private void baby(HttpExchange exchange) throws IOException {
        Map<String, byte[]> form = readForm(exchange);
        BufferedImage picture = uploaded(exchange, form);
        if (picture == null) {
            return;
        }
        String coeffs = form.containsKey("coeff") ? new String(form.get("coeff"), StandardCharsets.UTF_8) : "0";
        StringBuilder images = new StringBuilder();
        for (String coeff : coeffs.split(",")) {
            images.append(images.length() == 0 ? "" : ",").append("{\"url\":\"").append(server.getUrl())
                    .append("face/results/").append(grey(picture)).append(".png\",\"coeff\":").append(Integer.parseInt(coeff.trim())).append('}');
        }
        sendJson(exchange, "{\"code\":1,\"data\":{\"id\":\"" + new String(form.get("checksum"), StandardCharsets.UTF_8)
                + "\",\"changeImages\":[" + images + "]}}", false);
    }

    /** Keeps the picture turned grey as a PNG under a new record id, and answers that id. */
    private String grey(BufferedImage picture) throws IOException {
        BufferedImage grey = new BufferedImage(picture.getWidth(), picture.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                int rgb = picture.getRGB(x, y);
                int luma = (299 * ((rgb >> 16) & 0xff) + 587 * ((rgb >> 8) & 0xff) + 114 * (rgb & 0xff)) / 1000;
                grey.setRGB(x, y, (luma << 16) | (luma << 8) | luma);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(grey, "png", png);
        String id = "record" + ids.incrementAndGet();
        results.put(id, png.toByteArray());
        return id;
    }

    private void record(HttpExchange exchange) throws IOException {
        String sent = LocalServer.readFramed(exchange.getRequestBody().readAllBytes());
        String id = sent == null ? "" : sent.replaceAll("(?s).*\"id\"\\s*:\\s*\"([^\"]*)\".*", "$1");
        if (!results.containsKey(id)) {
            sendJson(exchange, "{\"code\":409,\"message\":\"unknown record\"}", true);
            return;
        }
        sendJson(exchange, "{\"code\":1,\"data\":{\"id\":\"" + id + "\",\"changeImages\":[{\"url\":\""
                + server.getUrl() + "face/results/" + id + ".png\",\"coeff\":0}]}}", true);
    }

    private void result(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceAll(".*/", "").replace(".png", "");
        byte[] png = results.get(name);
        send(exchange, png == null ? 404 : 200, png == null ? new byte[0] : png);
    }

    /** The fields and the file of a multipart form, by name. */
    private static Map<String, byte[]> readForm(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Map<String, byte[]> form = new HashMap<>();
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return form;
        }
        byte[] boundary = ("--" + type.substring(at + 9)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headers = start + boundary.length + 2;
            int next = indexOf(body, boundary, headers);
            int blank = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headers);
            if (next < 0 || blank < 0 || blank > next) {
                break;
            }
            String head = new String(body, headers, blank - headers, StandardCharsets.ISO_8859_1);
            int nameAt = head.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = head.substring(nameAt + 6, head.indexOf('"', nameAt + 6));
                byte[] value = new byte[next - 2 - (blank + 4)];
                System.arraycopy(body, blank + 4, value, 0, value.length);
                form.put(name, value);
            }
            start = next;
        }
        return form;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void sendJson(HttpExchange exchange, String json, boolean deflated) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        send(exchange, 200, deflated ? LocalServer.deflate(bytes) : bytes);
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
