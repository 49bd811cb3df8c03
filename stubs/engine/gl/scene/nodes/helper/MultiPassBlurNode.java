// Stand-in for the GL scene-graph filter engine the filters are written against (multi-input filters and
// filter groups wired by slot; neither the tree nor a served library holds it): keeps the graph wiring only, draws nothing.
package engine.gl.scene.nodes.helper;

import app.gl.engine.scene.FilterNode;

public class MultiPassBlurNode extends FilterNode {
    public int passes;
    public float radius;
    public float step;

    public MultiPassBlurNode(int passes, float radius) {
        this.passes = passes;
        this.radius = radius;
    }

    public MultiPassBlurNode(int passes, float radius, float step) {
        this(passes, radius);
        this.step = step;
    }
}
