package app.core.media.module.deeplink;

/**
 * Texture coordinates of a full quad (bottom-left, bottom-right, top-left, top-right as x,y pairs)
 * for each clockwise rotation of the image. Shared tables: callers copy before changing them.
 */
public final class TextureCoords {
    public static final float[] ROTATE_0 = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f,
    };
    public static final float[] ROTATE_90 = {
            1.0f, 1.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            0.0f, 0.0f,
    };
    public static final float[] ROTATE_180 = {
            1.0f, 0.0f,
            0.0f, 0.0f,
            1.0f, 1.0f,
            0.0f, 1.0f,
    };
    public static final float[] ROTATE_270 = {
            0.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 0.0f,
            1.0f, 1.0f,
    };

    private TextureCoords() {
    }
}
