// Stand-in for the GL scene-graph filter engine the filters are written against (multi-input filters and
// filter groups wired by slot; neither the tree nor a served library holds it): keeps the graph wiring only, draws nothing.
package engine.gl.render.scene;

import app.gl.scene.Frame;
import engine.gl.render.listener.SourceFrame;
import java.util.List;

public class KeyedInputFilter extends app.gl.engine.scene.InputSlotFilter {
    public final List<Frame> chain = targets;

    public KeyedInputFilter(int inputCount) {
        super(inputCount);
    }

    public String getKey() {
        return getShaderName();
    }

    public void draw(int textureId, SourceFrame source, boolean newData) {
    }
}
