/*
 * TextureFilter using the generic filter shader, so on GLES 3 it renders into a half-float
 * texture.
 */
package app.core.filters.shaders;

import app.text.labels.core.StringCatalog;

public class FilterShader extends TextureFilter {

    @Override
    public String getShaderName() {
        return StringCatalog.filterShader();
    }

}
