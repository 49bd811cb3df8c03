// Stand-in for the GL scene-graph filter engine the filters are written against (multi-input filters and
// filter groups wired by slot; neither the tree nor a served library holds it): keeps the graph wiring only, draws nothing.
package app.gl.scene;

import app.gl.engine.scene.FilterNode;
import java.util.ArrayList;
import java.util.List;

public class MultiInputFilter extends FilterNode {
    public final int inputCount;
    public final List<Frame> targets = new ArrayList<>();

    public MultiInputFilter(int inputCount) {
        this.inputCount = inputCount;
    }

    public void clearTargets() {
        targets.clear();
    }

    /** Puts the source at its input slot, growing the list up to that slot. */
    public void addTarget(Frame source, int slot) {
        while (targets.size() <= slot) {
            targets.add(null);
        }
        targets.set(slot, source);
    }

    public void render(int textureId, Frame source, boolean newData) {
    }
}
