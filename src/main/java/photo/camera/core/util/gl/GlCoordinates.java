package photo.camera.core.util.gl;

import app.camera.core.base.gl.RotatedTextureCoords;

/**
 * The full-screen quad (bottom left, bottom right, top left, top right in clip space) and the
 * texture coordinates that show a texture upright on it.
 */
public final class GlCoordinates {
    public static final float[] DEFAULT_COORDS = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };

    public static final float[] DEFAULT_TEXTURE_COORDS = RotatedTextureCoords.rotate0;

    private GlCoordinates() {
    }
}
