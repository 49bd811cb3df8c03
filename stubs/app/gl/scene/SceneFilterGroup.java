// Stand-in for the GL scene-graph filter engine the filters are written against (multi-input filters and
// filter groups wired by slot; neither the tree nor a served library holds it): keeps the graph wiring only, draws nothing.
package app.gl.scene;

import app.gl.engine.scene.FilterNode;
import java.util.ArrayList;
import java.util.List;

public class SceneFilterGroup extends FilterNode {
    public final List<Frame> initialFilters = new ArrayList<>();
    public final List<Frame> filters = new ArrayList<>();
    public final List<Frame> terminalFilters = new ArrayList<>();

    public void registerInitialFilter(Frame filter) {
        initialFilters.add(filter);
    }

    public void registerFilter(Frame filter) {
        filters.add(filter);
    }

    public void registerTerminalFilter(Frame filter) {
        terminalFilters.add(filter);
    }

    public void register(Frame filter) {
        registerInitialFilter(filter);
    }

    public void setContent(Frame filter) {
        registerFilter(filter);
    }

    public void setOverlay(Frame filter) {
        registerTerminalFilter(filter);
    }
}
