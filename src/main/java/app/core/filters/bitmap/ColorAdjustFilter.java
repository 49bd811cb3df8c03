/*
 * Single-pass colour adjustment driven by three float uniforms. The setters only store values.
 * init looks up the uniform locations once the program exists, and applyUniforms pushes the
 * current values on each pass, so a setter takes effect on the next draw.
 */
package app.core.filters.bitmap;

import android.opengl.GLES20;
import app.text.labels.core.StringCatalog;
import app.gl.engine.scene.SinglePassFilter;

public class ColorAdjustFilter extends SinglePassFilter {

    public int saturationLocation;
    public int contrastLocation;
    public int brightnessLocation;
    /**
     * Defaults are 1 for saturation and contrast and 0 for brightness.
     */
    public float saturation = 1F;
    public float contrast = 1f;
    public float brightness = 0f;

    @Override
    public String getShaderName() {
        return StringCatalog.colorAdjustShader();
    }

    public void setSaturation(float value) {
        this.saturation = value;

    }

    @Override
    public void init() {
        super.init();
        // A name the shader lacks gives location -1, which glUniform1f ignores without error.
        saturationLocation = GLES20.glGetUniformLocation(program, "u_Saturation");
        contrastLocation = GLES20.glGetUniformLocation(program, "u_Contrast");
        brightnessLocation = GLES20.glGetUniformLocation(program, "u_Brightness");
    }

    public void setContrast(float value) {
        this.contrast = value;
    }

    public void setBrightness(float value) {
        this.brightness = value;
    }

    @Override
    public void applyUniforms() {
        // The parent's uniforms are applied first, then the three adjustment values.
        super.applyUniforms();
        GLES20.glUniform1f(saturationLocation, saturation);
        GLES20.glUniform1f(contrastLocation, contrast);
        GLES20.glUniform1f(brightnessLocation, brightness);
    }

    @Override
    public void release() {
        super.release();

    }
}
