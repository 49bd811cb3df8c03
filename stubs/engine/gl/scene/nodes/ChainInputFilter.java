// Stand-in for the GL scene-graph filter engine the filters are written against (multi-input filters and
// filter groups wired by slot; neither the tree nor a served library holds it): keeps the graph wiring only, draws nothing.
package engine.gl.scene.nodes;

import app.gl.scene.Frame;
import engine.gl.scene.results.TextureOutputRenderer;
import java.util.List;

public class ChainInputFilter extends app.gl.scene.MultiInputFilter {
    public final List<Frame> chain = targets;

    public ChainInputFilter(int inputCount) {
        super(inputCount);
    }

    public String describe() {
        return getShaderName();
    }

    public void clearChain() {
        clearTargets();
    }

    public void attach(Frame source, int slot) {
        addTarget(source, slot);
    }

    public void render(int textureId, TextureOutputRenderer source, boolean newData) {
    }
}
