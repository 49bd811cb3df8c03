// Stand-in for the GL scene-graph filter engine the filters are written against (multi-input filters and
// filter groups wired by slot; neither the tree nor a served library holds it): keeps the graph wiring only, draws nothing.
package app.gl.scene;

import app.gl.engine.graph.Node;

public class ShapeNode extends Node {
    public int program;

    public String getFragmentShader() {
        return null;
    }

    public String getShaderName() {
        return getFragmentShader();
    }

    public String shaderSource() {
        return getShaderName();
    }

    public void init() {
    }

    public void initLocations() {
    }

    public void onInit() {
    }

    public void applyUniforms() {
    }

    public void uploadUniforms() {
    }

    public void onRelease() {
    }

    public void render() {
    }

    public void draw(int textureId, Node source, boolean newData) {
    }

    public void allocateTexture() {
    }

    public void releaseTexture() {
    }

    public void onOutputChanged() {
    }
}
