/*
 * Two-input pass with a single sigma uniform. The location is found in init, and the stored value
 * is pushed in applyUniforms on each pass.
 */
package app.core.filters.shaders;

import android.opengl.GLES20;
import app.text.labels.core.StringCatalog;
import app.gl.engine.scene.InputSlotFilter;

public class SigmaFilter extends InputSlotFilter {

    public float sigma;
    public int sigmaLocation;

    public SigmaFilter() {
        super(2);
    }

    @Override
    public String getShaderName() {
        return StringCatalog.sigmaShader();
    }

    /**
     * Only stores the value; it reaches the shader on the next applyUniforms, so no re-init is
     * needed.
     */
    public void setSigma(float sigma) {
        this.sigma = sigma;
    }

    @Override
    public void init() {
        super.init();
        sigmaLocation = GLES20.glGetUniformLocation(program, "u_Sigma");
    }

    @Override
    public void applyUniforms() {
        super.applyUniforms();
        GLES20.glUniform1f(sigmaLocation, sigma);
    }

    @Override
    public void render() {
        System.currentTimeMillis();
        // Rendering itself is left entirely to the parent.
        super.render();
        System.currentTimeMillis();
    }
}
