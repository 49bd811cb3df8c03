/*
 * Builds a two-node group in which a Slot (1, 2.f) feeds a BitmapSigmaFilter; the slot is the
 * group's input and the sigma filter its root.
 */
package app.core.filters.bitmap;

import android.content.Context;
import app.gl.engine.scene.FilterGroup;
import app.gl.engine.scene.pass.Slot;

public class BitmapPipeline extends FilterGroup {

    public BitmapPipeline(Context context, String assetName, int sigma) {
        Slot shaderSource = new Slot(1, 2.f);
        BitmapSigmaFilter sigmaFilter = new BitmapSigmaFilter(context, assetName, sigma);
        shaderSource.addChild(sigmaFilter);
        sigmaFilter.addChild(this);
        setInput(shaderSource);
        setRoot(sigmaFilter);

    }
}
