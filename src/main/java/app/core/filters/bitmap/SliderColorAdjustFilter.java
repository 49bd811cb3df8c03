/*
 * Holds brightness, saturation and contrast as floats and maps slider values onto them in
 * setParameter. applyUniforms sends them to the shader's u_Saturation, u_Contrast and u_Brightness
 * uniforms, using the locations that init looks up, so init has to run first.
 */
package app.core.filters.bitmap;

import android.opengl.GLES20;
import app.core.filters.FilterKeys;
import app.gl.scene.ShapeNode;
import app.text.labels.core.StringCatalog;

public class SliderColorAdjustFilter extends ShapeNode {
    public float contrast = 1;
    public float brightness = 0;
    public float saturation = 1;


    public int saturationLocation;
    public int contrastLocation;
    public int brightnessLocation;


    public SliderColorAdjustFilter() {
        super();
    }


    @Override
    public String getFragmentShader() {
        return StringCatalog.colorAdjustShader();
    }

    /**
     * Each key is tested separately and an unknown name changes nothing; for example, v = 5 gives
     * brightness 0, and v = 10 gives saturation 1 and contrast 2.
     */
    public void setParameter(String name, float v){
        if (name.equals(FilterKeys.brightnessKey)){
            brightness = (v*0.06f - 0.3f);
        }
        if (name.equals(FilterKeys.saturationKey)){
            saturation = v * 0.1f;
        }
        if (name.equals(FilterKeys.contrastKey)){
            contrast = 0.5f + v * 0.15f;
        }
    }

    @Override
    public void init() {
        super.init();
        saturationLocation = GLES20.glGetUniformLocation(program, "u_Saturation");
        contrastLocation = GLES20.glGetUniformLocation(program, "u_Contrast");
        brightnessLocation = GLES20.glGetUniformLocation(program, "u_Brightness");
    }

    /**
     * The direct setters bypass the slider mapping and store the value exactly as given.
     */
    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public void applyUniforms() {
        super.applyUniforms();
        GLES20.glUniform1f(saturationLocation, saturation);
        GLES20.glUniform1f(contrastLocation, contrast);
        GLES20.glUniform1f(brightnessLocation, brightness);
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }


    @Override
    public void release() {
        super.release();
    }
}
