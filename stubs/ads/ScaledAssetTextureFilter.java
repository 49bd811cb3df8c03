// Stand-in for the GL scene-graph filter engine the filters are written against (multi-input filters and
// filter groups wired by slot; neither the tree nor a served library holds it): keeps the graph wiring only, draws nothing.
package ads;

import android.content.Context;

import app.gl.engine.scene.FilterNode;

/** A filter drawn with a texture from the app's assets, named by the caller, at a size ratio. */
public class ScaledAssetTextureFilter extends FilterNode {
    public final Context context;
    public final String assetName;
    public float ratio = 1.0f;

    public ScaledAssetTextureFilter(Context context, String assetName) {
        this.context = context;
        this.assetName = assetName;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
