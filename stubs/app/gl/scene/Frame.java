// Stand-in for the GL scene-graph filter engine the filters are written against (multi-input filters and
// filter groups wired by slot; neither the tree nor a served library holds it): keeps the graph wiring only, draws nothing.
package app.gl.scene;

import java.util.ArrayList;
import java.util.List;

public class Frame {
    public final List<Frame> children = new ArrayList<>();
    public int textureId;
    public int width;
    public int height;

    public void connect(Frame next) {
        if (!children.contains(next)) {
            children.add(next);
        }
    }

    public void addChild(Frame next) {
        connect(next);
    }

    public void link(Frame next) {
        connect(next);
    }

    public void add(Frame next) {
        connect(next);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void release() {
    }
}
