package app.camera.core.preview.gl;

import android.util.SparseIntArray;

import app.gl.GlCoordinates;

/**
 * Fixed values of the camera preview: the full-screen quad, its unturned texture coordinates, and
 * the EXIF orientation value of each turn of the photo in degrees (0, 90, 180, 270).
 */
public final class GlConstants {
    public static final float[] VERTEX_COORDS = GlCoordinates.CUBE.clone();
    public static final float[] TEXTURE_COORDS = GlCoordinates.TEXTURE.clone();
    public static final SparseIntArray DEGREE_MAP = new SparseIntArray();

    static {
        DEGREE_MAP.put(0, 1);
        DEGREE_MAP.put(90, 6);
        DEGREE_MAP.put(180, 3);
        DEGREE_MAP.put(270, 8);
    }

    private GlConstants() {
    }
}
