/*
 * Changes how output textures are allocated: RGBA16F half-float on GLES 3, otherwise 8-bit RGBA.
 */
package app.core.filters.shaders;

import android.opengl.GLES20;
import android.opengl.GLES30;
import app.core.common.util.GlConfig;
import app.gl.engine.scene.SinglePassFilter;

public class TextureFilter extends SinglePassFilter {

    @Override
    public void allocateTexture() {
        if (GlConfig.isGles3) {
            // Passing null data only reserves storage of getWidth() by getHeight(); contents stay
            // undefined until rendered into.
            GLES30.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES30.GL_RGBA16F, getWidth(), getHeight(), 0,
                    GLES20.GL_RGBA, GLES30.GL_HALF_FLOAT, null);
        } else {
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, getWidth(), getHeight(), 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        }

    }
}
