package app.camera.core.base.gl;

/**
 * Texture coordinates of the four corners (bottom left, bottom right, top left, top right) for a
 * texture turned by 0, 90, 180 and 270 degrees.
 */
public final class RotatedTextureCoords {
    public static final float[] rotate0 = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f,
    };

    public static final float[] rotate90 = {
            1.0f, 1.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            0.0f, 0.0f,
    };

    public static final float[] rotate180 = {
            1.0f, 0.0f,
            0.0f, 0.0f,
            1.0f, 1.0f,
            0.0f, 1.0f,
    };

    /** Turned by 270 degrees. */
    public static final float[] delegate = {
            0.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 0.0f,
            1.0f, 1.0f,
    };

    private RotatedTextureCoords() {
    }
}
