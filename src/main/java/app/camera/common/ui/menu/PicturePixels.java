package app.camera.common.ui.menu;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Pixel work of the photo editor's tools, done on the bitmap's pixels: tone adjustment, colour
 * look-up filters, blur, frame overlay, ratio crop, rotation and brush dabs.
 */
public final class PicturePixels {

    private PicturePixels() {
    }

    public static int[] pixels(Bitmap bitmap) {
        int[] out = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(out, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return out;
    }

    public static Bitmap make(int[] pixels, int width, int height) {
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : Math.round(v);
    }

    /**
     * The adjust sliders: brightness (-0.5..0.5, added), contrast (0..2, about mid grey),
     * saturation (-2..2, 0 keeps), sharpness (0..2, 1 keeps), vignette (0..1, darkens the corners)
     * and white balance (1000..9000 K, 5000 keeps; warmer above).
     */
    public static Bitmap adjust(Bitmap source, float brightness, float contrast, float saturation,
                                float sharpness, float vignette, float temperature) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] in = pixels(source);
        int[] soft = sharpness != 1f ? boxBlur(in, w, h, 1) : null;
        int[] out = new int[in.length];
        float sat = Math.max(0f, 1f + saturation / 2f);
        float warm = (temperature - 5000f) / 4000f * 40f;
        float cx = w / 2f;
        float cy = h / 2f;
        float maxDist = (float) Math.sqrt(cx * cx + cy * cy);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                int c = in[i];
                float[] rgb = {Color.red(c), Color.green(c), Color.blue(c)};
                if (soft != null) {
                    int s = soft[i];
                    float[] blurred = {Color.red(s), Color.green(s), Color.blue(s)};
                    for (int k = 0; k < 3; k++) {
                        rgb[k] = rgb[k] + (sharpness - 1f) * (rgb[k] - blurred[k]);
                    }
                }
                float grey = 0.299f * rgb[0] + 0.587f * rgb[1] + 0.114f * rgb[2];
                float dark = 1f;
                if (vignette > 0) {
                    float d = (float) Math.hypot(x - cx, y - cy) / maxDist;
                    dark = 1f - vignette * d * d;
                }
                for (int k = 0; k < 3; k++) {
                    float v = grey + (rgb[k] - grey) * sat;
                    v = (v - 127.5f) * contrast + 127.5f + brightness * 255f;
                    rgb[k] = v * dark;
                }
                rgb[0] += warm;
                rgb[2] -= warm;
                out[i] = Color.argb(Color.alpha(c), clamp(rgb[0]), clamp(rgb[1]), clamp(rgb[2]));
            }
        }
        return make(out, w, h);
    }

    /**
     * A colour look-up filter: the table is the usual square of 8 x 8 tiles of 64 x 64 (red across
     * a tile, green down it, blue through the tiles), read at its own size; intensity 0..1 mixes
     * the looked-up colour with the original.
     */
    public static Bitmap lookUp(Bitmap source, Bitmap table, float intensity) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] in = pixels(source);
        int[] out = new int[in.length];
        int tw = table.getWidth();
        int th = table.getHeight();
        int[] lut = pixels(table);
        float tile = tw / 8f;
        for (int i = 0; i < in.length; i++) {
            int c = in[i];
            int r = Color.red(c) * 63 / 255;
            int g = Color.green(c) * 63 / 255;
            int b = Color.blue(c) * 63 / 255;
            int tx = (int) ((b % 8) * tile + r * tile / 64f);
            int ty = (int) ((b / 8) * (th / 8f) + g * (th / 8f) / 64f);
            int l = lut[Math.min(th - 1, ty) * tw + Math.min(tw - 1, tx)];
            out[i] = Color.argb(Color.alpha(c),
                    clamp(Color.red(c) + (Color.red(l) - Color.red(c)) * intensity),
                    clamp(Color.green(c) + (Color.green(l) - Color.green(c)) * intensity),
                    clamp(Color.blue(c) + (Color.blue(l) - Color.blue(c)) * intensity));
        }
        return make(out, w, h);
    }

    /** A box blur of the given radius (in pixels) of each channel. */
    public static int[] boxBlur(int[] in, int w, int h, int radius) {
        int[] pass = new int[in.length];
        int[] out = new int[in.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pass[y * w + x] = average(in, w, h, x, y, radius, true);
            }
        }
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                out[y * w + x] = average(pass, w, h, x, y, radius, false);
            }
        }
        return out;
    }

    private static int average(int[] in, int w, int h, int x, int y, int radius, boolean across) {
        int a = 0, r = 0, g = 0, b = 0, n = 0;
        for (int d = -radius; d <= radius; d++) {
            int px = across ? x + d : x;
            int py = across ? y : y + d;
            if (px < 0 || py < 0 || px >= w || py >= h) {
                continue;
            }
            int c = in[py * w + px];
            a += Color.alpha(c);
            r += Color.red(c);
            g += Color.green(c);
            b += Color.blue(c);
            n++;
        }
        return Color.argb(a / n, r / n, g / n, b / n);
    }

    /**
     * The blur tool: type 1 blurs the whole picture, 101 all but a centre circle, 102 all but a
     * centre band; 0 (original) leaves it. Size 0..100 sets the radius.
     */
    public static Bitmap blur(Bitmap source, int type, int size) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] in = pixels(source);
        int radius = Math.round(size / 100f * Math.min(w, h) / 8f);
        if (type == 0 || radius < 1) {
            return make(in, w, h);
        }
        int[] blurred = boxBlur(in, w, h, radius);
        if (type == 101 || type == 102) {
            float focus = Math.min(w, h) / 4f;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    float d = type == 101 ? (float) Math.hypot(x - w / 2f, y - h / 2f) : Math.abs(y - h / 2f);
                    if (d < focus) {
                        blurred[y * w + x] = in[y * w + x];
                    }
                }
            }
        }
        return make(blurred, w, h);
    }

    /** Lays the frame picture, stretched to the photo's size, over the photo by its alpha. */
    public static Bitmap overlay(Bitmap source, Bitmap frame) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] out = pixels(source);
        int fw = frame.getWidth();
        int fh = frame.getHeight();
        int[] top = pixels(frame);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int f = top[Math.min(fh - 1, y * fh / h) * fw + Math.min(fw - 1, x * fw / w)];
                out[y * w + x] = blend(out[y * w + x], f);
            }
        }
        return make(out, w, h);
    }

    static int blend(int under, int over) {
        float a = Color.alpha(over) / 255f;
        if (a == 0f) {
            return under;
        }
        return Color.argb(Math.max(Color.alpha(under), Color.alpha(over)),
                clamp(Color.red(over) * a + Color.red(under) * (1 - a)),
                clamp(Color.green(over) * a + Color.green(under) * (1 - a)),
                clamp(Color.blue(over) * a + Color.blue(under) * (1 - a)));
    }

    /** Lays a picture over the photo's centre by its alpha (a text made in the text editor). */
    public static Bitmap paste(Bitmap source, Bitmap piece) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] out = pixels(source);
        int pw = Math.min(w, piece.getWidth());
        int ph = Math.min(h, piece.getHeight());
        int left = (w - pw) / 2;
        int top = (h - ph) / 2;
        for (int y = 0; y < ph; y++) {
            for (int x = 0; x < pw; x++) {
                int i = (top + y) * w + left + x;
                out[i] = blend(out[i], piece.getPixel(x, y));
            }
        }
        return make(out, w, h);
    }

    /**
     * A sticker laid over the picture's centre, scaled (nearest pixel) so that its longer side is
     * the given share of the picture's shorter side; its see-through parts keep the picture.
     */
    public static Bitmap sticker(Bitmap source, Bitmap sticker, float share) {
        int w = source.getWidth();
        int h = source.getHeight();
        float scale = share * Math.min(w, h) / Math.max(sticker.getWidth(), sticker.getHeight());
        int sw = Math.max(1, Math.round(sticker.getWidth() * scale));
        int sh = Math.max(1, Math.round(sticker.getHeight() * scale));
        int[] out = pixels(source);
        int[] top = pixels(sticker);
        int left = (w - sw) / 2;
        int upper = (h - sh) / 2;
        for (int y = 0; y < sh; y++) {
            for (int x = 0; x < sw; x++) {
                int f = top[Math.min(sticker.getHeight() - 1, (int) (y / scale)) * sticker.getWidth()
                        + Math.min(sticker.getWidth() - 1, (int) (x / scale))];
                int i = (upper + y) * w + left + x;
                out[i] = blend(out[i], f);
            }
        }
        return make(out, w, h);
    }

    /** The picture turned by quarter turns clockwise (negative: anticlockwise). */
    public static Bitmap quarterTurn(Bitmap source, int quarters) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] in = pixels(source);
        int turns = ((quarters % 4) + 4) % 4;
        if (turns == 0) {
            return make(in, w, h);
        }
        int ow = turns == 2 ? w : h;
        int oh = turns == 2 ? h : w;
        int[] out = new int[in.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int ox = turns == 1 ? h - 1 - y : turns == 2 ? w - 1 - x : y;
                int oy = turns == 1 ? x : turns == 2 ? h - 1 - y : w - 1 - x;
                out[oy * ow + ox] = in[y * w + x];
            }
        }
        return make(out, ow, oh);
    }

    /**
     * The picture turned clockwise by the angle in degrees about its centre and enlarged just
     * enough that it still covers its own frame (nearest pixel), at its own size.
     */
    public static Bitmap turn(Bitmap source, float degrees) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] in = pixels(source);
        if (degrees == 0f) {
            return make(in, w, h);
        }
        double a = Math.toRadians(degrees);
        double cos = Math.cos(a);
        double sin = Math.sin(a);
        double scale = Math.max((w * Math.abs(cos) + h * Math.abs(sin)) / w,
                (w * Math.abs(sin) + h * Math.abs(cos)) / h);
        int[] out = new int[in.length];
        double cx = (w - 1) / 2.0;
        double cy = (h - 1) / 2.0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double dx = (x - cx) / scale;
                double dy = (y - cy) / scale;
                int sx = (int) Math.round(cx + dx * cos + dy * sin);
                int sy = (int) Math.round(cy - dx * sin + dy * cos);
                sx = Math.max(0, Math.min(w - 1, sx));
                sy = Math.max(0, Math.min(h - 1, sy));
                out[y * w + x] = in[sy * w + sx];
            }
        }
        return make(out, w, h);
    }

    /** The largest centred part of the photo with the ratio; the whole photo for no ratio. */
    public static Bitmap cropToRatio(Bitmap source, int ratioWidth, int ratioHeight) {
        int w = source.getWidth();
        int h = source.getHeight();
        if (ratioWidth <= 0 || ratioHeight <= 0) {
            return make(pixels(source), w, h);
        }
        int cw = w;
        int ch = w * ratioHeight / ratioWidth;
        if (ch > h) {
            ch = h;
            cw = h * ratioWidth / ratioHeight;
        }
        return Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }

    /**
     * A round brush dab of the given width at (x, y): the colour, or for the eraser (a null
     * colour) the original picture's pixels.
     */
    public static void dab(Bitmap target, Bitmap original, float x, float y, float width, Integer color) {
        dab(target, x, y, width, (px, py) -> color != null ? color : original.getPixel(px, py));
    }

    /** A round brush dab of the given width at (x, y) of the paint picture stretched over the target. */
    public static void dab(Bitmap target, Bitmap paint, float x, float y, float width) {
        int w = target.getWidth();
        int h = target.getHeight();
        dab(target, x, y, width, (px, py) -> paint.getPixel(Math.min(paint.getWidth() - 1, px * paint.getWidth() / w),
                Math.min(paint.getHeight() - 1, py * paint.getHeight() / h)));
    }

    private static void dab(Bitmap target, float x, float y, float width, java.util.function.IntBinaryOperator colour) {
        int r = Math.max(1, Math.round(width / 2f));
        int cx = Math.round(x);
        int cy = Math.round(y);
        for (int py = cy - r; py <= cy + r; py++) {
            for (int px = cx - r; px <= cx + r; px++) {
                if (px < 0 || py < 0 || px >= target.getWidth() || py >= target.getHeight()
                        || (px - cx) * (px - cx) + (py - cy) * (py - cy) > r * r) {
                    continue;
                }
                target.setPixel(px, py, colour.applyAsInt(px, py));
            }
        }
    }
}
