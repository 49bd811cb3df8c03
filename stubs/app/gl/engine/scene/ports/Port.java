// Stand-in for the GL scene-graph filter engine the filters are written against (multi-input filters and
// filter groups wired by slot; neither the tree nor a served library holds it): keeps the graph wiring only, draws nothing.
package app.gl.engine.scene.ports;

import app.gl.engine.scene.InputSlotFilter;

public class Port extends InputSlotFilter {
    public Port() {
        super(2);
    }
}
