package app.gl;

/**
 * Full-screen quad as a triangle strip (bottom left, bottom right, top left, top right) and the
 * matching texture coordinates of an unturned image.
 */
public final class GlCoordinates {
    public static final float[] CUBE = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };

    public static final float[] TEXTURE = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f,
    };

    private GlCoordinates() {
    }
}
