// Stand-in for the GL scene-graph filter engine the filters are written against (multi-input filters and
// filter groups wired by slot; neither the tree nor a served library holds it): keeps the graph wiring only, draws nothing.
package engine.gl.scene.results;

import app.gl.scene.Frame;

public class TextureOutputRenderer extends Frame {
}
