// Stand-in for the GL scene-graph filter engine the filters are written against (multi-input filters and
// filter groups wired by slot; neither the tree nor a served library holds it): keeps the graph wiring only, draws nothing.
package engine.gl.render.scene.nodes;

import app.gl.engine.scene.FilterNode;

public class MultiPassBlurFilter extends FilterNode {
    public int passes;
    public float radius;

    public MultiPassBlurFilter(int passes, float radius) {
        this.passes = passes;
        this.radius = radius;
    }
}
