package app.render.gl.geometry.gles;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLUtils;

/**
 * Creates, fills and deletes GL textures. New textures use linear filtering and clamp to edge.
 */
public final class TextureUtils {
    public static final TextureUtils INSTANCE = new TextureUtils();

    private TextureUtils() {
    }

    public int createTexture() {
        return create(GLES20.GL_TEXTURE_2D);
    }

    public int createTexture3D() {
        int texture = create(GLES30.GL_TEXTURE_3D);
        GLES20.glBindTexture(GLES30.GL_TEXTURE_3D, texture);
        GLES20.glTexParameteri(GLES30.GL_TEXTURE_3D, GLES30.GL_TEXTURE_WRAP_R, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(GLES30.GL_TEXTURE_3D, 0);
        return texture;
    }

    /** Gives the 2D texture empty byte storage of the given size and format. */
    public void allocateTexture(int texture, int width, int height, int format) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, format, width, height, 0, format,
                GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public void deleteTexture(int texture) {
        if (texture > 0) {
            GLES20.glDeleteTextures(1, new int[]{texture}, 0);
        }
    }

    public void uploadBitmap(int texture, Bitmap bitmap, boolean recycle) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        if (recycle) {
            bitmap.recycle();
        }
    }

    // Bit 4 of mask takes the default recycle = false.
    public static void uploadBitmap(TextureUtils utils, int texture, Bitmap bitmap, boolean recycle, int mask, Object marker) {
        utils.uploadBitmap(texture, bitmap, (mask & 4) == 0 && recycle);
    }

    private int create(int target) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(target, textures[0]);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(target, 0);
        return textures[0];
    }
}
