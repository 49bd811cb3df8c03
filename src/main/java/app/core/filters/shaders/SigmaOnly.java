/*
 * Sigma is a uniform here, pushed in applyUniforms. draw does not render, though: it adopts the
 * incoming texture id as its own output, copies the upstream node's size and notifies downstream.
 */
package app.core.filters.shaders;

import android.opengl.GLES20;
import app.text.labels.core.StringCatalog;
import app.gl.engine.graph.Node;

public class SigmaOnly extends TextureFilter {

    public float sigma;
    public int sigmaLocation;

    public SigmaOnly(float sigma) {
        this.sigma = sigma;
    }

    @Override
    public String getShaderName() {
        return StringCatalog.sigmaOnlyShader();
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
    public void draw(int width, Node height, boolean depth) {
        // On export the filter's own texture is released before being replaced by the incoming id.
        if (depth) {
            releaseTexture();
        }
        textureId = width;
        setWidth(height.getWidth());
        setHeight(height.getHeight());
        // Downstream nodes are told the output changed, so they pick up the adopted texture and
        // size.
        onOutputChanged();
    }
}
