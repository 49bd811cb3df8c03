/*
 * Shader filter that pairs the incoming image with a keyed bitmap texture and applies contrast,
 * brightness and saturation uniforms. setParameter stores the mapped values. onInit looks up the
 * uniform locations in the linked program, and uploadUniforms writes the current values each time
 * it runs. onInit must therefore run before uploads, since it alone sets the locations. The bitmap
 * is shared through FilterBitmapCache by key, and its texture is uploaded on the first draw and
 * deleted in onRelease.
 */
package app.core.filters.effects.shaders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import app.text.labels.core.CartoonFilterBitmapLoader;
import app.text.labels.core.FilterBitmapCache;
import app.text.labels.core.StringCatalog;
import app.core.filters.FilterKeys;
import app.gl.scene.ShapeNode;
import app.gl.engine.scene.InputSlotFilter;
import photo.editor.gl.GlTextureUtils;

public class AdjustFilter extends InputSlotFilter {

    /**
     * Passed to StringCatalog.getText to choose the fragment shader source.
     */
    public float intensity;

    public Bitmap bitmap;
    public int textureId;

    /**
     * These defaults hold until setParameter is called with the matching key.
     */
    public float contrast = 1f;
    public float brightness = 0f;
    public float saturation = 1f;

    public int contrastLocation;
    public int brightnessLocation;
    public int saturationLocation;

    public AdjustFilter(final Context context, final String indexKey) {
        super(2);

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        // Reuse a cached bitmap when possible, otherwise decode and cache it
        this.bitmap = FilterBitmapCache.getInstance().get(indexKey);
        if (this.bitmap == null) {
            this.bitmap = CartoonFilterBitmapLoader.decode(context, indexKey, options);
            FilterBitmapCache.getInstance().put(indexKey, bitmap);
        }
    }

    @Override
    public String getFragmentShader() {
        return StringCatalog.getText(intensity);
    }

    // Maps a raw slider value onto the range used by the matching shader uniform
    public void setParameter(String key, float value) {

        if (key.equals(FilterKeys.brightnessKey)) {
            this.brightness = 0.06f * value - 0.3f;
        }

        if (key.equals(FilterKeys.saturationKey)) {
            saturation = 0.2f * value;
        }

        if (key.equals(FilterKeys.contrastKey)) {
            contrast = value * 0.1f + 0.5f;
        }

    }

    @Override
    public void onInit() {
        super.onInit();
        // A name that is not an active uniform yields -1, and glUniform1f on location -1 is
        // ignored by GL, so a missing uniform skips that upload without an error.
        saturationLocation = GLES20.glGetUniformLocation(
                program, "u_Saturation");
        contrastLocation = GLES20.glGetUniformLocation(
                program, "u_Contrast");
        brightnessLocation = GLES20.glGetUniformLocation(
                program, "u_Brightness");
    }

    @Override
    public void uploadUniforms() {
        super.uploadUniforms();
        GLES20.glUniform1f(saturationLocation, saturation);
        GLES20.glUniform1f(contrastLocation, contrast);
        GLES20.glUniform1f(brightnessLocation, brightness);
    }

    @Override
    public void draw(int currentTextureId, ShapeNode node, boolean forcePass) {

        // The incoming node is input 0, the bitmap texture of this filter is input 1
        if (inputs.size() < 2 || !node.equals(inputs.get(0))) {
            clearInputs();
            setInput(node, 0);
            setInput(this, 1);
        }

        if (textureId == 0) {
            textureId = GlTextureUtils.loadTexture(bitmap, GlTextureUtils.NO_TEXTURE, false);
        }

        // The bitmap texture is drawn first with this filter as its node, then the incoming
        // texture with the caller's node.
        super.draw(textureId, this, forcePass);
        super.draw(currentTextureId, node, forcePass);

    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Resetting the id to 0 lets a later draw upload the bitmap again instead of reusing a
        // deleted texture name.
        if (textureId != 0) {
            GLES20.glDeleteTextures(
                    1,
                    new int[]{textureId},
                    0
            );
            textureId = 0;
        }
    }

}
