package app.util;

import android.opengl.GLES20;
import android.opengl.GLES30;

import java.nio.ByteBuffer;

import app.render.gl.geometry.gles.TextureUtils;

/**
 * 3D lookup-table textures for the resource filters: a cube of RGB bytes, three per entry, red
 * changing fastest (the order of a .cube file).
 */
public final class LutTextureLoader {
    private LutTextureLoader() {
    }

    public static int generateTexture() {
        return TextureUtils.INSTANCE.createTexture3D();
    }

    /** Uploads the table; its edge is the cube root of the entry count (33 for 35937 entries). */
    public static void loadTexture(int texture, byte[] rgb) {
        int size = (int) Math.round(Math.cbrt(rgb.length / 3.0));
        ByteBuffer buffer = ByteBuffer.allocateDirect(rgb.length);
        buffer.put(rgb).position(0);
        GLES20.glBindTexture(GLES30.GL_TEXTURE_3D, texture);
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        GLES30.glTexImage3D(GLES30.GL_TEXTURE_3D, 0, GLES20.GL_RGB, size, size, size, 0,
                GLES20.GL_RGB, GLES20.GL_UNSIGNED_BYTE, buffer);
    }
}
