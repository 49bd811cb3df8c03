// Stand-in for the GL scene-graph filter engine the filters are written against (multi-input filters and
// filter groups wired by slot; neither the tree nor a served library holds it): keeps the graph wiring only, draws nothing.
package engine.gl.scene.nodes.pipeline;

import app.gl.scene.MultiInputFilter;
import app.gl.scene.Frame;

public class PipelineNode extends MultiInputFilter {
    public PipelineNode() {
        super(2);
    }

    public void attach(Frame source, int slot) {
        addTarget(source, slot);
    }
}
