package app.render.gl.geometry.gles;

import android.opengl.GLES20;

/**
 * Creates, clears and deletes framebuffers with one colour texture attached.
 */
public final class FramebufferUtils {
    public static final FramebufferUtils Companion = new FramebufferUtils();

    private FramebufferUtils() {
    }

    public int createFramebuffer() {
        int[] ids = new int[1];
        GLES20.glGenFramebuffers(1, ids, 0);
        return ids[0];
    }

    public void attachTexture(int framebuffer, int texture) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, texture, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public void clear(int framebuffer, float red, float green, float blue, float alpha) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GLES20.glClearColor(red, green, blue, alpha);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /** Deletes whichever of the two ids are set (above 0). */
    public void release(int framebuffer, int texture) {
        if (framebuffer > 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{framebuffer}, 0);
        }
        TextureUtils.INSTANCE.deleteTexture(texture);
    }
}
