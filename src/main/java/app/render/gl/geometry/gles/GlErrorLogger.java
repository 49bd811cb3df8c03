package app.render.gl.geometry.gles;

import android.opengl.GLES20;
import android.util.Log;

/**
 * Reads pending GL errors and logs them under a tag; in strict mode an error is thrown instead.
 */
public final class GlErrorLogger {
    public static final GlErrorLogger INSTANCE = new GlErrorLogger();

    private GlErrorLogger() {
    }

    public void check(String tag, boolean strict) {
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            String message = tag + " glError 0x" + Integer.toHexString(error);
            if (strict) {
                throw new IllegalStateException(message);
            }
            Log.e("GlErrorLogger", message);
        }
    }
}
