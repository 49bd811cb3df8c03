// Stand-in for the GL scene-graph filter engine the filters are written against (multi-input filters and
// filter groups wired by slot; neither the tree nor a served library holds it): keeps the graph wiring only, draws nothing.
package app.gl.engine.scene;

import app.gl.scene.Frame;
import app.gl.scene.ShapeNode;
import java.util.List;

public class InputSlotFilter extends app.gl.scene.MultiInputFilter {
    public final List<Frame> nodes = targets;
    public final List<Frame> inputs = targets;

    public InputSlotFilter(int inputCount) {
        super(inputCount);
    }

    public void clearNodes() {
        clearTargets();
    }

    public void clearInputs() {
        clearTargets();
    }

    public void setInput(Frame source, int slot) {
        addTarget(source, slot);
    }

    public void draw(int textureId, ShapeNode source, boolean newData) {
    }
}
