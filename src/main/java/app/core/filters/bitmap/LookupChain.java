/*
 * Routes the original input through a ComposedFilter (2, 2) and a BitmapPipeline into slot 0 of a
 * MergeFilter. A SigmaInputFilter feeds slot 1, and the merge filter is the group's root.
 */
package app.core.filters.bitmap;

import android.content.Context;
import app.core.filters.shaders.ComposedFilter;
import app.gl.engine.scene.FilterGroup;
import app.gl.engine.scene.adjust.SigmaInputFilter;
import app.gl.engine.scene.blend.MergeFilter;
import engine.gl.scene.nodes.app2.OriginalInputNode;

public class LookupChain extends FilterGroup {

    public SigmaInputFilter sigmaFilter;
    /**
     * Read only once, when the SigmaInputFilter is built in the constructor, so later changes do
     * not reach it.
     */
    public float sigma = 1.2f;
    public OriginalInputNode holder;

    public LookupChain(Context context, String assetName, int stringResId) {
        holder = new OriginalInputNode();
        ComposedFilter lutInput = new ComposedFilter(context, 2F, 2F);
        // stringResId is passed on as the pipeline's integer sigma.
        BitmapPipeline bitmapPipeline = new BitmapPipeline(context, assetName, stringResId);
        sigmaFilter = new SigmaInputFilter(sigma);
        MergeFilter contextHolder = new MergeFilter();
        holder.addChild(lutInput);
        lutInput.addChild(bitmapPipeline);
        bitmapPipeline.addChild(contextHolder);
        sigmaFilter.addChild(contextHolder);
        contextHolder.addChild(this);
        // Slot order matters to the merge: pipeline output at 0, sigma input at 1.
        contextHolder.setInput(bitmapPipeline, 0);
        contextHolder.setInput(sigmaFilter, 1);

        setInput(holder);
        setInput(sigmaFilter);
        setOutput(bitmapPipeline);
        setOutput(lutInput);
        setRoot(contextHolder);
    }


}
