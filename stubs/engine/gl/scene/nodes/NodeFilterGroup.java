// Stand-in for the GL scene-graph filter engine the filters are written against (multi-input filters and
// filter groups wired by slot; neither the tree nor a served library holds it): keeps the graph wiring only, draws nothing.
package engine.gl.scene.nodes;

import app.gl.scene.FilterPresenter;
import app.gl.scene.Frame;

public class NodeFilterGroup extends FilterPresenter {
    public void addNode(Frame filter) {
        registerInitialFilter(filter);
    }

    @Override
    public void addChild(Frame filter) {
        registerFilter(filter);
    }

    public void setRoot(Frame filter) {
        registerTerminalFilter(filter);
    }
}
