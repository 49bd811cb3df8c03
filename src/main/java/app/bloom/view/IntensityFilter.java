/*
 * A ShapeNode whose shader source is StringCatalog's default text; it overrides nothing else.
 */
package app.bloom.view;

import app.gl.scene.ShapeNode;

import app.text.labels.core.StringCatalog;

public class IntensityFilter extends ShapeNode {

    @Override
    public String shaderSource() {
        String shader = StringCatalog.getDefaultText();
        return shader;
    }

}
