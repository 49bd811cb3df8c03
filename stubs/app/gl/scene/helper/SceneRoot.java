// Stand-in for the GL scene-graph filter engine the filters are written against (multi-input filters and
// filter groups wired by slot; neither the tree nor a served library holds it): keeps the graph wiring only, draws nothing.
package app.gl.scene.helper;

import app.gl.engine.scene.FilterNode;

/** A filter whose fragment shader text a subclass gives through getLabel. */
public class SceneRoot extends FilterNode {
    public String getLabel() {
        return null;
    }

    @Override
    public String getFragmentShader() {
        return getLabel();
    }
}
