// Stand-in for the GL filter engine's bitmap pass (it renders an app.gl.scene filter over a bitmap
// offscreen; the engine itself is a stand-in that keeps the graph wiring and draws nothing): hands
// back no bitmap, so callers switch their filtered slot off.
package app.render.gles.filter.render;

import android.graphics.Bitmap;

import app.gl.scene.SceneFilterGroup;

public class FilterRenderer {
    public Bitmap source;

    public void setSource(Bitmap source) {
        this.source = source;
    }

    public Bitmap process(SceneFilterGroup filter) {
        return null;
    }

    public void release() {
        source = null;
    }
}
