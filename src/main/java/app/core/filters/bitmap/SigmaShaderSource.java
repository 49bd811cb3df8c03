/*
 * Single-pass filter whose only customisation is the shader source from
 * StringCatalog.sigmaSourceShader.
 */
package app.core.filters.bitmap;

import app.text.labels.core.StringCatalog;
import app.gl.engine.scene.SinglePassFilter;

public class SigmaShaderSource extends SinglePassFilter {

    @Override
    public String getShaderName() {
        return StringCatalog.sigmaSourceShader();
    }
}
