// Stand-in for the GL scene-graph filter engine the filters are written against (multi-input filters and
// filter groups wired by slot; neither the tree nor a served library holds it): keeps the graph wiring only, draws nothing.
package app.gl.scene.helper;

import app.gl.engine.scene.InputSlotFilter;
import app.gl.scene.Frame;

/** A two-input filter: each source is linked to its input slot. */
public class DualSourceFilter extends InputSlotFilter {
    public DualSourceFilter() {
        super(2);
    }

    public void add(Frame source, int slot) {
        setInput(source, slot);
    }
}
