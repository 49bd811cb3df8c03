// Stand-in for the GL scene-graph filter engine the filters are written against (multi-input filters and
// filter groups wired by slot; neither the tree nor a served library holds it): keeps the graph wiring only, draws nothing.
package ads;

import app.gl.engine.scene.FilterNode;
import java.util.HashMap;
import java.util.Map;

/** A filter with named float uniforms. */
public class OptionStore extends FilterNode {
    public final Map<String, Float> options = new HashMap<>();

    public void setOption(String key, float value) {
        options.put(key, value);
    }
}
