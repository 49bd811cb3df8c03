// Stand-in for the GL scene-graph filter engine the filters are written against (multi-input filters and
// filter groups wired by slot; neither the tree nor a served library holds it): keeps the graph wiring only, draws nothing.
package engine.gl.render.scene;

import app.gl.scene.FilterPresenter;
import app.gl.scene.Frame;

public class RenderFilterGroup extends FilterPresenter {
    public void addInput(Frame filter) {
        registerInitialFilter(filter);
    }

    public void add(Frame filter) {
        registerFilter(filter);
    }

    public void setOutput(Frame filter) {
        registerTerminalFilter(filter);
    }
}
