// Stand-in for the GL scene-graph filter engine the filters are written against (multi-input filters and
// filter groups wired by slot; neither the tree nor a served library holds it): keeps the graph wiring only, draws nothing.
package app.gl.scene.helper;

import app.gl.engine.scene.FilterNode;

public class Link extends FilterNode {
    public int passes;
    public int color;
    public float step;

    public Link(int passes, int color, float step) {
        this.passes = passes;
        this.color = color;
        this.step = step;
    }
}
