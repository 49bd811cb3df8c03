package app.crop.camera.utils;

import android.opengl.Matrix;

/**
 * Stand-in for the outside MP4 editor engine's matrix helpers (flip and rotate a 4x4 GL matrix).
 */
public final class MatrixUtils {
    private MatrixUtils() {
    }

    public static float[] flip(float[] m, boolean x, boolean y) {
        if (x || y) {
            Matrix.scaleM(m, 0, x ? -1 : 1, y ? -1 : 1, 1);
        }
        return m;
    }

    public static float[] rotate(float[] m, float angle) {
        Matrix.rotateM(m, 0, angle, 0, 0, 1);
        return m;
    }
}
